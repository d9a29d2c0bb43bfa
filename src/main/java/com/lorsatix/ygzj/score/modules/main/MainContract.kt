/*
 * Declares the main screen's view, which receives a list adapter and is told when loading ends,
 * and a presenter with no methods of its own.
 */
package com.lorsatix.ygzj.score.modules.main

import android.support.v7.widget.RecyclerView
import com.lorsatix.ygzj.score.common.base.IPresenter
import com.lorsatix.ygzj.score.common.base.IView

interface MainContract {

    interface View : IView {
        fun showAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)

        fun finishLoading()
    }

    interface Presenter : IPresenter
}
