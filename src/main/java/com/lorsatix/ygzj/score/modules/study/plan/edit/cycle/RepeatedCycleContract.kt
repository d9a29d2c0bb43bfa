/*
 * Connects the repeated-cycle screen and its presenter: the presenter hands a built adapter to the
 * view and adds nothing to IPresenter.
 */
package com.lorsatix.ygzj.score.modules.study.plan.edit.cycle

import android.support.v7.widget.RecyclerView
import com.lorsatix.ygzj.score.common.base.IPresenter
import com.lorsatix.ygzj.score.common.base.IView

interface RepeatedCycleContract {
    interface View : IView {
        fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)

    }

    interface Presenter : IPresenter
}
