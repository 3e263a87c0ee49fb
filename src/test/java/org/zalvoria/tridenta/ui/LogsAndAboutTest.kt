/*
 * Tests that a failed load shows the error panel and records its exception in the logs, which can
 * be copied to the clipboard. It also tests that the About links start a VIEW intent, or show a
 * toast when no activity can take it.
 */
package org.zalvoria.tridenta.ui

import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.zalvoria.tridenta.AppTest
import org.zalvoria.tridenta.R

class LogsAndAboutTest : AppTest() {
    @Test
    fun aFailedLoadShowsTheErrorPanelAndItsErrorInTheLogsWhichCopyPutsOnTheClipboard() {
        node("Cortesano - Stazione - Povo")
        // With the server closed, opening the line makes its trips request fail with a refused
        // connection, which the logs record as ConnectException.
        server.close()
        click("Cortesano - Stazione - Povo")
        // The retry button shows that the error panel is up.
        node(string(R.string.retry))
        click(string(R.string.view_logs))

        compose.waitUntil(5_000) {
            compose.onAllNodesWithText("ConnectException", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        click(string(R.string.copy_to_clipboard))
        val clipboard = compose.activity.getSystemService(ClipboardManager::class.java)!!
        // Checks the text of the first item of the primary clip.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("ConnectException"))
    }

    @Test
    fun aboutLinksOpenABrowserOrTellThereIsNone() {
        click(string(R.string.navigation_drawer))
        click(string(R.string.about))
        click(string(R.string.author_view_profile))
        val application = shadowOf(RuntimeEnvironment.getApplication())
        // The shadow application records every started activity, and this takes the next one
        // recorded.
        val intent = application.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://github.com/zalvoria", intent.dataString)

        // From here on, startActivity throws when no activity resolves the intent. With no browser
        // installed the second link fails, and the app shows its toast instead.
        application.checkActivities(true)
        click(string(R.string.view_on_github))
        assertEquals(string(R.string.no_browser_available), ShadowToast.getTextOfLatestToast())
    }
}
