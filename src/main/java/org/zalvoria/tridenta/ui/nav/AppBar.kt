/*
 * Defines reusable app bar icons as composable lambdas, plus a button that opens the drawer. Each
 * icon lambda draws one filled Material icon, with a string resource as its content description.
 * Because they are top-level values, the same instances can be passed as `content` without
 * building new lambdas.
 */
package org.zalvoria.tridenta.ui.nav

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.zalvoria.tridenta.R

val navigationDrawerIcon: @Composable (() -> Unit) = {
    Icon(Icons.Filled.Menu, stringResource(R.string.navigation_drawer))
}

val backIcon: @Composable (() -> Unit) = {
    Icon(Icons.Filled.ArrowBack, stringResource(R.string.back))
}

val openInBrowserIcon: @Composable (() -> Unit) = {
    Icon(Icons.Filled.OpenInBrowser, stringResource(R.string.open))
}

/**
 * An empty slot for parameters that require content but should show nothing.
 */
val noContent: @Composable (() -> Unit) = {}

val searchIcon: @Composable (() -> Unit) = {
    Icon(Icons.Filled.Search, stringResource(R.string.search))
}

val clearIcon: @Composable (() -> Unit) = {
    Icon(Icons.Filled.Clear, stringResource(R.string.clear))
}

/**
 * The app bar's navigation icon that opens the drawer.
 */
@Composable
fun AppBarDrawerIcon(onClick: () -> Unit) {
    // The caller handles the click entirely; this only wraps the menu icon in a touch target.
    IconButton(onClick = onClick, content = navigationDrawerIcon)
}
