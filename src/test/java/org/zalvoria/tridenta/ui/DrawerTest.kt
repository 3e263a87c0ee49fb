/*
 * Tests the navigation drawer, the dynamic shortcuts made for favourite and visited lines, the
 * static shortcuts and deep links. It drives the app through the AppTest helpers and delivers VIEW
 * intents to the activity that is already running. The names of lines and stops it looks for come
 * from the app's test data.
 */
package org.zalvoria.tridenta.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isSelected
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.xmlpull.v1.XmlPullParser
import org.zalvoria.tridenta.AppTest
import org.zalvoria.tridenta.R

class DrawerTest : AppTest() {
    /**
     * Back presses must go through the dispatcher on the UI thread.
     */
    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    /**
     * Delivers the link as a new intent to the running activity, as when a link arrives while the
     * app is open, instead of starting a second activity.
     */
    private fun open(link: String) = compose.runOnUiThread {
        InstrumentationRegistry.getInstrumentation()
            .callActivityOnNewIntent(compose.activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    @Test
    fun aFavouriteAndAVisitedLineShowInTheDrawerAndAsShortcutsAndOpenTheirTrips() {
        click("Cortesano - Stazione - Povo")
        click(string(R.string.favorite))
        // Waits until a node described as favourite reports the on state, so the star is set
        // before the test leaves the line.
        compose.waitUntil(5_000) {
            compose.onAllNodes(hasContentDescription(string(R.string.favorite)) and isOn()).fetchSemanticsNodes().isNotEmpty()
        }
        back()
        click("Piazza Dante - Oltrecastello")
        node("Ospedale S. Chiara")
        back()

        // favourites first, then the most recent
        fun shortcuts() = ShortcutManagerCompat.getDynamicShortcuts(compose.activity).sortedBy { it.rank }
        compose.waitUntil(5_000) { shortcuts().map { it.id } == listOf("line_trips_screen/400/Urban", "line_trips_screen/401/Urban") }
        val shortcut = shortcuts()[1]
        assertEquals(string(R.string.trips_for_line, "5"), shortcut.shortLabel)
        // A shortcut's intent data is the app scheme followed by the shortcut id.
        assertEquals("tridenta://line_trips_screen/401/Urban", shortcut.intent.dataString)

        // The drawer must list both lines, and each one opens its trips, identified by a stop of
        // that line.
        click(string(R.string.navigation_drawer))
        click(string(R.string.trips_for_line, "5"))
        node("Ospedale S. Chiara")
        click(string(R.string.navigation_drawer))
        click(string(R.string.trips_for_line, "3"))
        node("Stazione FS")
    }

    @Test
    fun deepLinksAndTheStaticShortcutsOpenTheirScreens() {
        val parser = compose.activity.resources.getXml(R.xml.shortcuts)
        val links = mutableListOf<String>()
        // Collects the android:data attribute of every intent tag in document order. The namespace
        // URI is needed for getAttributeValue to find the attribute.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "intent") {
                links += parser.getAttributeValue("http://schemas.android.com/apk/res/android", "data")
            }
        }
        // The order matters: links[0] opens the lines screen and links[1] the stops screen.
        assertEquals(listOf("tridenta://lines_screen", "tridenta://stops_screen"), links)

        node("Cortesano - Stazione - Povo")
        open(links[1])
        // The stops screen is recognised by its search hint.
        node(string(R.string.search_stop_hint))
        open(links[0])
        node("Cortesano - Stazione - Povo")
        // A stop link carries the stop id and type.
        open("tridenta://stop_trips_screen/1/Suburban")
        // whichever trip comes first, the linked stop is the highlighted one
        compose.waitUntil(10_000) {
            compose.onAllNodes(isSelected() and hasText("Trento Autostazione")).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
