/*
 * Serves stops from the database, first letting StopLineReloadHandler fetch when asked to or when
 * the database is empty; a failed fetch throws before any query runs.
 */
package org.zalvoria.tridenta.repo

import javax.inject.Inject
import org.zalvoria.tridenta.db.StopDao
import org.zalvoria.tridenta.db.data.DbStop
import org.zalvoria.tridenta.enums.StopLineType

class StopsRepository @Inject constructor(
    private val stopLineReloadHandler: StopLineReloadHandler,
    private val stopDao: StopDao,
) {
    fun getStops(reload: Boolean): List<DbStop> {
        stopLineReloadHandler.load(reload)
        return stopDao.getAllStops()
    }

    fun getStop(stopId: Int, type: StopLineType): DbStop? {
        stopLineReloadHandler.load(reload = false)
        return stopDao.getStop(stopId, type)
    }
}
