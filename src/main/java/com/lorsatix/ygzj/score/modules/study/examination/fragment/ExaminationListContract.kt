/*
 * Defines the view/presenter pair for a paged exam list. The view accepts a list adapter and a
 * completion signal that may carry a new total page count, and the presenter loads exams for a set
 * of work parameters or takes an updated exams object.
 */
package com.lorsatix.ygzj.score.modules.study.examination.fragment

import android.support.v7.widget.RecyclerView
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.study.Examinations
import com.lorsatix.ygzj.score.common.base.IListView
import com.lorsatix.ygzj.score.common.base.IPresenter

interface ExaminationListContract {
    /**
     * 考试列表视图
     */
    interface View : IListView {
        /**
         * 绑定列表适配器
         */
        fun bindAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)

        /**
         * 结束刷新或加载，pages 为 -1 时不更新总页数
         */
        fun finishLoading(pages: Int)
    }

    /**
     * 考试列表业务类
     */
    interface Presenter : IPresenter {
        /**
         * 加载考试信息
         */
        fun loadExaminations(params: WorkParams)

        /**
         * 更新考试信息
         */
        fun updateExaminations(examinations: Examinations?)
    }
}
