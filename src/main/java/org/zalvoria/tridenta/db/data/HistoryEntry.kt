package org.zalvoria.tridenta.db.data

import androidx.room.Entity
import java.time.OffsetDateTime
import org.zalvoria.tridenta.enums.StopLineType

/**
 * How often and when a line ([isLine]) or a stop was opened, and whether it is a favourite.
 */
@Entity(primaryKeys = ["isLine", "id", "type"])
data class HistoryEntry(
    val isLine: Boolean,
    val id: Int,
    val type: StopLineType,
    val timesAccessed: Int,
    val lastAccessed: OffsetDateTime?,
    val isFavorite: Boolean,
)
