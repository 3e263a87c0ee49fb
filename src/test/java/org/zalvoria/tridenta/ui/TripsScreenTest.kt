/*
 * Tests paging through a line's trips, that the favourite star is kept for each line separately
 * when navigating between lines, and the news screen. The news screen must show a line's items
 * with dates in the device time zone and open an item's link.
 */
package org.zalvoria.tridenta.ui

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isOn
import java.time.LocalDate
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zalvoria.tridenta.AppTest
import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.util.formatDateFull

class TripsScreenTest : AppTest() {
    /** Whether the trip shown is one towards Povo; line 3's trips alternate with those back. */
    private fun towardsPovo() = exists("Povo")

    @Test
    fun nextAndPreviousStepThroughTheTripsOfALine() {
        click("Cortesano - Stazione - Povo")
        node(string(R.string.trips_for_line, "3"))
        node("Stazione FS")
        // Records the direction of the first trip, and the later checks are made relative to it.
        val first = towardsPovo()

        // Previous on the first trip must leave the same trip showing.
        click(string(R.string.previous))
        assertEquals(first, towardsPovo())

        // the first page holds ten trips: the eleventh is loaded on the way
        for (i in 1..11) {
            click(string(R.string.next))
            // The direction flips on odd presses. With first = true, press 1 expects false and
            // press 2 expects true, and after 11 presses it is the opposite of first.
            compose.waitUntil(10_000) { towardsPovo() == (first xor (i % 2 == 1)) }
        }
        click(string(R.string.previous))
        // One step back from the twelfth trip lands on the eleventh, whose direction matches the
        // first one.
        compose.waitUntil(5_000) { towardsPovo() == first }
    }

    @Test
    fun theFavouriteStarSurvivesLeavingAndReopeningTheLine() {
        // This matcher is used three times in the test: after starring, on the other line and
        // after reopening.
        val starred = hasContentDescription(string(R.string.favorite)) and isOn()
        click("Trento - Vezzano - Sarche")
        click(string(R.string.favorite))
        compose.waitUntil(5_000) { compose.onAllNodes(starred).fetchSemanticsNodes().isNotEmpty() }

        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        click("Trento - Pergine - Levico Terme")
        node("Pergine")
        // A different line must not show the star, so favourites are kept for each line.
        check(compose.onAllNodes(starred).fetchSemanticsNodes().isEmpty())

        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        click("Trento - Vezzano - Sarche")
        node(string(R.string.trips_for_line, "B102"))
        // The star must be on again after the line is reopened.
        compose.waitUntil(5_000) { compose.onAllNodes(starred).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theNewsActionShowsTheNewsOfTheLineWithTheirLinks() {
        val zone = TimeZone.getDefault()
        // Sets a fixed time zone and restores the saved one in finally, so other tests in the same
        // JVM keep the original.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"))
        try {
            click("Cortesano - Stazione - Povo")
            click(string(R.string.news_and_warnings))
            node("Works in Via Belenzani")
            node("Holiday timetable")
            // the dates in the time zone of the device, not in UTC as stored
            node(string(R.string.service_type_date_range, "Detour",
                formatDateFull(LocalDate.of(2026, 12, 1)), formatDateFull(LocalDate.of(2027, 1, 31))))
            click(string(R.string.find_out_more))
            // Find out more starts an activity, and the shadow application records its intent.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals("https://www.example.org/news/works-via-belenzani", intent.dataString)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
