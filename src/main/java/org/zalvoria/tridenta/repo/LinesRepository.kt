/*
 * Serves lines and their news from the database, loading lines and stops first when needed.
 */
package org.zalvoria.tridenta.repo

import javax.inject.Inject
import org.zalvoria.tridenta.db.LineDao
import org.zalvoria.tridenta.db.data.DbLine
import org.zalvoria.tridenta.enums.Area
import org.zalvoria.tridenta.enums.StopLineType

class LinesRepository @Inject constructor(
    private val stopLineReloadHandler: StopLineReloadHandler,
    private val lineDao: LineDao,
) {
    fun getLinesByArea(area: Area, reload: Boolean): List<DbLine> {
        // Fetches when reload is asked for or nothing is stored yet, and a failed fetch throws
        // before the query runs.
        stopLineReloadHandler.load(reload)
        return lineDao.getLinesByArea(area)
    }

    fun getLine(lineId: Int, type: StopLineType): DbLine? {
        // Never forces a reload, so this only fetches into an empty database.
        stopLineReloadHandler.load(reload = false)
        return lineDao.getLine(lineId, type)
    }

    /**
     * Skips load, unlike the other reads, and queries whatever is stored.
     */
    fun getNewsForLine(lineId: Int, type: StopLineType) = lineDao.getNewsForLine(lineId, type)

    fun getLastUpdate() = stopLineReloadHandler.getLastUpdate()
}
