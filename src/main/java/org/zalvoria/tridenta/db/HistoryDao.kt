/*
 * Keeps one HistoryEntry row per line or stop, keyed by isLine, id and type, and serves the
 * favourite and recent lists built from them. registerAccessed and setFavorite each read the row
 * and write a changed copy in one transaction.
 */
package org.zalvoria.tridenta.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.time.OffsetDateTime
import org.zalvoria.tridenta.db.data.HistoryEntry
import org.zalvoria.tridenta.enums.StopLineType

@Dao
interface HistoryDao {
    /**
     * REPLACE removes the row with the same key and inserts this one, so callers must pass a
     * complete entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertHistoryEntry(entry: HistoryEntry)

    /**
     * Counts one more access to the line ([isLine]) or stop and stamps its time, keeping whether it
     * is a favourite.
     */
    @Transaction
    fun registerAccessed(isLine: Boolean, id: Int, type: StopLineType) {
        // For example, an entry with 4 accesses becomes 5 and gets lastAccessed set to now; with
        // no row, a new one starts at 1 and not favourite.
        val entry = getHistoryEntryOrNull(isLine, id, type)
        val now = OffsetDateTime.now()
        upsertHistoryEntry(
            entry?.copy(timesAccessed = entry.timesAccessed + 1, lastAccessed = now)
                ?: HistoryEntry(isLine, id, type, 1, now, false)
        )
    }

    /**
     * Marks the line or stop as a favourite or not, keeping its access counters.
     */
    @Transaction
    fun setFavorite(isLine: Boolean, id: Int, type: StopLineType, favorite: Boolean) {
        val entry = getHistoryEntryOrNull(isLine, id, type)
        // With no row, a new entry gets zero accesses and a null lastAccessed, so an item marked
        // favourite before it was ever opened still has a row.
        upsertHistoryEntry(
            entry?.copy(isFavorite = favorite) ?: HistoryEntry(isLine, id, type, 0, null, favorite)
        )
    }

    @Query(
        """
            SELECT *
            FROM HistoryEntry
            WHERE HistoryEntry.isLine = :isLine
                AND HistoryEntry.id = :id
                AND HistoryEntry.type = :type
        """
    )
    fun getHistoryEntryOrNull(isLine: Boolean, id: Int, type: StopLineType): HistoryEntry?

    @Query(
        """
            SELECT EXISTS (
                SELECT *
                FROM HistoryEntry
                WHERE HistoryEntry.isLine = :isLine
                    AND HistoryEntry.id = :id
                    AND HistoryEntry.type = :type
                    AND HistoryEntry.isFavorite <> 0
            )
        """
    )
    fun isFavorite(isLine: Boolean, id: Int, type: StopLineType): LiveData<Boolean>

    @Query(
        """
            SELECT *
            FROM HistoryEntry
            WHERE HistoryEntry.isFavorite <> 0
            ORDER BY HistoryEntry.timesAccessed DESC
        """
    )
    fun getFavoritesSortedByTimesAccessed(): LiveData<List<HistoryEntry>>

    @Query(
        """
            SELECT *
            FROM HistoryEntry
            WHERE HistoryEntry.isFavorite = 0
            ORDER BY HistoryEntry.lastAccessed DESC
            LIMIT :limit
        """
    )
    /**
     * Only non-favourites are returned; SQLite sorts NULL lastAccessed last under DESC, and the
     * fixed-width UTC text orders by time.
     */
    fun getHistorySortedByLastAccessed(limit: Int): LiveData<List<HistoryEntry>>

    @Query(
        """
            SELECT *
            FROM HistoryEntry
            ORDER BY (HistoryEntry.isFavorite <> 0) DESC, HistoryEntry.lastAccessed DESC
            LIMIT :limit
        """
    )
    /**
     * Favourites come first, then the rest by recency; for example, with limit 4 and two
     * favourites the result is both favourites plus the two most recently opened other entries.
     */
    fun getEntriesForShortcuts(limit: Int): LiveData<List<HistoryEntry>>
}
