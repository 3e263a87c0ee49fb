package org.zalvoria.tridenta.ui.line_trips

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.ui.nav.AppBarDrawerIcon

// Warning icon shown for the news and warnings of a line
internal val newsAndWarningsIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Warning, stringResource(
            R.string.news_and_warnings
        )
    )
}

// Drawer icons whose click does nothing
internal val lambda2: @Composable () -> Unit = {
    AppBarDrawerIcon({})
}

/**
 * Holds the same content as lambda2; each value is built once at file load and can be passed where
 * a stable composable is wanted, so recomposition does not allocate a new lambda.
 */
internal val lambda3: @Composable () -> Unit = {
    AppBarDrawerIcon({})
}

/**
 * Passing an empty lambda means a tap on this icon runs no action.
 */
internal val lambda4: @Composable () -> Unit = {
    AppBarDrawerIcon({})
}
