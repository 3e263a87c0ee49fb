package org.zalvoria.tridenta.repo.data

import java.time.ZonedDateTime
import org.zalvoria.tridenta.db.data.DbLine
import org.zalvoria.tridenta.db.data.DbStop
import org.zalvoria.tridenta.enums.Direction
import org.zalvoria.tridenta.enums.StopLineType
import org.zalvoria.tridenta.extractor.ExtractedTrip
import org.zalvoria.tridenta.repo.LinesRepository
import org.zalvoria.tridenta.repo.StopsRepository

/**
 * A trip with its line and stops resolved, as TripView shows it. [delay] is in minutes and is
 * known only when [lastEventReceivedAt] is not null.
 */
data class UiTrip(
    val tripId: String,
    val line: DbLine?,
    val type: StopLineType,
    val headSign: String,
    val direction: Direction,
    val delay: Int,
    val lastEventReceivedAt: ZonedDateTime?,
    val stopTimes: List<UiStopTime>,
)

/**
 * stop is null when the server's stop id is not in the database.
 */
data class UiStopTime(
    val stop: DbStop?,
    val arrivalTime: ZonedDateTime?,
)

/**
 * Resolves the lines and stops of the trips from the database.
 */
fun List<ExtractedTrip>.toUiTrips(
    linesRepository: LinesRepository,
    stopsRepository: StopsRepository,
): List<UiTrip> {
    /**
     * All stops are read once into a map keyed by (id, type). An unknown id gives a null stop
     * rather than an error.
     */
    val stops = stopsRepository.getStops(reload = false).associateBy { it.stopId to it.type }
    // the trips share few lines: each is read once
    val lines = HashMap<Pair<Int, StopLineType>, DbLine?>()
    /**
     * Stops are looked up under the trip's line type. getOrPut treats a stored null as absent, so
     * a missing line is looked up again for each trip.
     */
    return map { trip ->
        UiTrip(
            tripId = trip.tripId,
            line = lines.getOrPut(trip.lineId to trip.type) { linesRepository.getLine(trip.lineId, trip.type) },
            type = trip.type,
            headSign = trip.headSign,
            direction = trip.direction,
            delay = trip.delay,
            lastEventReceivedAt = trip.lastEventReceivedAt,
            stopTimes = trip.stopTimes.map { UiStopTime(stops[it.stopId to trip.type], it.arrivalTime) },
        )
    }
}
