/*
 * Builds the drawer's scrolling list from DrawerViewModel state obtained through Hilt. The
 * favourites and history flows are collected with lifecycle awareness, so the list recomposes
 * whenever they emit. Fixed entries come first. The two sections after them are drawn by the same
 * historySection helper. Every click becomes a Direction and is passed to the caller's navigateTo.
 */
package org.zalvoria.tridenta.ui.nav

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination

import com.ramcosta.composedestinations.spec.Direction

import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.db.data.DbLine
import org.zalvoria.tridenta.db.data.DbStop
import org.zalvoria.tridenta.ui.destinations.LinesScreenDestination
import org.zalvoria.tridenta.ui.destinations.StopsScreenDestination
import org.zalvoria.tridenta.ui.theme.BodyText
import org.zalvoria.tridenta.ui.theme.StopLineTypeIcon
import org.zalvoria.tridenta.ui.theme.TitleText

/**
 * The drawer: its header, the Lines and Stops screens with the current one marked, then the
 * favourites and the recent history; each entry is opened through navigateTo.
 */
val drawerContent: @Composable ColumnScope.(currentDestination: NavDestination?, navigateTo: (Direction) -> Unit) -> Unit =
    { currentDestination, navigateTo ->
        val viewModel: DrawerViewModel = hiltViewModel()
        val favorites by viewModel.favorites.collectAsStateWithLifecycle()
        val history by viewModel.history.collectAsStateWithLifecycle()
        LazyColumn {
            item { DrawerHeader(navigateTo) }
            item {
                // Marked selected only when the current route equals the lines route; a null
                // current destination leaves it unselected.
                DrawerEntry(stringResource(R.string.lines), linesIcon, currentDestination?.route == LinesScreenDestination.route) {
                    navigateTo(LinesScreenDestination)
                }
            }
            item {
                DrawerEntry(stringResource(R.string.stops), stopsIcon, currentDestination?.route == StopsScreenDestination.route) {
                    navigateTo(StopsScreenDestination)
                }
            }
            item(content = drawerSpacerItem)
            // Both sections get the same error flag, so one failure shows the error entry under
            // favourites and under history alike.
            historySection(R.string.favorites, favorites, viewModel.error, navigateTo)
            item(content = drawerSpacerItem)
            historySection(R.string.history, history, viewModel.error, navigateTo)
        }
    }

/**
 * A titled list of lines and stops, each opening its trips; progress while [entries] is null.
 */
private fun LazyListScope.historySection(
    @StringRes titleRes: Int,
    entries: List<Any>?,
    error: Boolean,
    navigateTo: (Direction) -> Unit,
) {
    // The title is shown in every state, so an empty list leaves only the heading.
    item { TitleText(stringResource(titleRes), Modifier.padding(horizontal = 28.dp, vertical = 8.dp)) }
    when {
        // Checked before entries, so an error wins even when data has already arrived.
        error -> item { DrawerEntry(stringResource(R.string.error), errorIcon, false) {} }
        entries == null -> item(content = drawerProgressItem)
        else -> items(entries) { entry ->
            val (label, icon) = when (entry) {
                is DbLine -> stringResource(R.string.trips_for_line, entry.shortName ?: "") to
                    @Composable { StopLineTypeIcon(entry.type) }
                else -> (entry as DbStop).name to stopsIcon
            }
            // Any entry that is not a DbLine is cast to DbStop, so any other type throws
            // ClassCastException. A line with no short name is formatted with an empty string in
            // its place. No history entry is ever shown as selected.
            DrawerEntry(label, icon, false) {
                navigateTo(DrawerViewModel.directionTo(entry))
            }
        }
    }
}

/**
 * A shared row style for fixed and history entries; the Material drawer item padding keeps all
 * rows aligned.
 */
@Composable
private fun DrawerEntry(label: String, icon: @Composable () -> Unit, selected: Boolean, onClick: () -> Unit) {
    NavigationDrawerItem(
        label = { BodyText(label) },
        icon = icon,
        selected = selected,
        onClick = onClick,
        modifier = Modifier.padding(NavigationDrawerItemDefaults.ItemPadding),
    )
}
