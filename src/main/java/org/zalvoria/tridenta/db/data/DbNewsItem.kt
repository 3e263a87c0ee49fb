package org.zalvoria.tridenta.db.data

import androidx.room.Entity
import java.time.OffsetDateTime
import org.zalvoria.tridenta.enums.StopLineType

/**
 * A news item or warning about the line [lineId] of type [lineType].
 */
@Entity(primaryKeys = ["lineId", "lineType", "header"])
data class DbNewsItem(
    val serviceType: String?,
    val startDate: OffsetDateTime?,
    val endDate: OffsetDateTime?,
    val header: String?,
    val details: String?,
    val url: String?,
    val lineId: Int,
    val lineType: StopLineType,
)
