/*
 * Base for UI tests that drive the whole app under Robolectric on a fixed phone-sized screen. Rule
 * order 0 starts a TransitServer and publishes its url in a system property before rule order 1
 * launches MainActivity. The helpers find nodes by text or by content description, waiting for
 * them to appear.
 */
package org.zalvoria.tridenta

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zalvoria.tridenta.extractor.HttpClient
import org.zalvoria.tridenta.stubs.TransitServer
import org.zalvoria.tridenta.ui.MainActivity

/**
 * Starts the transit-server stand-in, points the app at it, then starts MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class AppTest {
    lateinit var server: TransitServer

    @get:Rule(order = 0)
    val serverRule = object : ExternalResource() {
        override fun before() {
            server = TransitServer()
            System.setProperty(HttpClient.SERVER_PROPERTY, server.url)
        }

        // The lower-order rule is the outer one, so the server closes only after the activity rule
        // has finished.
        override fun after() = server.close()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** The first node showing [text] (or with it as description), once one is there. */
    fun node(text: String): SemanticsNodeInteraction {
        // Waits up to 10_000 ms for either kind of match, then prefers a text match over a node
        // that only has the text as its description.
        compose.waitUntil(10_000) { exists(text) }
        return if (compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) {
            compose.onAllNodesWithText(text).onFirst()
        } else {
            compose.onAllNodesWithContentDescription(text).onFirst()
        }
    }

    fun exists(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() ||
        compose.onAllNodesWithContentDescription(text).fetchSemanticsNodes().isNotEmpty()

    fun click(text: String) {
        node(text).performClick()
        // Lets recomposition and navigation caused by the click settle before the next lookup.
        compose.waitForIdle()
    }

    fun string(id: Int, vararg args: Any): String = compose.activity.getString(id, *args)
}
