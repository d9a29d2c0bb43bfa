/*
 * Works on study plans reached from the launcher row "学习计划列表". It covers listing and filtering,
 * completing a plan, editing the weekly repeat, deleting, and the refusals for a past start day, a
 * past reminder and a second plan for the same course. Each action goes through the screens, and
 * its effect on the backend is read back by plan(), which posts the plan id straight to the
 * backend's getCourseLearningPlan endpoint. The helpers chain together: openList waits for rows,
 * edit goes from a row to its details and then its edit screen, and tapRepeatDaysAndSave picks
 * days and saves. Tests rely on the plan ids P001 to P007 behind their courses.
 */
package com.lorsatix.ygzj.score

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorsatix.ygzj.score.modules.study.plan.PlanActivity
import com.lorsatix.ygzj.score.modules.study.plan.details.PlanDetailsActivity
import com.lorsatix.ygzj.score.modules.study.plan.edit.PlanEditActivity
import com.evrotia.common.view.timepicker.DatePicker
import com.evrotia.common.widget.ExplainTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** Study plans from the launcher row 学习计划列表 (user 13800000004, client 900241), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlanJobTest {

    private fun openList(): PlanActivity {
        // No launcher is passed, so each call opens a fresh launcher.
        val list = Screens.launch("学习计划列表") as PlanActivity
        // The "Java 基础" row appearing is taken as the sign that the backend's rows have arrived.
        assertTrue(Screens.settle { Screens.rows(list).any { "Java 基础" in it } })
        return list
    }

    /** The row view of [list] that shows [text]. */
    private fun rowView(list: Activity, text: String) = Screens.rowView(list.window.decorView, text)

    /** Taps the row's "more" icon, then the tip's entry [id]. */
    private fun menu(list: Activity, course: String, id: Int): TextView {
        // The !! fails the test if no row shows the course.
        rowView(list, course)!!.findViewById<View>(R.id.ivMore).performClick()
        Screens.settle(300)
        val entry = list.findViewById<View>(R.id.tips).findViewById<TextView>(id)
        // The entry is clicked only when it is visible, but it is returned either way, so a caller
        // can assert that it is hidden.
        if (entry.visibility == View.VISIBLE) entry.performClick()
        Screens.settle(300)
        return entry
    }

    /** Opens the details of the plan of [course] by tapping its row (the host's course route is absent), then its edit screen. */
    private fun edit(list: Activity, course: String): Pair<PlanDetailsActivity, PlanEditActivity> {
        Screens.tapRow(list, course)
        val details = Screens.next(list) as PlanDetailsActivity
        // Two rows plus an "编辑" action mean the details have loaded and the plan can be edited.
        assertTrue(Screens.settle { Screens.rows(details).size == 2 && "编辑" in Screens.texts(details.window.decorView) })
        details.findViewById<View>(R.id.etv_right_title).performClick()
        val edit = Screens.next(details) as PlanEditActivity
        // A non-null currentPlan means the edit screen has loaded the plan.
        assertTrue(Screens.settle { edit.currentPlan != null })
        return details to edit
    }

    /** Taps the row showing [text] in the list of a dialog. */
    private fun tapIn(root: View, text: String) = Screens.rowViews(root).first { Screens.texts(it).contains(text) }.performClick()

    /** Taps [days] in the edit screen's repeat dialog, confirms it and saves the plan. */
    private fun tapRepeatDaysAndSave(edit: PlanEditActivity, vararg days: String) {
        edit.findViewById<View>(R.id.etvRepeat).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Days are tapped in the order given. The weekly test taps Wednesday first and still
        // expects the days stored in ascending order.
        days.forEach { tapIn(dialog.window!!.decorView, it) }
        dialog.findViewById<View>(R.id.ok).performClick()
        edit.findViewById<View>(R.id.tv_btn).performClick()
        // The edit screen finishing after save is the success sign.
        assertTrue(Screens.settle { edit.isFinishing })
    }

    /**
     * Pre-order list of the view and all its descendants, used to find the DatePicker inside the
     * picker dialog.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Null when no toast has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The plan as the stand-in holds it now (null once deleted). */
    private fun plan(id: String): JsonObject? {
        // Goes to the backend directly, bypassing the app, to see what was actually stored.
        val c = URL(HostApplication.server.url() + "life/course/getCourseLearningPlan").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{\"id\":\"$id\"}".toByteArray()) }
        val r = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        // A response whose success is false gives null, which the delete test relies on.
        return if (r["success"].asBoolean) r["models"].asJsonObject["resultVO"].asJsonObject else null
    }

    @Test
    fun listShowsThePlansAndFilters() {
        val list = openList()
        val rows = Screens.rows(list)
        // The rows are passed as the message, so a failure shows what was on screen.
        assertTrue(rows.toString(), rows.any { "Java 基础" in it && "已学9/10课时" in it && "90%" in it })
        assertTrue(rows.any { "安全生产管理" in it && "100%" in it })
        assertTrue(rows.any { "沟通技巧" in it && "16.7%" in it })
        // the filter: completed, then learning
        for ((position, shown, hidden) in listOf(Triple(2, "安全生产管理", "Java 基础"), Triple(1, "Java 基础", "安全生产管理"))) {
            list.findViewById<View>(R.id.etv_right_title).performClick()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            val lv = popup.contentView.findViewById<ListView>(R.id.lv_left)
            lv.performItemClick(lv.adapter.getView(position, null, lv), position, position.toLong())
            assertTrue(Screens.settle { Screens.rows(list).none { hidden in it } && Screens.rows(list).any { shown in it } })
        }
    }

    @Test
    fun completeSavesAt95AndRefusesAt50() {
        val list = openList()
        menu(list, "财务基础", R.id.tvComplete)
        // Refused with a toast, and P005's status stays "0".
        assertEquals("课程学习进度达到90%才能完成计划", toast())
        assertEquals("0", plan("P005")!!["status"].asString)

        menu(list, "质量管理体系", R.id.tvComplete)
        // Accepted this time, and P004's status becomes "1".
        assertTrue(Screens.settle { toast() == "计划已完成" })
        assertEquals("1", plan("P004")!!["status"].asString)
        // the row is now read-only: its menu offers only the details
        assertEquals(View.GONE, menu(list, "质量管理体系", R.id.tvComplete).visibility)
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.tips).findViewById<View>(R.id.tvViewDetails).visibility)
        // and its details offer no edit
        Screens.tapRow(list, "质量管理体系")
        val details = Screens.next(list)
        assertTrue(Screens.settle { Screens.rows(details).size == 2 })
        assertFalse(Screens.texts(details.window.decorView).contains("编辑"))
    }

    @Test
    fun weeklyRepeatIsSavedSortedAndShownInTheDetails() {
        val (details, edit) = edit(openList(), "项目管理实务")
        tapRepeatDaysAndSave(edit, "周三", "周一")
        val saved = plan("P006")!!
        assertEquals("1", saved["type"].asString)
        // Monday and Wednesday were tapped as Wednesday then Monday, and are stored as "2,4", in
        // ascending order.
        assertEquals("2,4", saved["taskExpression"].asString)
        assertTrue(saved["time"].asString, saved["time"].asString.matches(Regex("\\d\\d:\\d\\d")))
        // The details list the days in week order, together with the saved time.
        assertTrue(Screens.settle { Screens.rows(details).any { "周一,周三" in it && saved["time"].asString in it } })
    }

    @Test
    fun changingTheDaysKeepsTheRepeatTime() {
        tapRepeatDaysAndSave(edit(openList(), "Java 基础").second, "周五")
        // Changing only the days must keep the type "1" and the time "18:00".
        assertEquals(listOf("1", "18:00"), plan("P001")!!.let { listOf(it["type"].asString, it["time"].asString) })
    }

    @Test
    fun deleteAsksThenRemovesTheRow() {
        val list = openList()
        menu(list, "Android 开发入门", R.id.tvDelete)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // Waits until the row is gone. The backend then returns no plan for P007.
        assertTrue(Screens.settle { rowView(list, "Android 开发入门") == null })
        assertEquals(null, plan("P007"))
    }

    @Test
    fun editRefusesADateBeforeTodayAndAReminderAlreadyPast() {
        val list = openList()
        // P005 began five days ago: confirming that start date again is refused by the screen
        val edit = edit(list, "财务基础").second
        val start = edit.findViewById<ExplainTextView>(R.id.etvStartDate).value
        edit.findViewById<View>(R.id.etvStartDate).performClick()
        // the person turns the start day's wheel one row on (still a past day, wrapping or not) and confirms
        val picker = ShadowDialog.getLatestDialog()
        // The day wheel of the first DatePicker in the dialog.
        val day = views(picker.window!!.decorView).filterIsInstance<DatePicker>().first().getmDayPicker()
        // Measured so that its height is known before the drag distance is worked out.
        day.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The drag goes upward by a third of the wheel's measured height, which the test uses as
        // one row.
        val row = -day.measuredHeight / 3f
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to row, MotionEvent.ACTION_UP to row))
            // Down, move and up at the same x, starting at y 300, so the wheel sees a single
            // upward drag.
            day.onTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 300f + y, 0))
        picker.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请选择今天或今天以后的日期", toast())
        // The refused date is not applied, and the field keeps its earlier value.
        assertEquals(start, edit.findViewById<ExplainTextView>(R.id.etvStartDate).value)
        // P003's one-off reminder set to the current minute: the backend refuses it as earlier than now
        val edit3 = edit(list, "沟通技巧").second
        val reminder = edit3.findViewById<ExplainTextView>(R.id.etvDailyReminder)
        // The first tap clears the reminder to "未设置", and the second opens the time picker.
        reminder.performClick()
        assertEquals("未设置", reminder.value)
        reminder.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        edit3.findViewById<View>(R.id.tv_btn).performClick()
        assertTrue(Screens.settle { toast() == "提醒时间不能早于当前时间" })
        // After the refusal the button is enabled again and the screen stays open.
        assertTrue(edit3.findViewById<View>(R.id.tv_btn).isEnabled && !edit3.isFinishing)
        // The stored reminder time is unchanged.
        assertEquals("09:00", plan("P003")!!["time"].asString)
    }

    @Test
    fun addingAPlanForACourseThatHasOneIsRefused() {
        // the host app's route study/planEdit for a course without a plan id: L001 already has P001
        val intent = Intent(RuntimeEnvironment.getApplication(), PlanEditActivity::class.java)
                .putExtra("courseId", "L001").putExtra("inputSystem", "company")
                .putExtra("userId", "13800000004").putExtra("clientId", "900241")
        // Opens the edit screen with the explicit intent. There is no plan id, so saving would add
        // a new plan.
        val edit = Screens.open(PlanEditActivity::class.java, intent)
        edit.findViewById<View>(R.id.tv_btn).performClick()
        // The backend refuses a second plan for L001, and the screen stays open.
        assertTrue(Screens.settle { toast() == "该课程已存在学习计划" })
        assertFalse(edit.isFinishing)
    }
}
