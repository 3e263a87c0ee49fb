package org.zalvoria.tridenta.db.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * An error met while loading, with the time it happened.
 */
@Entity
data class LogEntry(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val dateTime: OffsetDateTime,
    val text: String,
)
