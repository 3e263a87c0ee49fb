/*
 * Builds the line trips screen on top of the shared TripsScreen and adds a news toggle. The action
 * appears only when the view model holds news. Flipping it swaps the trip list for a scrolling
 * list of news items. The toggle is kept with rememberSaveable, so it survives configuration
 * changes, while the view model supplies the line and its news.
 */
package org.zalvoria.tridenta.ui.line_trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.db.data.DbNewsItem
import org.zalvoria.tridenta.ui.nav.NavigationIconWrapper
import org.zalvoria.tridenta.ui.theme.BodyText
import org.zalvoria.tridenta.ui.theme.TitleText
import org.zalvoria.tridenta.ui.trip.TripsScreen
import org.zalvoria.tridenta.util.formatDateFull
import org.zalvoria.tridenta.util.openUrl

/**
 * The trips of a line; when the line has news, the warning action shows them instead.
 */
@Composable
fun LineTripsScreen(
    navigationIconWrapper: NavigationIconWrapper,
    navigator: DestinationsNavigator,
    viewModel: LineTripsViewModel = hiltViewModel(),
) {
    // Starts false, so the trips show first.
    var showingNews by rememberSaveable { mutableStateOf(false) }
    // The title uses an empty short name until the line has loaded.
    TripsScreen(
        title = stringResource(R.string.trips_for_line, viewModel.line?.shortName ?: ""),
        navigationIconWrapper = navigationIconWrapper,
        navigator = navigator,
        viewModel = viewModel,
        highlightStop = false,
        actions = {
            if (viewModel.news.isNotEmpty()) {
                // Each click flips between the news and the trips.
                IconButton(onClick = { showingNews = !showingNews }, content = newsAndWarningsIcon)
            }
        },
        content = if (showingNews) { modifier -> NewsItems(viewModel.news, modifier) } else null,
    )
}

@Composable
private fun NewsItems(news: List<DbNewsItem>, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // One column per news item, in the order the view model holds them.
        items(news) { item ->
            Column {
                TitleText(item.header)
                BodyText(item.details)
                // The date range shows only when both ends are known. A missing service type
                // prints as an empty string in its place.
                if (item.startDate != null && item.endDate != null) {
                    BodyText(
                        stringResource(
                            R.string.service_type_date_range,
                            item.serviceType ?: "",
                            formatDateFull(item.startDate),
                            formatDateFull(item.endDate),
                        )
                    )
                }
                // The link button appears only for items with a URL. It opens the URL through the
                // context captured above, because LocalContext can only be read during
                // composition, not inside the click lambda.
                item.url?.let { url ->
                    TextButton(onClick = { openUrl(context, url) }) {
                        Text(stringResource(R.string.find_out_more))
                    }
                }
            }
        }
    }
}
