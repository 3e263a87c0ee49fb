/*
 * Feeds the navigation drawer and the launcher's dynamic shortcuts from HistoryRepository.
 * favorites and history become StateFlows that start collecting at once and hold null until their
 * first list. A separate coroutine rewrites the dynamic shortcuts whenever the shortcut entries
 * change. Any failure in these flows sets error and stores the throwable on the IO dispatcher.
 * Entries are untyped, so toShortcut and directionTo branch on DbLine and treat anything else as a
 * DbStop.
 */
package org.zalvoria.tridenta.ui.nav

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ramcosta.composedestinations.spec.Direction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.db.data.DbLine
import org.zalvoria.tridenta.db.data.DbStop
import org.zalvoria.tridenta.enums.StopLineType
import org.zalvoria.tridenta.repo.HistoryRepository
import org.zalvoria.tridenta.storeError
import org.zalvoria.tridenta.ui.MainActivity
import org.zalvoria.tridenta.ui.destinations.LineTripsScreenDestination
import org.zalvoria.tridenta.ui.destinations.StopTripsScreenDestination

/**
 * The favourites and the recent history shown in the drawer, each a DbLine or a DbStop (null
 * while loading); it also keeps the launcher's dynamic shortcuts in step with the history.
 */
@HiltViewModel
class DrawerViewModel @Inject constructor(
    application: Application,
    historyRepository: HistoryRepository,
) : AndroidViewModel(application) {
    /**
     * Once set, it stays true, since nothing here clears it.
     */
    var error by mutableStateOf(false)
        private set

    val favorites = historyRepository.getFavorites().loaded()

    /**
     * Requests HISTORY_SIZE entries, ten, from the repository.
     */
    val history = historyRepository.getHistory(HISTORY_SIZE).loaded()

    init {
        viewModelScope.launch {
            // Each emitted list replaces the whole set of dynamic shortcuts, so entries that leave
            // the list drop out of the launcher. mapIndexed passes each position as the rank, so
            // the first entry gets rank 0.
            historyRepository.getEntriesForShortcuts(SHORTCUTS_SIZE)
                .catch { onError(it) }
                .collect { entries ->
                    ShortcutManagerCompat.setDynamicShortcuts(application, entries.mapIndexed(::toShortcut))
                }
        }
    }

    /**
     * Eagerly starts collecting in viewModelScope right away, so data can be ready before the
     * drawer first reads it. After an error, catch ends the flow and the last value is kept.
     */
    private fun Flow<List<Any>>.loaded(): StateFlow<List<Any>?> =
        catch { onError(it) }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private suspend fun onError(throwable: Throwable) {
        error = true
        // error is set on the collector's context, then storing is moved to Dispatchers.IO.
        withContext(Dispatchers.IO) { getApplication<Application>().storeError(throwable) }
    }

    /**
     * The shortcut to the trips of a DbLine or DbStop; the launcher orders shortcuts by [rank].
     */
    private fun toShortcut(rank: Int, entry: Any): ShortcutInfoCompat {
        val application = getApplication<Application>()
        // Lines pick their icon by type: urban, or the suburban icon for any other type. A missing
        // short name leaves an empty name in the label.
        val (label, icon) = when (entry) {
            is DbLine -> application.getString(R.string.trips_for_line, entry.shortName ?: "") to
                if (entry.type == StopLineType.Urban) R.drawable.shortcut_urban else R.drawable.shortcut_suburban
            else -> (entry as DbStop).name to R.drawable.shortcut_stops
        }
        val route = directionTo(entry).route
        return ShortcutInfoCompat.Builder(application, route)
            .setShortLabel(label)
            .setRank(rank)
            .setIcon(IconCompat.createWithResource(application, icon))
            .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tridenta://$route"), application, MainActivity::class.java))
            .build()
    }

    companion object {
        /**
         * Counts requested from the repository: ten for the drawer's history and three for the
         * shortcuts.
         */
        private const val HISTORY_SIZE = 10
        private const val SHORTCUTS_SIZE = 3

        /**
         * The trips screen of a DbLine or DbStop of the history.
         */
        fun directionTo(entry: Any): Direction = when (entry) {
            is DbLine -> LineTripsScreenDestination(entry.lineId, entry.type)
            else -> (entry as DbStop).let { StopTripsScreenDestination(it.stopId, it.type) }
        }
    }
}
