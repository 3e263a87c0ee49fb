package org.zalvoria.tridenta.sample

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.time.ZonedDateTime
import org.zalvoria.tridenta.db.data.DbLine
import org.zalvoria.tridenta.enums.Area
import org.zalvoria.tridenta.enums.Direction
import org.zalvoria.tridenta.enums.StopLineType
import org.zalvoria.tridenta.repo.data.UiStopTime
import org.zalvoria.tridenta.repo.data.UiTrip

/**
 * A trip along the sample stops with realtime data, and the same trip without it.
 */
class SampleUiTripProvider : PreviewParameterProvider<UiTrip> {
    /**
     * Seconds and nanos are zeroed so that every sample time falls on a whole minute.
     */
    private val start = ZonedDateTime.now().withSecond(0).withNano(0)

    /**
     * Stops come four minutes apart: indexes 0, 1 and 2 give start, start plus 4 and start plus 8
     * minutes. The delay of 2 counts only while lastEventReceivedAt is set.
     */
    private val trip = UiTrip(
        tripId = "sample",
        line = DbLine(3, StopLineType.Urban, Area.UrbanTrento, 0xFF1E88E5.toInt(), "Centro - Ospedale", "3"),
        type = StopLineType.Urban,
        headSign = "Ospedale",
        direction = Direction.Forward,
        delay = 2,
        lastEventReceivedAt = start,
        stopTimes = SampleDbStopProvider().values
            .mapIndexed { i, stop -> UiStopTime(stop, start.plusMinutes(4L * i)) }
            .toList(),
    )

    /**
     * The copy keeps delay 2, but without lastEventReceivedAt its delay counts as unknown.
     */
    override val values = sequenceOf(trip, trip.copy(lastEventReceivedAt = null))
}
