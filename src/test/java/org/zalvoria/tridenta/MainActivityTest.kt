package org.zalvoria.tridenta

import org.junit.Assert.assertEquals
import org.junit.Test
import org.zalvoria.tridenta.ui.destinations.LinesScreenDestination
import org.zalvoria.tridenta.ui.destinations.NavGraphs
import org.zalvoria.tridenta.ui.destinations.PlaceholderScreenDestination

class MainActivityTest : AppTest() {
    @Test
    fun startsOnTheLinesScreenWithTheLinesOfTheServer() {
        node(string(R.string.lines))
        node("Cortesano - Stazione - Povo")
        node("Trento - Vezzano - Sarche")
        assertEquals(LinesScreenDestination, NavGraphs.root.startRoute)
        assertEquals(PlaceholderScreenDestination, NavGraphs.root.destinationsByRoute["placeholder_screen"])
    }
}
