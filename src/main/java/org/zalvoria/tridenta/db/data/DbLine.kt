package org.zalvoria.tridenta.db.data

import androidx.room.Entity
import org.zalvoria.tridenta.enums.Area
import org.zalvoria.tridenta.enums.StopLineType

/**
 * A line; [color] is an ARGB colour.
 */
@Entity(primaryKeys = ["lineId", "type"])
data class DbLine(
    val lineId: Int,
    val type: StopLineType,
    val area: Area,
    val color: Int?,
    val longName: String?,
    val shortName: String?,
)
