package org.zalvoria.tridenta.ui.nav

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.DirectionsBus
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Traffic
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.ui.theme.SmallCircularProgressIndicator

val drawerHeaderItem: @Composable () -> Unit = {
    DrawerHeader { }
}

/**
 * Typed with a LazyItemScope receiver so it can be given directly as the content of a lazy list
 * item. The fixed 16dp height separates groups of drawer entries.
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
 * Tinted with onPrimary, unlike the lines and stops icons, so it must sit on a primary-coloured
 * background to stay visible.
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

/**
 * This description is a literal, so unlike the other icons it is not localized.
 */
val errorIcon: @Composable (() -> Unit) = {
    Icon(Icons.Filled.Error, "Error")
}

/**
 * Fills the row width so the small indicator can be centred within the drawer list.
 */
val drawerProgressItem: @Composable LazyItemScope.() -> Unit = {
    SmallCircularProgressIndicator(Modifier.fillMaxWidth())
}
