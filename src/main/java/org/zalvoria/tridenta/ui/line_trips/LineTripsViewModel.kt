/*
 * Specialises TripsViewModel for one line. The line id and type come from the navigation arguments
 * in the SavedStateHandle, and the trips come from LineTripsRepository.getTrips. On creation it
 * also loads the line and its news in one job of the shared loadState, and publishes both as
 * Compose state for the screen.
 */
package org.zalvoria.tridenta.ui.line_trips

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.zalvoria.tridenta.db.HistoryDao
import org.zalvoria.tridenta.db.data.DbLine
import org.zalvoria.tridenta.db.data.DbNewsItem
import org.zalvoria.tridenta.repo.LineTripsRepository
import org.zalvoria.tridenta.repo.LinesRepository
import org.zalvoria.tridenta.ui.destinations.LineTripsScreenDestination
import org.zalvoria.tridenta.ui.trip.TripsViewModel

/**
 * The trips of the line of the screen's arguments, with the line and its news.
 */
@HiltViewModel
class LineTripsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    application: Application,
    linesRepository: LinesRepository,
    tripsRepository: LineTripsRepository,
    historyDao: HistoryDao,
) : TripsViewModel(
    application,
    historyDao,
    isLine = true,
    id = LineTripsScreenDestination.argsFrom(savedStateHandle).lineId,
    type = LineTripsScreenDestination.argsFrom(savedStateHandle).lineType,
    fetchTrips = tripsRepository::getTrips,
) {
    var line by mutableStateOf<DbLine?>(null)
        private set

    var news by mutableStateOf(emptyList<DbNewsItem>())
        private set

    init {
        // Both lookups run in one launch and return a pair, so line and news are set together in
        // one callback. id and type here are the superclass's properties.
        loadState.launch(this, { linesRepository.getLine(id, type) to linesRepository.getNewsForLine(id, type) }) {
            line = it.first
            news = it.second
        }
    }
}
