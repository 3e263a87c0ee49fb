/*
 * A stop keyed by stopId together with type, so one id can occur once per type.
 */
package org.zalvoria.tridenta.db.data

import androidx.room.Entity
import org.zalvoria.tridenta.enums.StopLineType

@Entity(primaryKeys = ["stopId", "type"])
data class DbStop(
    val stopId: Int,
    val type: StopLineType,
    val name: String,
    val street: String,
    val town: String,
)
