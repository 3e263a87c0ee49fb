/*
 * Holds the full stop list from StopsRepository and the search text, and derives the visible
 * matches from both each time they are read. The first fetch starts in init without forcing a
 * reload, and reload() forces one.
 */
package org.zalvoria.tridenta.ui.stops

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.zalvoria.tridenta.db.data.DbStop
import org.zalvoria.tridenta.repo.StopsRepository
import org.zalvoria.tridenta.ui.LoadState

@HiltViewModel
class StopsViewModel @Inject constructor(
    application: Application,
    private val stopsRepository: StopsRepository,
) : AndroidViewModel(application) {
    val loadState = LoadState()

    /**
     * Public and writable because the screen's text field sets it directly. It stays untrimmed, so
     * the field shows exactly what was typed, and matchingStops trims it only when filtering.
     */
    var query by mutableStateOf("")

    private var stops by mutableStateOf(emptyList<DbStop>())

    /**
     * The stops whose name contains the query, ignoring case; all of them for an empty query.
     */
    val matchingStops: List<DbStop>
        get() = stops.filter { it.name.contains(query.trim(), ignoreCase = true) }

    init {
        load(reload = false)
    }

    fun reload() = load(reload = true)

    private fun load(reload: Boolean) =
        loadState.launch(this, { stopsRepository.getStops(reload) }) { stops = it }
}
