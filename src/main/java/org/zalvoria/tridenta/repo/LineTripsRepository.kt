/*
 * Fetches a line's trips from the server and resolves their lines and stops from the database,
 * which may be filled from the server first. The call blocks on network and database and throws if
 * either fails.
 */
package org.zalvoria.tridenta.repo

import java.time.ZonedDateTime
import javax.inject.Inject
import org.zalvoria.tridenta.enums.StopLineType
import org.zalvoria.tridenta.extractor.Extractor
import org.zalvoria.tridenta.repo.data.UiTrip
import org.zalvoria.tridenta.repo.data.toUiTrips

class LineTripsRepository @Inject constructor(
    private val extractor: Extractor,
    private val linesRepository: LinesRepository,
    private val stopsRepository: StopsRepository,
) {
    fun getTrips(lineId: Int, lineType: StopLineType, from: ZonedDateTime, limit: Int): List<UiTrip> =
        extractor.getTripsByLine(lineId, lineType, from, limit).toUiTrips(linesRepository, stopsRepository)
}
