/*
 * Fills the course list with placeholder items once the host view is ready and hands the resulting
 * adapter to the view. The latest view is kept in a BehaviorProcessor, which replays it to later
 * subscribers. A Pikkel delegate saves and restores tracked state across recreation. Scrolling is
 * controlled by a companion-object flag shared by every instance and by the fragment's layout
 * manager.
 */
package com.lorsatix.ygzj.score.modules.study.myCourse

import android.os.Bundle
import android.os.Handler

import cn.nekocode.itempool.ItemPool

import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.lorsatix.ygzj.score.modules.study.myCourse.item.MyCourseItem
import com.lorsatix.ygzj.score.modules.study.plan.edit.model.CourseInfo
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate

import io.reactivex.processors.BehaviorProcessor

class MyCoursePresenter : BasePresenter<MyCourseContract.View>(), MyCourseContract.Presenter, Pikkel by PikkelDelegate() {

    var itemPool = ItemPool()


    var viewProcessor = BehaviorProcessor.create<MyCourseContract.View>()

    /**
     * Created on the constructing thread's looper, so the delayed runnable runs on that thread.
     */
    private val handler = Handler()


    override fun onHostReady(view: MyCourseContract.View, savedInstanceState: Bundle?) {
        viewProcessor.onNext(view)

        itemPool.addType(MyCourseItem::class.java)

        // 0..10 is inclusive, so this adds eleven items, each wrapping an empty CourseInfo.
        for (i in 0..10) {
            itemPool.add(MyCourseItem.VO(CourseInfo()))
        }
        view.showAdapter(itemPool.adapter)

        // Unlock list scrolling shortly after the items are attached
        handler.postDelayed(object: Runnable {
            override fun run() {
                setScrollEnabled(true)
            }

        }, 200)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores Pikkel-tracked fields from the saved bundle; saveState writes them back.
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Held once per process, not per presenter, so after the first 200 ms unlock a new list
         * starts scrollable unless something sets it back to false.
         */
        private var scrollEnabled = false

        fun setScrollEnabled(scrollEnabled: Boolean) {
            this.scrollEnabled = scrollEnabled
        }

        fun isScrollEnabled() = scrollEnabled

    }
}
