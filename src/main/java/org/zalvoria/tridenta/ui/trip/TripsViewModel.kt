/*
 * Pages through the trips returned by fetchTrips. reload asks for the first PAGE_SIZE trips from
 * the reference date-time and resets the index. next, at the end of the list, asks again from the
 * same date-time for PAGE_SIZE more and keeps the whole longer list. The screen reads trips, index
 * and trip as Compose state. History writes run on the IO dispatcher, outside loadState.
 */
package org.zalvoria.tridenta.ui.trip

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.zalvoria.tridenta.db.HistoryDao
import org.zalvoria.tridenta.enums.StopLineType
import org.zalvoria.tridenta.repo.data.UiTrip
import org.zalvoria.tridenta.ui.LoadState

/**
 * The trips of a line ([isLine]) or through a stop, from a reference date-time, one shown at a
 * time. Opening it registers the line or stop in the history.
 */
abstract class TripsViewModel(
    application: Application,
    private val historyDao: HistoryDao,
    private val isLine: Boolean,
    val id: Int,
    val type: StopLineType,
    private val fetchTrips: (id: Int, type: StopLineType, from: ZonedDateTime, limit: Int) -> List<UiTrip>,
) : AndroidViewModel(application) {
    val loadState = LoadState()

    /**
     * This is not Compose state; only setReferenceDateTime changes it, and that triggers a reload.
     * It is set once at creation, so a plain reload() keeps asking from the moment the screen
     * opened.
     */
    private var referenceDateTime = ZonedDateTime.now()

    var trips by mutableStateOf(emptyList<UiTrip>())
        private set

    var index by mutableIntStateOf(0)
        private set

    /**
     * Null while trips is empty, for example before the first load succeeds or when fetchTrips
     * returns nothing.
     */
    val trip: UiTrip?
        get() = trips.getOrNull(index)

    val isFavorite: Flow<Boolean> = historyDao.isFavorite(isLine, id, type).asFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) { historyDao.registerAccessed(isLine, id, type) }
        // Runs inside the superclass constructor, so a subclass's own initializers run only after
        // this first load has been launched.
        reload()
    }

    fun setReferenceDateTime(dateTime: ZonedDateTime) {
        referenceDateTime = dateTime
        reload()
    }

    fun reload() {
        loadState.launch(this, { fetchTrips(id, type, referenceDateTime, PAGE_SIZE) }) {
            trips = it
            index = 0
        }
    }

    fun previous() {
        if (index > 0) {
            index--
        }
    }

    /**
     * Shows the next trip; past the last loaded one, loads the following ones first, and does
     * nothing when there are none.
     */
    fun next() {
        if (index < trips.lastIndex) {
            index++
        } else if (trips.isNotEmpty() && !loadState.loading) {
            val loaded = trips.size
            // loaded is captured before the request, and the loading check above prevents
            // overlapping fetches. For example, with 10 trips loaded at index 9 this asks for 20.
            // If 20 come back, the index moves to 10, the first new trip; if 10 or fewer come
            // back, nothing changes.
            loadState.launch(this, { fetchTrips(id, type, referenceDateTime, loaded + PAGE_SIZE) }) {
                if (it.size > loaded) {
                    trips = it
                    index = loaded
                }
            }
        }
    }

    fun setFavorite(favorite: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { historyDao.setFavorite(isLine, id, type, favorite) }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
