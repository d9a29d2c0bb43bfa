/*
 * Declares what the learn-list screen and its presenter provide to each other. The view takes an
 * adapter from the presenter, redraws single rows and reacts to search text, while the presenter
 * loads a list page for a given WorkParams.
 */
package com.lorsatix.ygzj.score.modules.study.learn.list

import android.support.v7.widget.RecyclerView
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.ygzj.score.common.base.IListView
import com.lorsatix.ygzj.score.common.base.IPresenter
import com.lorsatix.ygzj.score.modules.study.learn.list.item.LearnListItem

interface LearnListContract{

    interface View : IListView {

        fun hideLoading2()

        fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)

        fun updateItem(item: LearnListItem.VO)

        fun onSearch(keyWord: String)


        override fun showMessage(msg: String) {
            super.showMessage(msg)
        }
    }

    interface Presenter : IPresenter {

        fun loadList(params: WorkParams)

        override fun onError(err: Throwable) {
            super.onError(err)
        }
    }
}
