/*
 * Declares the study plan list contract. The view is a list view that can show an empty state,
 * take an adapter, update one item, and react to clicks, long clicks and loaded pages. The
 * presenter exposes the current page index and loads plans from LifeParams.
 */
package com.lorsatix.ygzj.score.modules.study.plan

import android.support.v7.widget.RecyclerView
import com.lorsatix.template.data.DO.LifeListReponse
import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.DO.LifeResponse
import com.lorsatix.template.data.DO.work.study.StudyPlan
import com.lorsatix.ygzj.score.common.base.IListView
import com.lorsatix.ygzj.score.common.base.IPresenter
import com.lorsatix.ygzj.score.modules.study.plan.item.PlanItem

interface PlanContract {
    interface View : IListView {
        fun showEmpty()

        fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)

        /**
         * vo may be null; the plan's start date and read-only state come with the view that
         * triggered the update.
         */
        fun updateItem(view: android.view.View, comeDate: String, readOnly: Boolean, vo: PlanItem.VO?)

        /**
         * The view's click handler takes the same nullable VO that the presenter's onItemClick
         * receives.
         */
        fun onItemClick2(vo: PlanItem.VO?)

        /**
         * Both page and the response may be null, so implementations must handle a missing page
         * number or body.
         */
        fun onPlansLoaded(page: Int?, data: LifeResponse<LifeListReponse<List<StudyPlan>>>?)

        fun onItemLongClick(vo: PlanItem.VO?)

        fun setRefreshing(clearTip: Boolean)
    }

    interface Presenter : IPresenter {
        /**
         * Read-only to callers, so only the presenter advances the page.
         */
        val pageIndex: Int

        fun loadPlans(params: LifeParams)

        fun onItemClick(vo: PlanItem.VO?)

        /**
         * Mirrors the view's callback signature, letting the presenter pass a loaded page straight
         * through.
         */
        fun onPlansLoaded(page: Int?, data: LifeResponse<LifeListReponse<List<StudyPlan>>>?)

        fun onItemLongClick(vo: PlanItem.VO?)
    }
}
