/*
 * Drives the exam screens end to end under Robolectric, the way a person would: tapping rows,
 * paging the question pager, clicking options and typing answers. The helpers build on each other.
 * examList opens the list and waits for both tabs; openPaper opens a row and gets past the intro
 * card; page brings a question into view and lays out its option rows, which choose, chosen and
 * type then use. Steps that later assertions depend on are followed by Screens.settle with a
 * condition on the loaded data.
 */
package com.lorsatix.ygzj.score

import android.app.Activity
import android.graphics.Color
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.lorsatix.ygzj.score.modules.main.MainActivity
import com.lorsatix.ygzj.score.modules.study.examination.fragment.ExaminationListFragment
import com.lorsatix.ygzj.score.modules.study.examination.list.ExaminationListActivity
import com.lorsatix.ygzj.score.modules.study.examination.score.ScoreActivity
import com.lorsatix.ygzj.score.modules.study.examination.testpaper.TestPaperActivity
import com.lorsatix.ygzj.score.modules.study.examination.testpaper.holder.MyPagerViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Exams through the real screens and the backend stand-in: the launcher row 考试列表 (employee 000288:
 * E004/E005 are only read, E006 is submitted, E007 needs all answers and is only saved), and the rows
 * 试卷, 测试 and 成绩 (employee 000724).
 */
@RunWith(RobolectricTestRunner::class)
class ExamJobTest {

    private fun examList(): Activity {
        val list = Screens.launch("考试列表")
        // The launcher row must open the exam list itself, not some other screen.
        assertTrue(list is ExaminationListActivity)
        // The two tabs load separately. Waiting for rows in each keeps later tab reads from seeing
        // an empty list.
        Screens.settle { tab(list, "0").isNotEmpty() && tab(list, "1").isNotEmpty() }
        return list
    }

    /** The rows of the tab with request status [status] ("0" unfinished, "1" finished). */
    private fun tab(list: Activity, status: String): List<String> {
        // Tabs are told apart by their status field, not by their place in the fragment list.
        val f = (list as AppCompatActivity).supportFragmentManager.fragments
                .filterIsInstance<ExaminationListFragment>().first { it.status == status }
        // A fragment with no view yet counts as having no rows.
        return Screens.rows(f.view ?: return emptyList(), shownOnly = false)
    }

    /** Opens the exam row [name] of the list and, when the intro card shows, presses "begin". */
    private fun openPaper(list: Activity, name: String): Activity {
        Screens.tapRow(list, name)
        val paper = Screens.next(list)
        assertTrue(paper is TestPaperActivity)
        val intro = paper.findViewById<View>(R.id.rlScoreInfo)
        // Papers with an intro card show it first, and others go straight to the pager, so either
        // sign means the paper has loaded.
        Screens.settle { intro.visibility == View.VISIBLE || paper.findViewById<ViewPager>(R.id.mViewPager).adapter != null }
        // The intro card's commonButton starts the answering.
        if (intro.visibility == View.VISIBLE) paper.findViewById<View>(R.id.commonButton).performClick()
        Screens.settle(300)
        return paper
    }

    /** The rows (option views) of question page [index], after paging there as a person swipes. */
    private fun page(paper: Activity, index: Int): List<View> {
        paper.findViewById<ViewPager>(R.id.mViewPager).currentItem = index
        var rows: List<View> = emptyList()
        Screens.settle {
            val pager = paper.findViewById<ViewPager>(R.id.mViewPager)
            // The pager keeps neighbouring pages as children in no fixed order, so the holder is
            // found by its pageIndex rather than by its position.
            val holder = (0 until pager.childCount).map { pager.getChildAt(it).tag }
                    .filterIsInstance<MyPagerViewHolder>().firstOrNull { it.pageIndex == index }
            val rv = holder?.recyclerView
            if (rv != null) {
                // An exact layout of 1080 by 20000 makes the RecyclerView create every option row,
                // not only the rows a normal screen would show.
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
                rv.layout(0, 0, 1080, 20000)
                rows = (0 until rv.childCount).map { rv.getChildAt(it) }
            }
            // Retries until the page's holder exists and has rows.
            rows.isNotEmpty()
        }
        return rows
    }

    private fun choose(paper: Activity, index: Int, vararg options: String) {
        val rows = page(paper, index)
        // Each option clicks the first row whose texts contain it. Several options on one page
        // select several answers.
        options.forEach { o -> rows.first { Screens.texts(it).contains(o) }.performClick() }
        Screens.settle(200)
    }

    /** The options of page [index] shown as chosen. */
    private fun chosen(paper: Activity, index: Int): List<String> = page(paper, index)
            .filter { it.findViewById<TextView>(R.id.tvAnswerTitle)?.currentTextColor == Color.WHITE }
            .map { it.findViewById<EditText>(R.id.etAnswerContent).text.toString() }

    /** Types [texts] into the page's answer fields in order, one key at a time. */
    private fun type(paper: Activity, index: Int, vararg texts: String) {
        val fields = page(paper, index).mapNotNull { it.findViewById<EditText>(R.id.etAnswerContent) }
        texts.forEachIndexed { i, t ->
            fields[i].requestFocus()
            // Appending one character at a time fires the field's text watchers once per key, as
            // real typing would.
            t.forEach { c -> fields[i].text.append(c) }
        }
        Screens.settle(200)
    }

    @Test
    fun listShowsTheExamsInTheirTabsAndOpensThem() {
        val list = examList()
        val open = tab(list, "0")
        val done = tab(list, "1")
        // Each exam must appear in exactly one tab, unfinished or finished.
        assertTrue(open.any { it.contains("安全培训考试") && it.contains("未完成") && it.contains("学前") })
        assertTrue(done.any { it.contains("Java 基础测验") && it.contains("25分") && it.contains("不合格") })
        assertFalse(open.any { it.contains("Java 基础测验") })
        assertFalse(done.any { it.contains("安全培训考试") })

        // Tapping a finished exam opens its score, not the paper.
        Screens.tapRow(list, "Java 基础测验")
        val score = Screens.next(list)
        assertTrue(score is ScoreActivity)
        Screens.settle { Screens.rows(score).size > 1 }
        assertTrue(Screens.rows(score)[0].startsWith("Java 基础测验 | 最终得分 | 25 | 答对1/4题（总分100/及格60） | 不合格"))
    }

    @Test
    fun answeringAndSubmittingShowsTheScoreTheServerComputed() {
        val list = examList()
        val paper = openPaper(list, "消防安全复训")
        // Pages 0 to 4 take choices and pages 5 and 6 take typed text. Page 5 has two blanks,
        // which are filled in order.
        choose(paper, 0, "拨打119报警")
        choose(paper, 1, "装饰")
        choose(paper, 2, "安全帽", "防护手套", "护目镜")
        choose(paper, 3, "错误")
        choose(paper, 4, "正确")
        type(paper, 5, "绿色", "119")
        type(paper, 6, "先断电再急救")
        // The multiple-choice page keeps all three selections.
        assertEquals(listOf("安全帽", "防护手套", "护目镜"), chosen(paper, 2))

        // the answer sheet, then its submit button and the confirmation
        paper.findViewById<View>(R.id.etv_right_title).performClick()
        Screens.settle(200)
        assertEquals(View.VISIBLE, paper.findViewById<View>(R.id.rlAnswerSheet).visibility)
        assertTrue(Screens.texts(paper.window.decorView).contains("答题卡"))
        // The submit text sits inside CbCommit, so the view is found by its text and the first
        // match is clicked.
        ArrayList<View>().also { paper.findViewById<View>(R.id.CbCommit).findViewsWithText(it, "提交试卷", View.FIND_VIEWS_WITH_TEXT) }[0].performClick()
        Screens.settle { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        Screens.settle { shadowOf(paper).peekNextStartedActivity() != null }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())

        // the stand-in graded 10 + 0 + 20 + 10 + 10 + 2×10 (the essay waits for a marker) = 70 of 100
        val score = Screens.next(paper)
        assertTrue(score is ScoreActivity)
        Screens.settle { Screens.rows(score).size > 1 }
        val rows = Screens.rows(score)
        assertTrue(rows[0], rows[0].contains("消防安全复训 | 当前得分 | 70 | 答对5/7题（总分100/及格60） | 合格"))
        // The single-choice group shows 10 of its 20 points, from one right answer out of two.
        assertTrue(rows.contains("单选题 | 10 | 答对1/2题，共20分"))
        assertTrue(rows.contains("问答题 | ？ | 答对0/1题，共20分"))

        // ExaminationListEvent: the list moves the exam to the finished tab
        Screens.settle { tab(list, "0").none { it.contains("消防安全复训") } }
        // Pages the list to the finished tab before waiting for the moved exam to appear there.
        list.findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
        Screens.settle { tab(list, "1").any { it.contains("消防安全复训 | 70分") && it.contains("合格") } }
        assertTrue(tab(list, "1").any { it.contains("消防安全复训 | 70分") })
        assertFalse(tab(list, "0").any { it.contains("消防安全复训") })
    }

    @Test
    fun launcherRowsOpenThePaperAndTheScore() {
        val main = Screens.open(MainActivity::class.java)
        // For each launcher row, the option text expected on the third row of the first page.
        val options = mapOf("试卷" to "拨打119报警", "测试" to "class")
        for ((row, title) in listOf("试卷" to "安全培训课程考试", "测试" to "Java 基础测验")) {
            Screens.tapRow(main, row)
            val paper = Screens.next(main)
            // Both papers must stop at their intro card, which shows the title and the full marks.
            Screens.settle { paper.findViewById<View>(R.id.rlScoreInfo).visibility == View.VISIBLE }
            assertEquals(title, paper.findViewById<TextView>(R.id.tvTitle).text.toString())
            assertEquals("100", paper.findViewById<TextView>(R.id.tvFullMarks).text.toString())
            // The third row's texts are the option letter followed by the option text.
            assertEquals("A | ${options[row]}", Screens.texts(page(paper, 0)[2]).joinToString(" | "))
        }
        Screens.tapRow(main, "成绩")
        val score = Screens.next(main)
        Screens.settle { Screens.rows(score).size > 1 }
        assertTrue(Screens.rows(score)[0].startsWith("Java 基础测验 | 最终得分 | 75 |"))

        // the answers: the blank's "println" is one of the accepted "println;print", so it is marked right
        score.findViewById<View>(R.id.etv_right_title).performClick()
        val answers = Screens.next(score)
        val blank = page(answers, 3).first { it.findViewById<View>(R.id.ivTrueFlase) != null }
        // The blank's mark icon must be the true icon, checked by the drawable's resource id.
        assertEquals(R.mipmap.ic_answer_true, shadowOf(blank.findViewById<ImageView>(R.id.ivTrueFlase).drawable).createdFromResId)
    }

    @Test
    fun submitWithARequiredQuestionUnansweredIsStoppedAndSavedAnswersComeBack() {
        val list = examList()
        var paper = openPaper(list, "Java 必答测验")
        // Question 1 is left unanswered, which blocks the submit below.
        choose(paper, 0, "class")
        choose(paper, 2, "正确")
        // Page 3 is only visited, not answered.
        page(paper, 3)
        paper.findViewById<View>(R.id.tvCommit).performClick()
        Screens.settle(300)
        assertEquals("请完成所有题目后再提交", ShadowToast.getTextOfLatestToast())
        // No confirmation dialog appears and no next screen starts, because the check stops the
        // submit before it asks.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertNull(shadowOf(paper).peekNextStartedActivity())

        // Saving keeps the answers and closes the paper.
        paper.findViewById<View>(R.id.tvSave).performClick()
        Screens.settle { paper.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // The list refreshes and shows the exam as in progress.
        Screens.settle { tab(list, "0").any { it.contains("Java 必答测验") && it.contains("进行中") } }
        paper = openPaper(list, "Java 必答测验")
        // Reopening the paper restores the saved choices on pages 0 and 2.
        assertEquals(listOf("class"), chosen(paper, 0))
        assertEquals(listOf("正确"), chosen(paper, 2))
    }
}
