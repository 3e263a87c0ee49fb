/*
 * Gives Compose previews three urban stops with ids 1 to 3, in a fixed order that
 * SampleUiTripProvider uses as its trip's stop sequence.
 */
package org.zalvoria.tridenta.sample

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import org.zalvoria.tridenta.db.data.DbStop
import org.zalvoria.tridenta.enums.StopLineType

class SampleDbStopProvider : PreviewParameterProvider<DbStop> {
    override val values = sequenceOf(
        DbStop(1, StopLineType.Urban, "Piazza Dante", "Piazza Dante", "Trento"),
        DbStop(2, StopLineType.Urban, "Stazione", "Via Dogana", "Trento"),
        DbStop(3, StopLineType.Urban, "Ospedale", "Largo Medaglie d'Oro", "Trento"),
    )
}
