package com.lorsatix.ygzj.score

import com.garrotra.nonview.router.Router
import com.lorsatix.ygzj.score.modules.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program's start on this machine (Robolectric is its host): ScoreApplication, the backend
 * stand-in and the launcher MainActivity; prints the launcher's rows, then opens the row title or
 * score:// route given as -Dopen=... and prints that screen. Not a test: the README's start command
 * runs it by name.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        val main = Screens.open(MainActivity::class.java)
        Screens.settle(1000)
        show(main)
        val open = System.getProperty("open")?.takeIf { it.isNotBlank() } ?: return
        if (open.startsWith("score://")) Router.create(open).open(main) else Screens.tapRow(main, open)
        val screen = Screens.next(main)
        Screens.settle(3000) { Screens.rows(screen).isNotEmpty() }
        show(screen)
    }

    private fun show(activity: android.app.Activity) {
        println("== " + Screens.title(activity) + " (" + activity.javaClass.simpleName + ")")
        Screens.rows(activity).forEach { println("  - $it") }
    }
}
