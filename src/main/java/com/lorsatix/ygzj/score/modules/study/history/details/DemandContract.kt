/*
 * Defines both sides of the detail screen: the presenter takes request parameters, and the view
 * receives the list adapter and is told when refreshing ends.
 */
package com.lorsatix.ygzj.score.modules.study.history.details

import android.support.v7.widget.RecyclerView
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.ygzj.score.common.base.IPresenter
import com.lorsatix.ygzj.score.common.base.IView

interface DemandContract {

    interface Presenter : IPresenter {
        fun loadHistoryRecordDetails(parameters: WorkParams)
    }

    interface View : IView {
        fun showAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)

        fun finishRefreshing()
    }

}
