/*
 * Starts MainActivity under Robolectric inside one test method and drives it with a loop of
 * one-line commands. The commands come from the app.commands property, one per line, or are read
 * one by one from standard input. Each command reads or acts on the Compose semantics tree under
 * the window's decor view: nodes flattens that tree, labels gives a node's texts and descriptions,
 * and click and type run its semantics actions. settle runs the main looper between commands so
 * that results from background work reach the screen. A local TransitServer is started only when
 * the server property is unset, and it is closed after the activity is destroyed.
 */
package org.zalvoria.tridenta.run

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.zalvoria.tridenta.extractor.HttpClient
import org.zalvoria.tridenta.stubs.TransitServer
import org.zalvoria.tridenta.ui.MainActivity

/**
 * Not a test (surefire's default includes skip it): RunApp runs it so that a person can start
 * MainActivity under Robolectric and drive it. Unless the tridenta.server property is given, the
 * transit-server stand-in of stubs/ is started and the app pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppSession {
    /**
     * Printed when interactive mode starts and after any unknown command.
     */
    private val help = "commands: texts | click <text or description> | type <text> | back | wait <ms> | shot <file.png> | quit"

    @Test
    fun run() {
        // A local server is created only when no server is configured, so server stays null for an
        // external one and the close at the end is skipped.
        val server = if (System.getProperty(HttpClient.SERVER_PROPERTY) == null) TransitServer() else null
        // Set before the activity is built on the next line, so the app that starts there already
        // has the local URL.
        server?.let { System.setProperty(HttpClient.SERVER_PROPERTY, it.url) }
        // setup() takes the activity through create, start, resume and visible, so its Compose
        // content is attached before the first command.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Gives the first screen a second of looper time before any command runs.
        settle(1000)
        val scripted = System.getProperty("app.commands")
        // Scripted commands are trimmed and blank lines are dropped. For example, "texts\n  click
        // Stops \n\nquit" yields three commands.
        val commands = scripted?.lines()?.map { it.trim() }?.filter { it.isNotEmpty() }?.iterator()
            ?: run {
                println("MainActivity is running; $help")
                // generateSequence ends at the first null, so end of input (readLine returns null)
                // ends the loop just as quit does. The flush is needed because the prompt has no
                // newline.
                generateSequence { print("app> "); System.out.flush(); readLine() }.iterator()
            }
        for (line in commands) {
            // The argument is everything after the first space, trimmed. "click Piazza Dante"
            // gives "Piazza Dante", and a bare "wait" gives "", which falls back to 500 ms.
            val arg = line.substringAfter(' ', "").trim()
            // The command word is the text before the first space, or the whole line when the line
            // has no space.
            when (line.substringBefore(' ')) {
                "texts" -> println(nodes(activity).flatMap { it.labels() }.joinToString("\n") { "  $it" })
                "click" -> println(if (click(activity, arg)) "clicked '$arg'" else "no clickable node '$arg'")
                "type" -> println(if (type(activity, arg)) "typed '$arg'" else "no text field")
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "wait" -> settle(arg.toLongOrNull() ?: 500)
                "shot" -> println("saved " + shot(activity, File(arg.ifEmpty { "app.png" })).absolutePath)
                "quit", "exit" -> break
                else -> println("unknown '$line'; $help")
            }
            // Runs after every command, unknown ones included, so the next command sees the effect
            // of this one.
            settle(300)
        }
        // Takes the activity down in lifecycle order before the server closes, so its last
        // requests still have somewhere to go.
        controller.pause().stop().destroy()
        server?.close()
    }

    /** Lets background work (network, Room, LiveData) hop back to the main thread. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        // Loops on wall-clock time. Each pass runs the main-looper tasks due within 50 ms of
        // looper time, then sleeps 20 ms so other threads can post their results.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Searches the views depth-first in child order and returns the first view that hosts
        // Compose, or null when none does.
        fun find(v: View): ViewRootForTest? = when (v) {
            is ViewRootForTest -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val out = mutableListOf<SemanticsNode>()
        // Pre-order walk, so a parent always comes before its children in the list.
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        val root = find(activity.window.decorView) ?: error("no Compose root")
        // Runs pending measure and layout first, so the tree reflects the latest state.
        root.measureAndLayoutForTest()
        // Uses the unmerged tree, so texts inside a clickable row appear as nodes of their own.
        // This is why click climbs to the parents.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /**
     * Texts come first, then content descriptions. A node with neither gives an empty list and is
     * left out of texts.
     */
    private fun SemanticsNode.labels(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    private fun click(activity: Activity, label: String): Boolean {
        // A label must match one whole text or description, and the first match in pre-order wins.
        var node: SemanticsNode? = nodes(activity).firstOrNull { label in it.labels() }
        while (node != null) {
            // Climbs from the matched node to the nearest ancestor that has OnClick and returns
            // that action's result. It returns false when nothing matched or no ancestor is
            // clickable.
            node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { return it() }
            node = node.parent
        }
        return false
    }

    /**
     * Uses the first node in pre-order that has a SetText action. It returns false when there is
     * none or the action reports failure.
     */
    private fun type(activity: Activity, text: String): Boolean = nodes(activity)
        .firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.SetText)?.action }
        ?.invoke(AnnotatedString(text)) ?: false

    private fun shot(activity: Activity, file: File): File {
        val view = activity.window.decorView
        // Sized to the decor view. createBitmap throws if the view has not been laid out and
        // either side is zero.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // absoluteFile gives a bare name such as "app.png" a parent, and missing directories are
        // created.
        file.absoluteFile.parentFile?.mkdirs()
        // PNG is lossless, so the quality value has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
