/*
 * Opens the my-course screen through the router from the launcher, then checks its title, its two
 * tabs, the tab highlight colour, the slide to the second tab and that tab's list. Scrolling is
 * switched off through MyCoursePresenter before the screen opens, so the test can see the
 * presenter switch it back on. The pager is then stepped frame by frame until it rests on the
 * second page. tabs() walks the view tree to collect the indicator's title views.
 */
package com.lorsatix.ygzj.score

import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.garrotra.nonview.router.Router
import com.lorsatix.ygzj.score.modules.main.MainActivity
import com.lorsatix.ygzj.score.modules.study.myCourse.MyCourseFragment
import com.lorsatix.ygzj.score.modules.study.myCourse.MyCoursePresenter
import com.lorsatix.ygzj.score.modules.study.myCourse.index.MyCourseActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyCourseJobTest {

    @Test
    fun myCourseShowsItsTabsAndTheSecondTabsList() {
        val main = Screens.open(MainActivity::class.java)
        // Set before the screen opens, so the later wait proves the presenter itself enables
        // scrolling.
        MyCoursePresenter.setScrollEnabled(false)
        Router.create("score://study/myCourse").open(main)
        // The router starts the activity from `main`, where its shadow records the intent for
        // Screens.next.
        val screen = Screens.next(main) as MyCourseActivity
        assertTrue(Screens.texts(screen.window.decorView).contains("我的课程"))
        val strip = screen.findViewById<MagicIndicator>(R.id.magic_indicator)!!
        assertEquals(listOf("学习课程", "课程收藏"), Screens.texts(strip))
        // the presenter unlocks list scrolling 200 ms after it filled the list
        assertTrue(Screens.settle(1000) { MyCoursePresenter.isScrollEnabled() })

        fun tab(title: String) = tabs(strip).first { Screens.texts(it).contains(title) }
        fun blue(title: String) = tab(title).findViewById<TextView>(R.id.tv_title)!!.currentTextColor ==
                ContextCompat.getColor(screen, R.color.common_main_blue)
        assertTrue(blue("学习课程") && !blue("课程收藏"))

        tab("课程收藏").performClick()
        val pager = screen.findViewById<ViewPager>(R.id.mViewPager)!!
        // the pager slides to the page on each frame it draws
        Screens.settle(1000) { pager.computeScroll(); pager.scrollX == pager.width }
        assertEquals(1, pager.currentItem)
        assertTrue(blue("课程收藏") && !blue("学习课程"))
        val second = (pager.adapter as FragmentPagerAdapter).getItem(1) as MyCourseFragment
        // The fragment for page 1 was created with "type" 2.
        assertEquals(2, second.arguments!!.getInt("type"))
        // The page's left edge equals the pager's scroll, so this fragment's view is the one on
        // screen.
        assertEquals(pager.scrollX, second.view!!.left)
        val list = second.view!!.findViewById<RecyclerView>(R.id.mRecyclerView)!!
        assertEquals(11, list.adapter!!.itemCount)
        assertTrue(list.isShown && list.layoutManager!!.canScrollVertically())
        // Texts of the first row, joined with " | ".
        assertEquals("已学0/0课时 | 学习进度：0%", Screens.texts(list.getChildAt(0)).joinToString(" | "))
    }

    /**
     * Depth-first, so tabs come in view order. The children of a title view are not searched
     * further.
     */
    private fun tabs(root: View): List<View> = when (root) {
        is CommonPagerTitleView -> listOf(root)
        is android.view.ViewGroup -> (0 until root.childCount).flatMap { tabs(root.getChildAt(it)) }
        else -> emptyList()
    }
}
