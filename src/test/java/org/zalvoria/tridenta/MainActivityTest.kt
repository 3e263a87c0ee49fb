/*
 * Checks the start screen and the drawer navigation against the lines and stops that TransitServer
 * returns, finding each by its shown text.
 */
package org.zalvoria.tridenta

import androidx.compose.ui.test.assertIsSelected
import org.junit.Assert.assertTrue
import org.junit.Test
import org.zalvoria.tridenta.ui.destinations.NavGraphs
import org.zalvoria.tridenta.ui.destinations.PlaceholderScreenDestination

class MainActivityTest : AppTest() {
    @Test
    fun startsOnTheLinesScreenWithTheLinesOfTheServer() {
        node(string(R.string.selected_area, string(R.string.all_lines)))
        node("Cortesano - Stazione - Povo")
        node("Trento - Vezzano - Sarche")
        // Fails if the placeholder destination is no longer registered in the root navigation
        // graph.
        assertTrue(PlaceholderScreenDestination in NavGraphs.root.destinations)
    }

    @Test
    fun theDrawerOpensTheStopsAndThenTheLinesScreen() {
        click(string(R.string.navigation_drawer))
        click(string(R.string.stops))
        node(string(R.string.search_stop_hint))
        node("Piazza Dante")

        click(string(R.string.navigation_drawer))
        // The drawer item of the screen currently shown carries the selected semantics flag.
        node(string(R.string.stops)).assertIsSelected()
        click(string(R.string.lines))
        node("Cortesano - Stazione - Povo")
    }
}
