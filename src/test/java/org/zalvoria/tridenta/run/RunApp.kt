package org.zalvoria.tridenta.run

import org.junit.runner.JUnitCore
import org.junit.runner.Request
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric outside `mvn test` (tools/run-app.sh): each argument is one
 * command of AppSession; without arguments the commands are read from standard input.
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // Each argument becomes one line of app.commands, so one argument is one command.
        if (args.isNotEmpty()) System.setProperty("app.commands", args.joinToString("\n"))
        val result = JUnitCore().run(Request.method(AppSession::class.java, "run"))
        result.failures.forEach { System.err.println(it.trace) }
        // Exit code 1 on failure lets the calling script see it; the traces go to standard error
        // first.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
