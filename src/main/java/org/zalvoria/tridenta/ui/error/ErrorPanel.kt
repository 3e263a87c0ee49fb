/*
 * Shows a load failure in two sizes. ErrorPanel is a centred icon, a headline and two buttons.
 * errorItem puts either that panel or the compact ErrorRow into a lazy list. Both pass on the same
 * reload callback and navigator, so retrying and reaching the logs behave alike whichever form
 * appears.
 */
package org.zalvoria.tridenta.ui.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.ui.destinations.LogsScreenDestination
import org.zalvoria.tridenta.ui.nav.errorIcon
import org.zalvoria.tridenta.ui.theme.HeadlineText

/**
 * Stands in for content that failed to load, offering to view the logs or to retry.
 */
@Composable
fun ErrorPanel(
    onReload: () -> Unit,
    navigator: DestinationsNavigator,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        errorIcon()
        HeadlineText(stringResource(R.string.error))
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Opens the logs screen, where the stored errors can be read.
            OutlinedButton(onClick = { navigator.navigate(LogsScreenDestination) }) {
                // No content description, since the button's text already labels it.
                Icon(painterResource(R.drawable.ic_round_find_in_page_24), null)
                Text(stringResource(R.string.view_logs))
            }
            // The panel keeps no state, so the caller's onReload decides what a retry does and
            // when the panel goes away.
            Button(onClick = onReload) {
                Icon(painterResource(R.drawable.ic_round_refresh_24), null)
                Text(stringResource(R.string.retry))
            }
        }
    }
}

/**
 * The error of a list's load: ErrorPanel in place of a list left [empty], or ErrorRow above what
 * it still shows.
 */
fun LazyListScope.errorItem(empty: Boolean, onReload: () -> Unit, navigator: DestinationsNavigator) {
    item {
        // An empty list has nothing worth keeping, so the full panel takes the list's place.
        // Otherwise the smaller row sits above the items still shown.
        if (empty) {
            ErrorPanel(onReload, navigator, Modifier.fillMaxWidth())
        } else {
            ErrorRow(onRetry = onReload, navigator = navigator, modifier = Modifier.fillMaxWidth())
        }
    }
}
