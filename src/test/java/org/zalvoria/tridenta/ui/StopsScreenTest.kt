/*
 * Tests that the stop search leaves only matching stops, that clear restores the full list, and
 * that opening a stop shows its trips with that stop selected.
 */
package org.zalvoria.tridenta.ui

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.performTextInput
import org.junit.Test
import org.zalvoria.tridenta.AppTest
import org.zalvoria.tridenta.R

class StopsScreenTest : AppTest() {
    @Test
    fun searchingLeavesTheMatchingStopsAndAStopOpensItsTripsWithItHighlighted() {
        click(string(R.string.navigation_drawer))
        click(string(R.string.stops))
        node("Duomo")
        // onNode requires exactly one node with a SetText action, so the screen must have a single
        // text field.
        compose.onNode(hasSetTextAction()).performTextInput("piazza")
        // "Duomo" does not contain the query, while "Povo Piazza Manci" matches it despite the
        // different case.
        compose.waitUntil(5_000) { !exists("Duomo") }
        node("Povo Piazza Manci")

        click(string(R.string.clear))
        node("Duomo")

        click("Piazza Dante")
        // First waits until any node is selected, then onNode requires exactly one selected node
        // and checks that it carries the stop's name.
        compose.waitUntil(10_000) { compose.onAllNodes(isSelected()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(isSelected()).assert(hasText("Piazza Dante"))
    }
}
