/*
 * Drives the "我想学" flow from the launcher: it opens the learn screen, picks a course in the course
 * list, commits a need, and then finds that need in the history and its details. It also narrows
 * the course list by search and by category, and checks that a commit without a course is refused.
 * The lazy `main` launcher is the screen every flow starts from. Backend effects are checked by
 * counting rows through HostApplication.total, which asks the backend directly rather than going
 * through the app.
 */
package com.lorsatix.ygzj.score

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.evrotia.common.view.CategoryListPopup
import com.evrotia.common.widget.CenterChooseView
import com.evrotia.common.widget.CommonButton
import com.evrotia.common.widget.ExplainTextView
import com.evrotia.common.widget.TitleInputView
import com.lorsatix.ygzj.score.modules.main.MainActivity
import com.lorsatix.ygzj.score.modules.study.history.HistoryRecordActivity
import com.lorsatix.ygzj.score.modules.study.history.details.DemandActivity
import com.lorsatix.ygzj.score.modules.study.learn.LearnActivity
import com.lorsatix.ygzj.score.modules.study.learn.list.LearnListActivity
import com.lorsatix.ygzj.score.modules.study.learn.widget.LearnView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LearnJobTest {

    /**
     * Lazy, so the launcher opens only when a test first needs it. JUnit makes a new instance for
     * each test, so each test opens its own launcher.
     */
    private val main by lazy { Screens.open(MainActivity::class.java) }

    /** The learn screen opened from the launcher, kept with its controller so it can be paused and resumed. */
    private fun openLearn() = run {
        Screens.tapRow(main, "我想学")
        // Builds the activity from the launcher's last started intent instead of using
        // Screens.next, so the test keeps the controller and can pause and resume the screen
        // around the course list.
        val controller = Robolectric.buildActivity(LearnActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        // The learn type showing "线上学习" is taken as the sign that the screen is ready. The default
        // 4000 ms limit applies.
        Screens.settle { controller.get().findViewById<ExplainTextView>(R.id.etvLearnType).value == "线上学习" }
        controller
    }

    private fun launch(row: String) = Screens.launch(row, main)

    /** How many learning needs the backend holds for the employee. */
    private fun needCount(empId: String) = HostApplication.total("service=ygzjPxCourseLearningService&method=listHistoryLearningNeeds&empId=$empId")

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        Screens.settle(300)
    }

    /** Taps the row of a popup list that shows [text]. */
    private fun pick(lv: ListView, text: String) {
        // Builds a fresh view for each position to read its texts. `first` throws if no row shows
        // the text, which fails the test.
        val i = (0 until lv.adapter.count).first { Screens.texts(lv.adapter.getView(it, null, lv)).contains(text) }
        // Passing the position as the id fires the list's item-click listener as a tap would.
        lv.performItemClick(lv.adapter.getView(i, null, lv), i, i.toLong())
        Screens.settle(300)
    }

    @Test
    fun committedNeedShowsInHistoryAndDetails() {
        val learn = openLearn()
        val screen = learn.get()
        assertEquals("线上学习", screen.findViewById<ExplainTextView>(R.id.etvLearnType).value)
        // pick a course in the course list
        screen.findViewById<TitleInputView>(R.id.tdvLearnCourse).findViewById<View>(R.id.rl_title).performClick()
        // Pausing mirrors the learn screen leaving the foreground while the course list is on top.
        // The resume after the pick lets the screen read back the choice.
        learn.pause()
        val list = Screens.next(screen)
        assertTrue(list is LearnListActivity)
        Screens.settle { Screens.rows(list).any { it.contains("沟通技巧") } }
        // Reads the first list's children directly, because the pick is made by tapping the row's
        // ivSelected view, not the row itself.
        val row = Screens.lists(list.window.decorView)[0].let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
                .first { Screens.texts(it).contains("沟通技巧") }
        row.findViewById<View>(R.id.ivSelected).performClick()
        // The right title acts as confirm and is expected to finish the list screen.
        click(list, R.id.etv_right_title)
        assertTrue(list.isFinishing)
        learn.resume()
        assertEquals("沟通技巧", screen.findViewById<TitleInputView>(R.id.tdvLearnCourse).value)
        // The pick must reach the request as well as the label, carrying the id L004.
        assertEquals("L004", screen.findViewById<LearnView>(R.id.learnView).getLearnRequest().courseId)
        screen.findViewById<TitleInputView>(R.id.tdvRemark).etDescription.setText("想系统学习")
        val date = screen.findViewById<ExplainTextView>(R.id.etvLearnStartDate).value
        // The start date defaults to 18:00 on some day. It is kept to match the expected-time line
        // in the details.
        assertTrue(date, date.endsWith(" 18:00"))
        screen.findViewById<CommonButton>(R.id.commonButton).btn.performClick()
        // Waits for the commit round trip; the screen finishing is the only success sign checked.
        Screens.settle { screen.isFinishing }
        assertTrue(screen.isFinishing)

        // the history link of a new learn screen lists the need; a tap opens its details
        val again = openLearn().get()
        click(again, R.id.etv_right_title)
        val history = Screens.next(again)
        assertTrue(history is HistoryRecordActivity)
        Screens.settle { Screens.rows(history).isNotEmpty() }
        assertTrue(Screens.rows(history)[0], Screens.rows(history)[0].contains("沟通技巧"))
        Screens.tapRow(history, "沟通技巧")
        val demand = Screens.next(history)
        assertTrue(demand is DemandActivity)
        Screens.settle { Screens.rows(demand).isNotEmpty() }
        val details = Screens.rows(demand)[0]
        // The details row joins texts with " | " as rows() does, which is why the remark appears
        // as "备注： | 想系统学习".
        listOf("沟通技巧", "简介：职场沟通的基本方法", "学习方式：线上学习", "期望上课时间：$date", "备注： | 想系统学习").forEach { assertTrue(details, details.contains(it)) }
    }

    @Test
    fun courseListNarrowsBySearchAndCategory() {
        val list = launch("想学课程列表")
        Screens.settle { Screens.rows(list).size > 5 }
        // The settle waits for more than 5 rows, and exactly 6 are then expected. drop(1) leaves
        // the first row out of each course-name comparison, so 3 rows after the search means two
        // courses.
        assertEquals(6, Screens.rows(list).size)
        list.findViewById<EditText>(R.id.etSearch).setText("管理")
        Screens.settle { Screens.rows(list).size == 3 }
        assertEquals(listOf("安全生产管理", "项目管理实务"), Screens.rows(list).drop(1))
        // 管理类 > 通用管理 keeps only the managing course of that sub-category
        click(list, R.id.view_center_choose)
        // The category chooser is a popup window, so it is read from the application's shadow, not
        // from the activity's views.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as CategoryListPopup<*, *>
        assertTrue(popup.isShowing)
        pick(popup.leftListView, "管理类")
        pick(popup.rightListView, "通用管理")
        Screens.settle { Screens.rows(list).size == 2 }
        assertEquals(listOf("项目管理实务"), Screens.rows(list).drop(1))
        assertEquals("通用管理", list.findViewById<CenterChooseView>(R.id.view_center_choose).tvName.text.toString())
        // the code's own 'unlimited' entry heads the categories and lifts the filter
        click(list, R.id.view_center_choose)
        // Position 0 of the left list must be "不限".
        assertTrue(Screens.texts(popup.leftListView.adapter.getView(0, null, popup.leftListView)).contains("不限"))
        pick(popup.leftListView, "不限")
        Screens.settle { Screens.rows(list).size == 3 }
        assertEquals(listOf("安全生产管理", "项目管理实务"), Screens.rows(list).drop(1))
    }

    @Test
    fun commitWithoutLessonNameSendsNothing() {
        // Counts employee 000625's needs before the attempt. An unchanged count at the end shows
        // no need was stored.
        val before = needCount("000625")
        val learn = openLearn().get()
        val commit = learn.findViewById<CommonButton>(R.id.commonButton)
        commit.btn.performClick()
        Screens.settle(500)
        // The refusal comes only as a toast, and the screen stays open.
        assertEquals("请选择想学课程", ShadowToast.getTextOfLatestToast())
        assertFalse(learn.isFinishing)
        // The button must stay enabled so the person can pick a course and try again.
        assertTrue(commit.btn.isEnabled)
        assertEquals(before, needCount("000625"))
    }
}
