/*
 * Lists a trip's stop times as rows of arrival time and stop name. It marks every row whose stop
 * matches both the given id and type, using the primary-container background and the selected
 * semantics flag, which accessibility services and UI tests can read.
 */
package org.zalvoria.tridenta.ui.trip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import org.zalvoria.tridenta.enums.StopLineType
import org.zalvoria.tridenta.repo.data.UiTrip
import org.zalvoria.tridenta.ui.theme.BodyText
import org.zalvoria.tridenta.util.formatTime

/**
 * The stops of [trip] with their times; the stop [stopIdToHighlight] of type [stopTypeToHighlight]
 * is set apart and marked as selected.
 */
@Composable
fun TripViewStops(
    trip: UiTrip,
    stopIdToHighlight: Int?,
    stopTypeToHighlight: StopLineType?,
    modifier: Modifier = Modifier,
) {
    // the bottom padding keeps the last stops clear of TripView's buttons
    LazyColumn(modifier, contentPadding = PaddingValues(bottom = 88.dp)) {
        // A row with no stop never matches. A null stopIdToHighlight, which TripsScreen passes
        // when highlightStop is false, also never matches, so nothing is marked in that case.
        items(trip.stopTimes) { stopTime ->
            val highlighted = stopTime.stop != null && stopTime.stop.stopId == stopIdToHighlight &&
                stopTime.stop.type == stopTypeToHighlight
            // semantics is applied before padding, so the merged node and its selected flag span
            // the whole row including its padding. mergeDescendants makes the time and the name
            // one node for screen readers.
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(if (highlighted) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                    .semantics(mergeDescendants = true) { selected = highlighted }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                // The fixed 72.dp column keeps the names aligned. A missing arrival time becomes
                // empty text through BodyText's null handling, so the name stays in its column.
                BodyText(stopTime.arrivalTime?.let { formatTime(it) }, Modifier.width(72.dp))
                BodyText(stopTime.stop?.name)
            }
        }
    }
}
