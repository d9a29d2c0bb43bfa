/*
 * Checks under Robolectric that MyCourseActivity's presenter and the first tab fragment's
 * presenter are found as fragments tagged with their class names, that each reports its host as
 * its view, and that a value bound into a presenter's Pikkel state survives activity recreation.
 * The local helper functions look everything up again after `recreate`, because the instances
 * change; Kept wraps a presenter so the test can write and read a `bindState` field through it.
 * Each settle lets posted main-looper work run before the checks.
 */
package com.lorsatix.ygzj.score

import com.evrotia.common.pikkel.Pikkel
import com.lorsatix.ygzj.score.modules.study.myCourse.MyCourseFragment
import com.lorsatix.ygzj.score.modules.study.myCourse.MyCoursePresenter
import com.lorsatix.ygzj.score.modules.study.myCourse.index.MyCourseActivity
import com.lorsatix.ygzj.score.modules.study.myCourse.index.MyCourseIndexPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FrameworkTest {

    /** A field kept in a presenter's Pikkel state, as a presenter's own `by bindState` field is. */
    private class Kept(presenter: Pikkel) : Pikkel by presenter {
        /**
         * Defaults to 1. The test writes 3 through one Kept and reads 3 through a new Kept around
         * the new presenter, so the value must live in the presenter's Pikkel state and not in the
         * Kept object.
         */
        var page: Int by bindState(1)
    }

    @Test
    fun presentersAreMadeByTheFactoryBoundReadyAndKeepTheirStateOverRecreation() {
        val screen = Robolectric.buildActivity(MyCourseActivity::class.java).setup()
        // Lets posted work, such as the tab's list load, run for up to 300 ms before any fragment
        // is looked up.
        Screens.settle(300)
        // the factory keeps each presenter as a head-less fragment under its class name
        fun presenter() = screen.get().supportFragmentManager
                .findFragmentByTag(MyCourseIndexPresenter::class.java.name) as MyCourseIndexPresenter
        fun listPresenter(f: MyCourseFragment) = f.childFragmentManager
                .findFragmentByTag(MyCoursePresenter::class.java.name) as MyCoursePresenter
        fun firstTab() = screen.get().supportFragmentManager.fragments.filterIsInstance<MyCourseFragment>().first()
        val first = presenter()
        assertSame(screen.get(), first.getHostView())
        assertSame(screen.get(), first.viewSubject.value)   // onHostReady reached with its view
        val tab = firstTab()
        assertSame(tab, listPresenter(tab).getHostView())
        // MyCourseJobTest expects the same 11 items on the second tab.
        assertEquals(11, listPresenter(tab).itemPool.size)  // the fragment's presenter filled its list
        Kept(first).page = 3

        // Destroys and rebuilds the activity, so presenter() and firstTab() must be called again
        // after this.
        screen.recreate()
        Screens.settle(300)
        val second = presenter()
        // A new instance is required, so reading 3 at the next check proves the state was restored
        // rather than kept in the same object.
        assertNotSame(first, second)
        assertSame(screen.get(), second.viewSubject.value)
        assertEquals(3, Kept(second).page)
        val tab2 = firstTab()
        assertNotSame(tab, tab2)
        assertSame(tab2, listPresenter(tab2).getHostView())
    }
}
