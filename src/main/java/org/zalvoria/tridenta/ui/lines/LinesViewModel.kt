/*
 * Holds the chosen area and its lines for LinesScreen. The area starts from the shared
 * preferences, or Area.All when nothing is stored. Each change is written back before that area's
 * lines are loaded. reload passes reload = true to the repository, while the other loads pass
 * false. Every load goes through one LoadState, which also gives the screen its loading and error
 * flags.
 */
package org.zalvoria.tridenta.ui.lines

import android.app.Application
import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.OffsetDateTime
import javax.inject.Inject
import org.zalvoria.tridenta.db.data.DbLine
import org.zalvoria.tridenta.enums.Area
import org.zalvoria.tridenta.repo.LinesRepository
import org.zalvoria.tridenta.ui.LoadState

/**
 * The lines of the selected area; the area is kept in the shared preferences.
 */
@HiltViewModel
class LinesViewModel @Inject constructor(
    application: Application,
    private val prefs: SharedPreferences,
    private val linesRepository: LinesRepository,
) : AndroidViewModel(application) {
    val loadState = LoadState()

    /**
     * A stored name must match an Area entry, because Area.valueOf throws on any other string.
     */
    var area by mutableStateOf(
        prefs.getString(AREA_KEY, null)?.let { Area.valueOf(it) } ?: Area.All
    )
        private set

    var lines by mutableStateOf(emptyList<DbLine>())
        private set

    var lastUpdate by mutableStateOf<OffsetDateTime?>(null)
        private set

    init {
        load(reload = false)
    }

    fun selectArea(area: Area) {
        this.area = area
        // apply writes the preference asynchronously; the load below does not wait for it.
        prefs.edit().putString(AREA_KEY, area.name).apply()
        load(reload = false)
    }

    fun reload() = load(reload = true)

    private fun load(reload: Boolean) {
        // Captured before launching, so the load fetches the area chosen at call time even if area
        // changes while it runs.
        val area = area
        loadState.launch(this, {
            // The lines and the last update time come back as one pair and are applied together.
            linesRepository.getLinesByArea(area, reload) to linesRepository.getLastUpdate()
        }) {
            lines = it.first
            lastUpdate = it.second
        }
    }

    companion object {
        private const val AREA_KEY = "selected_area"
    }
}
