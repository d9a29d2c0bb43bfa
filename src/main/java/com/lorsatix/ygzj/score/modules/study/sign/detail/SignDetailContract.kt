/*
 * Contract between the sign-detail screen and its presenter. The presenter gives the view an
 * adapter, passes the raw responses to showRecords, and turns responses into rows in
 * onRecordsLoaded.
 */
package com.lorsatix.ygzj.score.modules.study.sign.detail

import android.support.v7.widget.RecyclerView

import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjList
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.work.study.SignRecordVo
import com.lorsatix.ygzj.score.common.base.IListView
import com.lorsatix.ygzj.score.common.base.IPresenter

/**
 * @desc 签到详情: the task as header, then its sign records
 */
interface SignDetailContract {
    interface Presenter : IPresenter {
        /**
         * A null record is ignored, and a second call replaces the first header.
         */
        fun addRecordHeader(record: SignRecordVo?)
        fun loadRecords(params: WorkParams)
        /**
         * page 1 resets the rows; any other page appends.
         */
        fun onRecordsLoaded(page: Int?, response: YgzjResponse<YgzjList<SignRecordVo>>?)
    }

    interface View : IListView {
        fun showRecords(page: Int?, response: YgzjResponse<YgzjList<SignRecordVo>>?)
        /**
         * Receives the ItemPool adapter once, when the host is ready.
         */
        fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)
        /**
         * Called when the records request completes.
         */
        fun hideLoading4()
    }
}
