/*
 * Ties the history screen to its presenter: the view takes the list adapter and ends loading
 * spinners, and the presenter loads one page per WorkParams.
 */
package com.lorsatix.ygzj.score.modules.study.history

import android.support.v7.widget.RecyclerView

import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.ygzj.score.common.base.IListView
import com.lorsatix.ygzj.score.common.base.IPresenter

interface HistoryRecordContract {

    interface View : IListView{

        fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)

        fun finishLoading()

        override fun showWarning(msg: String) {
            super.showWarning(msg)
        }
    }

    interface Presenter : IPresenter {
        fun loadData(params: WorkParams)
    }
}
