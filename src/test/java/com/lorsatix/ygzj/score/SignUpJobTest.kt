/*
 * Checks the training registration list and its detail screen: listing, enrolling, refusal when a
 * class is full, and cancelling. list opens the list from its launcher row and waits for at least
 * three rows. details taps a row and expects the detail screen. quota and enrolled read the
 * detail's two status texts, and taken pulls the enrolled count out of a quota text. Counts are
 * compared with what the list showed before acting, and the enrolling test also waits for the list
 * to show the new count.
 */
package com.lorsatix.ygzj.score

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.lorsatix.ygzj.score.modules.study.signup.SignUpActivity
import com.lorsatix.ygzj.score.modules.study.signup.details.SignUpDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignUpJobTest {

    private fun list(): Activity {
        val list = Screens.launch("学习报名列表")
        assertTrue(list is SignUpActivity)
        // The rows load asynchronously; three is the fewest the tests below need.
        assertTrue(Screens.settle { Screens.rows(list).size >= 3 })
        return list
    }

    /**
     * first throws NoSuchElementException if no row contains the name, which fails the test.
     */
    private fun row(list: Activity, name: String) = Screens.rows(list).first { it.contains(name) }

    /** Opens the registration [name] from the list. */
    private fun details(list: Activity, name: String): Activity {
        Screens.tapRow(list, name)
        // Screens.next returns the screen the tap started, and it must be the detail screen.
        val details = Screens.next(list)
        assertTrue(details is SignUpDetailsActivity)
        return details
    }

    private fun quota(details: Activity) = details.findViewById<TextView>(R.id.tvTrainQuota).text.toString()
    private fun enrolled(details: Activity) = details.findViewById<TextView>(R.id.tvTrainEnrolled).text.toString()
    /**
     * Captures the digits between "已报名：" and "/": "已报名：3/3" gives 3. The !! throws if the text has
     * no such part, for example before the detail has loaded.
     */
    private fun taken(text: String) = Regex("已报名：(\\d+)/").find(text)!!.groupValues[1].toInt()

    @Test
    fun listShowsRegistrations() {
        val list = list()
        val rows = Screens.rows(list)
        // rows.toString() is the failure message, so a failing check prints every row.
        assertTrue(rows.toString(), rows.any { it.contains("新员工入职培训") && it.contains("讲师：王老师") && it.contains("地点：201培训室") && it.contains("/30") })
        assertTrue(rows.toString(), rows.any { it.contains("班组长能力提升") && it.contains("已报名：3/3") })
        assertTrue(rows.toString(), rows.any { it.contains("消防演练") })
    }

    @Test
    fun enrollingUpdatesDetailAndListCount() {
        val list = list()
        // The starting count comes from the list row, so the test does not depend on how many are
        // already enrolled.
        val before = taken(row(list, "新员工入职培训"))
        val details = details(list, "新员工入职培训")
        // Waiting for "/30" means the detail has loaded its quota before the status is read.
        assertTrue(Screens.settle { quota(details).contains("/30") })
        assertEquals("未报名", enrolled(details))
        val button = details.findViewById<Button>(R.id.btnEnroll)
        assertEquals("报名", button.text.toString())
        button.performClick()
        // Both the status text and the count must change, and the count must rise by exactly one.
        assertTrue(Screens.settle { enrolled(details) == "已报名" && taken(quota(details)) == before + 1 })
        // The same button now offers to cancel.
        assertEquals("取消报名", button.text.toString())
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast())
        // The list reloads through SignUpEvent.
        assertTrue(Screens.rows(list).toString(), Screens.settle { taken(row(list, "新员工入职培训")) == before + 1 })
    }

    @Test
    fun enrollingInAFullRegistrationShowsTheRefusal() {
        val details = details(list(), "班组长能力提升")
        // "3/3" shows the class is already full before the click.
        assertTrue(Screens.settle { quota(details).contains("3/3") })
        details.findViewById<Button>(R.id.btnEnroll).performClick()
        assertTrue(Screens.settle { ShadowToast.getTextOfLatestToast() == "报名人数已满" })
        // After the refusal, neither the status nor the quota has changed.
        assertEquals("未报名", enrolled(details))
        assertEquals("已报名：3/3", quota(details))
    }

    /** PX2024004 (this class's own) has 010178 enrolled: the button cancels (isEnroll "0"), not enrols again. */
    @Test
    fun cancellingAnEnrolmentFreesItsPlace() {
        val details = details(list(), "班前安全教育")
        // The class starts with 2 of 10 places taken, one of them this user's.
        assertTrue(Screens.settle { enrolled(details) == "已报名" && quota(details) == "已报名：2/10" })
        val button = details.findViewById<Button>(R.id.btnEnroll)
        assertEquals("取消报名", button.text.toString())
        button.performClick()
        // Cancelling frees one place: 2/10 becomes 1/10.
        assertTrue(Screens.settle { enrolled(details) == "未报名" && quota(details) == "已报名：1/10" })
        assertEquals("已取消报名", ShadowToast.getTextOfLatestToast())
        // The button offers to enrol again.
        assertEquals("报名", button.text.toString())
    }
}
