/*
 * Fills the screen with the app's name, centred; it loads nothing and takes no arguments.
 */
package org.zalvoria.tridenta.ui.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.ui.theme.HeadlineText

@Composable
fun PlaceholderScreen() {
    // The Box takes all the space, so the headline sits at the screen's centre.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        HeadlineText(stringResource(R.string.app_name))
    }
}
