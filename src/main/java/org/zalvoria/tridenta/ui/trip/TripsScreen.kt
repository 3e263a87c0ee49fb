/*
 * Builds the shared screen frame for any TripsViewModel. The favourite star reads the view model's
 * isFavorite flow and writes back through setFavorite. TripView gets the current trip plus
 * callbacks for paging, reloading and changing the reference date-time, all bound to the same view
 * model. When a caller supplies content, TripView is not composed and that content receives the
 * padded area instead.
 */
package org.zalvoria.tridenta.ui.trip

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.ui.nav.NavigationIconWrapper

/**
 * The frame of the line-trips and stop-trips screens: an app bar with [title], [actions] and the
 * favourite toggle, over the trips of [viewModel] shown by TripView, or over [content] when given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TripsScreen(
    title: String,
    navigationIconWrapper: NavigationIconWrapper,
    navigator: DestinationsNavigator,
    viewModel: TripsViewModel,
    highlightStop: Boolean,
    actions: @Composable RowScope.() -> Unit = {},
    content: (@Composable (Modifier) -> Unit)? = null,
) {
    // Shows false, an outlined star, until the history query emits. Collection pauses while the
    // lifecycle is below STARTED.
    val isFavorite by viewModel.isFavorite.collectAsStateWithLifecycle(false)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                navigationIcon = navigationIconWrapper.navigationIcon,
                actions = {
                    actions()
                    IconToggleButton(checked = isFavorite, onCheckedChange = viewModel::setFavorite) {
                        // The description stays the same in both states; only the filled or
                        // outlined star shows whether the entry is a favourite.
                        Icon(
                            if (isFavorite) Icons.Filled.Star else Icons.Filled.StarBorder,
                            stringResource(R.string.favorite),
                        )
                    }
                },
            )
        },
    ) { padding ->
        if (content != null) {
            // Only the Scaffold padding is passed on, so custom content must apply this modifier
            // itself to stay clear of the app bar.
            content(Modifier.padding(padding))
        } else {
            // nextEnabled stays true on the last loaded trip because TripsViewModel.next then
            // fetches more trips, and prevEnabled is false only at index 0. The highlight id and
            // type are null unless highlightStop is set.
            TripView(
                trip = viewModel.trip,
                setReferenceDateTime = viewModel::setReferenceDateTime,
                error = viewModel.loadState.error,
                loading = viewModel.loadState.loading,
                onReload = viewModel::reload,
                prevEnabled = viewModel.index > 0,
                onPrevClicked = viewModel::previous,
                nextEnabled = viewModel.trips.isNotEmpty(),
                onNextClicked = viewModel::next,
                stopIdToHighlight = if (highlightStop) viewModel.id else null,
                stopTypeToHighlight = if (highlightStop) viewModel.type else null,
                navigator = navigator,
                modifier = Modifier.padding(padding),
            )
        }
    }
}
