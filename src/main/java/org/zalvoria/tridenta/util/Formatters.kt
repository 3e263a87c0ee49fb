/*
 * Formats java.time values with the default locale's localized patterns, and formats minute counts
 * through a string resource.
 */
package org.zalvoria.tridenta.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.time.temporal.TemporalAccessor
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.zalvoria.tridenta.R

/**
 * The date of [dateTime] in full, e.g. "Saturday, 12 December 2026".
 */
fun formatDateFull(dateTime: TemporalAccessor): String =
    DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).format(dateTime)

/**
 * Formats a medium-style date followed by a short time. The accessor needs both date and time
 * fields; otherwise format throws DateTimeException.
 */
fun formatDateTime(dateTime: TemporalAccessor): String =
    DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).format(dateTime)

/**
 * Needs only the hour and minute fields.
 */
fun formatTime(dateTime: TemporalAccessor): String =
    DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(dateTime)

@Composable
fun formatDurationMinutes(minutes: Int): String =
    stringResource(R.string.short_minute_format, minutes)
