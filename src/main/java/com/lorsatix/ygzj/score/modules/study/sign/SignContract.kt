/*
 * Pairs a presenter that loads sign records from WorkParams and handles each loaded page with a
 * view that shows the adapter, the records and a single record, and ends loading. SignActivity
 * implements View and hands showRecords straight back to onRecordsLoaded.
 */
package com.lorsatix.ygzj.score.modules.study.sign

import android.support.v7.widget.RecyclerView

import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjList
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.work.study.SignRecordVo
import com.lorsatix.ygzj.score.common.base.IListView
import com.lorsatix.ygzj.score.common.base.IPresenter

/**
 * @desc 签到
 */
interface SignContract {
    interface Presenter : IPresenter {
        fun loadRecords(param: WorkParams)
        fun onRecordsLoaded(page: Int?, response: YgzjResponse<YgzjList<SignRecordVo>>?)
        /**
         * SignActivity takes its page size from Api.pageSize and never calls this.
         */
        fun getPageSize(): Int
    }

    interface View : IListView {
        fun showAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)
        fun showRecords(page: Int?, response: YgzjResponse<YgzjList<SignRecordVo>>?)
        fun showSignRecord(signRecord: SignRecordVo?)
        fun finishLoading()
    }
}
