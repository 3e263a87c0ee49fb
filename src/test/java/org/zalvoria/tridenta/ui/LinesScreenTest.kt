/*
 * Tests that choosing an area replaces the listed lines, and that the chosen area and its lines
 * come back after the activity is recreated with its view models cleared.
 */
package org.zalvoria.tridenta.ui

import org.junit.Test
import org.zalvoria.tridenta.AppTest
import org.zalvoria.tridenta.R

class LinesScreenTest : AppTest() {
    @Test
    fun pickingAnAreaChangesTheLinesAndSurvivesARestart() {
        node("Rovereto Stazione - Lizzana")
        click(string(R.string.select_area))
        click(string(R.string.area_urban_trento))
        node("Cortesano - Stazione - Povo")
        // The new area's line appears before the old list is gone, so the test waits for the old
        // line to disappear.
        compose.waitUntil(5_000) { !exists("Rovereto Stazione - Lizzana") }

        click(string(R.string.select_area))
        click(string(R.string.area_suburban3))  // a marker on the map
        node("Trento - Vezzano - Sarche")
        compose.waitUntil(5_000) { !exists("Cortesano - Stazione - Povo") }

        // a new start: the view models go with the activity
        compose.activityRule.scenario.onActivity { it.viewModelStore.clear() }
        // Because the view models were cleared, the restored area has to come from stored state.
        compose.activityRule.scenario.recreate()
        node(string(R.string.selected_area, string(R.string.area_suburban3)))
        node("Trento - Vezzano - Sarche")
        // A line of the other area must not be shown.
        check(!exists("Trento - Pergine - Levico Terme"))
    }
}
