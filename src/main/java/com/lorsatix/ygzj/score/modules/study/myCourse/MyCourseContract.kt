/*
 * Declares the view and presenter pair for the course list: the view receives a ready adapter and
 * is told when loading ends.
 */
package com.lorsatix.ygzj.score.modules.study.myCourse

import android.support.v7.widget.RecyclerView

import com.lorsatix.ygzj.score.common.base.IListView
import com.lorsatix.ygzj.score.common.base.IPresenter

interface MyCourseContract {
    interface View : IListView {
        fun showAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)

        fun finishLoading()
    }

    interface Presenter : IPresenter
}
