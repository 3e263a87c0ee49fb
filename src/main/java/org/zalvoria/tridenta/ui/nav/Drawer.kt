/*
 * Supplies the parts of the navigation drawer: icon lambdas, list-item lambdas and the header
 * composable. The header sits on the primary colour, so its title and its logs and about icons use
 * onPrimary. The lines and stops icons keep the default tint, because they appear in ordinary
 * drawer entries. The header does no navigation itself. It only hands LogsScreenDestination or
 * AboutScreenDestination to the navigateTo it receives.
 */
package org.zalvoria.tridenta.ui.nav

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.DirectionsBus
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Traffic
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.spec.Direction

import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.ui.destinations.AboutScreenDestination
import org.zalvoria.tridenta.ui.destinations.LogsScreenDestination
import org.zalvoria.tridenta.ui.theme.SmallCircularProgressIndicator
import org.zalvoria.tridenta.ui.theme.TitleText

/**
 * This header's navigateTo ignores every direction, so tapping its logs or about buttons changes
 * no screen.
 */
val drawerHeaderItem: @Composable () -> Unit = {
    DrawerHeader { }
}

/**
 * Typed as a LazyItemScope lambda so it can be passed straight to `item(content = ...)` as a 16 dp
 * gap between drawer sections.
 */
val drawerSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
}

val linesIcon: @Composable (() -> Unit) = {
    Icon(Icons.Filled.DirectionsBus, stringResource(R.string.lines))
}

val stopsIcon: @Composable (() -> Unit) = {
    Icon(Icons.Filled.Traffic, stringResource(R.string.stops))
}

/**
 * Tinted onPrimary because it appears inside the primary-coloured header.
 */
val logsIcon: @Composable (() -> Unit) = {
    Icon(
        Icons.Filled.BugReport,
        stringResource(R.string.logs),
        tint = MaterialTheme.colorScheme.onPrimary,
    )
}

val aboutIcon: @Composable (() -> Unit) = {
    Icon(
        Icons.Filled.Info,
        stringResource(R.string.about),
        tint = MaterialTheme.colorScheme.onPrimary,
    )
}

val errorIcon: @Composable (() -> Unit) = {
    Icon(Icons.Filled.Error, "Error")
}

/**
 * Given the full width of its list row while a section is still loading.
 */
val drawerProgressItem: @Composable LazyItemScope.() -> Unit = {
    SmallCircularProgressIndicator(Modifier.fillMaxWidth())
}

/**
 * The top of the drawer: the app's name on the primary colour, with buttons opening the logs and
 * the about page through [navigateTo].
 */
@Composable
fun DrawerHeader(navigateTo: (Direction) -> Unit) {
    Surface(color = MaterialTheme.colorScheme.primary, modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 makes the title take the remaining width, which pushes the two icon buttons
            // to the end of the row.
            TitleText(
                text = stringResource(R.string.app_name),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onPrimary,
            )
            IconButton(onClick = { navigateTo(LogsScreenDestination) }, content = logsIcon)
            IconButton(onClick = { navigateTo(AboutScreenDestination) }, content = aboutIcon)
        }
    }
}
