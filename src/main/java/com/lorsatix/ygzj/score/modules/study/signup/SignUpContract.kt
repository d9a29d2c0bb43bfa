/*
 * Declares both sides of the training registration list: the presenter loads a page of
 * registrations from WorkParams, and the view receives the list adapter and a signal that loading
 * finished.
 */
package com.lorsatix.ygzj.score.modules.study.signup

import android.support.v7.widget.RecyclerView

import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.ygzj.score.common.base.IListView
import com.lorsatix.ygzj.score.common.base.IPresenter

/**
 * @desc 培训报名列表
 */
interface SignUpContract {
    interface Presenter : IPresenter {
        fun loadRegistrations(params: WorkParams)
    }

    interface View : IListView {
        fun showAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)
        fun finishLoading()
    }
}
