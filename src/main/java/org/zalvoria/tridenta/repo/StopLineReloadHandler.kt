package org.zalvoria.tridenta.repo

import android.content.SharedPreferences
import java.time.OffsetDateTime
import javax.inject.Inject
import javax.inject.Singleton
import org.zalvoria.tridenta.db.AppDatabase
import org.zalvoria.tridenta.db.DbTypeConverters
import org.zalvoria.tridenta.db.LineDao
import org.zalvoria.tridenta.db.StopDao
import org.zalvoria.tridenta.extractor.Extractor

/**
 * Keeps the lines, their news and the stops of the database in step with the transit server.
 */
@Singleton
class StopLineReloadHandler @Inject constructor(
    private val prefs: SharedPreferences,
    private val extractor: Extractor,
    private val appDatabase: AppDatabase,
    private val stopDao: StopDao,
    private val lineDao: LineDao,
) {
    /**
     * Fetches lines, news and stops when [reload] is asked for or the database holds none, and
     * replaces the stored ones together; a failed fetch throws and leaves them as they were.
     */
    @Synchronized
    fun load(reload: Boolean) {
        // Both tables must hold rows. Lines stored without stops still cause a reload.
        if (!reload && lineDao.getAllLinesImpl().isNotEmpty() && stopDao.getAllStops().isNotEmpty()) {
            return
        }
        // Both fetches finish before the database is touched, so a failed request leaves the
        // stored rows intact.
        val (lines, news) = extractor.getLinesAndNews()
        val stops = extractor.getStops()
        // In one transaction, readers see either all old rows or all new ones. News is deleted
        // before lines and inserted after them.
        appDatabase.runInTransaction {
            lineDao.deleteAllDbNewsItems()
            lineDao.deleteAllDbLines()
            stopDao.deleteAllDbStops()
            lineDao.insertDbLines(lines)
            lineDao.insertDbNewsItems(news)
            stopDao.insertDbStops(stops)
        }
        // Written only after the transaction commits, so the time marks a completed replace. apply
        // writes it asynchronously.
        prefs.edit()
            .putString(LAST_UPDATE_KEY, DbTypeConverters.fromOffsetDateTime(OffsetDateTime.now()))
            .apply()
    }

    fun getLastUpdate(): OffsetDateTime? =
        DbTypeConverters.toOffsetDateTime(prefs.getString(LAST_UPDATE_KEY, null))

    companion object {
        private const val LAST_UPDATE_KEY = "last_update"
    }
}
