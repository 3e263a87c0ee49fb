/*
 * Reads each DbLine row with a flag that is set when a HistoryEntry for that line is marked
 * favourite; the EXISTS subquery yields 0 or 1, read here as a Boolean.
 */
package org.zalvoria.tridenta.db.views

import androidx.room.DatabaseView
import androidx.room.Embedded
import org.zalvoria.tridenta.db.data.DbLine

/**
 * A line joined with whether it is among the favourites.
 */
@DatabaseView(
    """
    SELECT DbLine.*, EXISTS (
        SELECT *
        FROM HistoryEntry
        WHERE HistoryEntry.isLine <> 0
            AND HistoryEntry.id = DbLine.lineId
            AND HistoryEntry.type = DbLine.type
            AND HistoryEntry.isFavorite <> 0
    ) AS isFavorite
    FROM DbLine
    """
)
data class DbLineAndFavorite(
    @Embedded
    val line: DbLine?,
    val isFavorite: Boolean,
)
