/*
 * Checks that the Robolectric run uses a ScoreApplication, that the launcher shows its rows,
 * including the study rows named here, and that tapping "考试列表" opens ExaminationListActivity.
 */
package com.lorsatix.ygzj.score

import com.lorsatix.ygzj.score.app.ScoreApplication
import com.lorsatix.ygzj.score.modules.main.MainActivity
import com.lorsatix.ygzj.score.modules.study.examination.list.ExaminationListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainLauncherTest {

    @Test
    fun launcherShowsItsRowsAndOpensOne() {
        assertTrue(RuntimeEnvironment.getApplication() is ScoreApplication)
        val main = Screens.open(MainActivity::class.java)
        val rows = Screens.rows(main)
        // Counts only the rows of shown lists that rows() can lay out.
        assertEquals(14, rows.size)
        assertTrue(rows.containsAll(listOf("考试列表", "学习计划列表", "学习签到", "学习报名列表", "我想学")))
        assertTrue(Screens.launch("考试列表", main) is ExaminationListActivity)
    }
}
