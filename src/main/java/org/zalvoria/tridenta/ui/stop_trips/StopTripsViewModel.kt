/*
 * Supplies the stop-trips screen with the trips that pass one stop. It reuses TripsViewModel's
 * paging, history and favourite handling, with isLine set to false. The stop's id and type are
 * read from the navigation arguments in the saved state, and the view model also loads the stop's
 * own record for the screen.
 */
package org.zalvoria.tridenta.ui.stop_trips

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.zalvoria.tridenta.db.HistoryDao
import org.zalvoria.tridenta.db.data.DbStop
import org.zalvoria.tridenta.repo.StopTripsRepository
import org.zalvoria.tridenta.repo.StopsRepository
import org.zalvoria.tridenta.ui.destinations.StopTripsScreenDestination
import org.zalvoria.tridenta.ui.trip.TripsViewModel

/**
 * The trips through the stop of the screen's arguments.
 */
@HiltViewModel
class StopTripsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    application: Application,
    stopsRepository: StopsRepository,
    stopTripsRepository: StopTripsRepository,
    historyDao: HistoryDao,
) : TripsViewModel(
    application,
    historyDao,
    isLine = false,
    id = StopTripsScreenDestination.argsFrom(savedStateHandle).stopId,
    type = StopTripsScreenDestination.argsFrom(savedStateHandle).stopType,
    fetchTrips = stopTripsRepository::getTrips,
) {
    /**
     * Null until stopsRepository.getStop has returned a stop through loadState.
     */
    var stop by mutableStateOf<DbStop?>(null)
        private set

    init {
        // Runs after TripsViewModel's init has already launched the first trip load. It uses the
        // same loadState and the inherited id and type.
        loadState.launch(this, { stopsRepository.getStop(id, type) }) { stop = it }
    }
}
