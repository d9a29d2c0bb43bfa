/*
 * Declares the study-plan detail contract: the presenter fetches a plan from LifeParams and is
 * handed the response and the plan inside it, while the list view shows the response, takes the
 * adapter to display and is told to end its refresh.
 */
package com.lorsatix.ygzj.score.modules.study.plan.details

import android.support.v7.widget.RecyclerView

import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.DO.LifeResponse
import com.lorsatix.template.data.DO.LifeResultReponse
import com.lorsatix.template.data.DO.work.study.StudyPlan
import com.lorsatix.ygzj.score.common.base.IListView
import com.lorsatix.ygzj.score.common.base.IPresenter

interface PlanDetailsContract {

    interface Presenter : IPresenter {

        fun requestPlan(requestParams: LifeParams)

        fun handleResponse(response: LifeResponse<LifeResultReponse<StudyPlan>>?)

        /**
         * PlanDetailsActivity passes null here when the response, its models or resultVO is
         * missing.
         */
        fun handlePlan(studyPlan: StudyPlan?)
    }

    interface View : IListView {
        /**
         * 展示学习计划
         */
        fun showPlanDetails(response: LifeResponse<LifeResultReponse<StudyPlan>>?)

        /**
         * 展示adapter
         */
        fun showAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)

        /**
         * The view calls it to end the pull-to-refresh state.
         */
        fun finishRefresh2()
    }
}
