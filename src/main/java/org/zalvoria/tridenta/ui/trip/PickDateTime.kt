package org.zalvoria.tridenta.ui.trip

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Asks for a date, then for a time, and hands the chosen date-time to [onPicked].
 */
fun pickDateTime(context: Context, onPicked: (ZonedDateTime) -> Unit) {
    // The dialogs open on the current date and time.
    val now = ZonedDateTime.now()
    // DatePickerDialog counts months from 0, hence the -1 here and the +1 in the callback. For
    // example, March is passed as 2 and comes back as 2, which becomes month 3.
    DatePickerDialog(context, { _, year, month, day ->
        TimePickerDialog(context, { _, hour, minute ->
            onPicked(ZonedDateTime.of(year, month + 1, day, hour, minute, 0, 0, ZoneId.systemDefault()))
        }, now.hour, now.minute, DateFormat.is24HourFormat(context)).show()
    }, now.year, now.monthValue - 1, now.dayOfMonth).show()
}
