package org.zalvoria.tridenta.db

import androidx.room.TypeConverter
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Date-times are stored in UTC with a fixed width, so that SQL orders them as text correctly, and
 * read back in the device's time zone, as they are shown.
 */
object DbTypeConverters {
    /**
     * Values are always stored in UTC, so XXX always writes "Z"; every value then has the same
     * width, and text order equals time order.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")

    @TypeConverter
    fun fromOffsetDateTime(dateTime: OffsetDateTime?): String? =
        dateTime?.withOffsetSameInstant(ZoneOffset.UTC)?.format(formatter)

    @TypeConverter
    fun toOffsetDateTime(text: String?): OffsetDateTime? =
        text?.let { OffsetDateTime.parse(it, formatter).atZoneSameInstant(ZoneId.systemDefault()).toOffsetDateTime() }
}
