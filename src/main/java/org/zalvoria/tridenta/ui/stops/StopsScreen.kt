/*
 * Shows a searchable list of stops. The app bar's text field writes straight into
 * StopsViewModel.query, and the list reads matchingStops, which is derived from Compose state.
 * Typing therefore refilters on recomposition with no extra call. A progress row and an error item
 * sit above the results and are driven by the view model's loadState. Tapping a stop opens its
 * trips screen.
 */
package org.zalvoria.tridenta.ui.stops

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.ui.destinations.StopTripsScreenDestination
import org.zalvoria.tridenta.ui.error.errorItem
import org.zalvoria.tridenta.ui.nav.NavigationIconWrapper
import org.zalvoria.tridenta.ui.nav.clearIcon
import org.zalvoria.tridenta.ui.nav.searchIcon
import org.zalvoria.tridenta.ui.theme.BodyText
import org.zalvoria.tridenta.ui.theme.SmallCircularProgressIndicator

/**
 * The stops whose name matches the text of the app bar's search field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StopsScreen(
    navigationIconWrapper: NavigationIconWrapper,
    navigator: DestinationsNavigator,
    viewModel: StopsViewModel = hiltViewModel(),
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    TextField(
                        value = viewModel.query,
                        onValueChange = { viewModel.query = it },
                        placeholder = { BodyText(stringResource(R.string.search_stop_hint)) },
                        leadingIcon = searchIcon,
                        trailingIcon = {
                            IconButton(onClick = { viewModel.query = "" }, content = clearIcon)
                        },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
                navigationIcon = navigationIconWrapper.navigationIcon,
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // The spinner is added above the stops already shown rather than replacing them, so a
            // reload keeps the previous results on screen while it runs.
            if (viewModel.loadState.loading) {
                item { SmallCircularProgressIndicator(Modifier.fillMaxWidth()) }
            }
            if (viewModel.loadState.error) {
                // The emptiness passed here is that of the filtered list, so it is also true when
                // stops are loaded but none match the query. viewModel::reload asks the repository
                // for a forced reload rather than the first, unforced load.
                errorItem(viewModel.matchingStops.isEmpty(), viewModel::reload, navigator)
            }
            items(viewModel.matchingStops) { stop ->
                ListItem(
                    headlineContent = { BodyText(stop.name) },
                    supportingContent = { BodyText("${stop.street}, ${stop.town}") },
                    modifier = Modifier.clickable {
                        // Both id and type are needed because a stop id alone is not unique: urban
                        // and suburban stops can share one, as TransitDataTest shows for stop 1.
                        navigator.navigate(StopTripsScreenDestination(stop.stopId, stop.type))
                    },
                )
            }
        }
    }
}
