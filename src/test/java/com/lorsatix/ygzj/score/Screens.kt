package com.lorsatix.ygzj.score

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorsatix.ygzj.score.modules.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Drives screens as a person would: waits for the backend, reads what a screen shows, taps rows. */
object Screens {

    /** Runs the main looper (and its delayed posts) until [done] holds or [millis] pass. */
    fun settle(millis: Long = 4000, done: () -> Boolean = { false }): Boolean {
        val end = System.nanoTime() + millis * 1_000_000
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    private val opened = ArrayList<ActivityController<out Activity>>()

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        opened.add(controller)
        settle(600)
        return controller.get()
    }

    /** Destroys every screen opened so far, newest first, as a person backing out would. */
    fun closeAll() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /** Opens the launcher (or uses [main]), taps its row [row] and opens the screen it starts. */
    fun launch(row: String, main: Activity = open(MainActivity::class.java)): Activity {
        tapRow(main, row)
        return next(main)
    }

    /** Opens the activity that [from] started last, as Android would. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing was started")
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The action bar's title, or else the centre title of the toolbar. */
    fun title(activity: Activity): String =
        (activity as? AppCompatActivity)?.supportActionBar?.title?.takeIf { it.isNotEmpty() }?.toString()
                ?: activity.findViewById<View>(R.id.view_center_choose)?.let { texts(it).joinToString(" ") } ?: ""

    fun lists(root: View): List<RecyclerView> = when (root) {
        is RecyclerView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { lists(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> if (view.visibility == View.VISIBLE) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        else -> emptyList()
    }

    /** The row views of the lists under [root] (shown lists only, unless [shownOnly] is false), laid out so that every row exists. */
    fun rowViews(root: View, shownOnly: Boolean = true): List<View> = lists(root).filter { !shownOnly || it.isShown }.flatMap { rv ->
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** The rows of the lists under [root], each as its visible texts joined by " | ". */
    fun rows(root: View, shownOnly: Boolean = true): List<String> = rowViews(root, shownOnly).map { texts(it).joinToString(" | ") }

    /** The rows of every list on the screen. */
    fun rows(activity: Activity): List<String> = rows(activity.window.decorView)

    /** The first row under [root] that shows [text], or else one whose texts contain it. */
    fun rowView(root: View, text: String): View? {
        val all = rowViews(root)
        return all.firstOrNull { text in texts(it) } ?: all.firstOrNull { texts(it).any { t -> t.contains(text) } }
    }

    /** Taps the first row of a shown list that shows [text], or else one whose texts contain it. */
    fun tapRow(activity: Activity, text: String) {
        val row = rowView(activity.window.decorView, text) ?: error("no row shows $text")
        row.performClick()
        settle(300)
    }
}
