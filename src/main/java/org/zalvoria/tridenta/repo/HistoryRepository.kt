/*
 * Turns stored history entries into the lines and stops they point to, as flows that emit again
 * whenever the entries change. All three queries share one conversion, which keeps the DAO's order
 * and runs its lookups on the IO dispatcher.
 */
package org.zalvoria.tridenta.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.zalvoria.tridenta.db.HistoryDao
import org.zalvoria.tridenta.db.LineDao
import org.zalvoria.tridenta.db.StopDao
import org.zalvoria.tridenta.db.data.HistoryEntry

/**
 * The favourites and the history, each entry turned into its DbLine or DbStop; entries whose line
 * or stop is no longer stored are left out.
 */
class HistoryRepository @Inject constructor(
    private val historyDao: HistoryDao,
    private val stopDao: StopDao,
    private val lineDao: LineDao,
) {
    fun getFavorites(): Flow<List<Any>> = historyDao.getFavoritesSortedByTimesAccessed().resolved()

    fun getHistory(limit: Int): Flow<List<Any>> = historyDao.getHistorySortedByLastAccessed(limit).resolved()

    fun getEntriesForShortcuts(limit: Int): Flow<List<Any>> = historyDao.getEntriesForShortcuts(limit).resolved()

    /**
     * asFlow observes the LiveData, so each change re-runs every lookup, and flowOn moves those
     * database reads in map to IO.
     */
    private fun LiveData<List<HistoryEntry>>.resolved(): Flow<List<Any>> = asFlow()
        .map { entries ->
            entries.mapNotNull {
                // isLine picks which DAO to ask, and the entry's id and type together name the
                // row.
                if (it.isLine) lineDao.getLine(it.id, it.type) else stopDao.getStop(it.id, it.type)
            }
        }
        .flowOn(Dispatchers.IO)
}
