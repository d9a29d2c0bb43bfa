/*
 * Shows the records in an ItemPool list, with an optional header row at the top. onHostReady must
 * run first, because it registers the SignItem row type and hands the adapter to the view.
 * loadRecords only fetches and passes the response to the view's showRecords. onRecordsLoaded is
 * the step that turns a response into rows.
 */
package com.lorsatix.ygzj.score.modules.study.sign.detail

import android.os.Bundle
import android.util.Log

import cn.nekocode.itempool.ItemPool

import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjList
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.work.study.SignRecordVo
import com.lorsatix.template.data.service.WorkService
import com.lorsatix.template.data.utils.work.WorkUtils
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.lorsatix.ygzj.score.modules.study.sign.SignPresenter
import com.lorsatix.ygzj.score.modules.study.sign.item.SignItem
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.RxUtils

/**
 * Loads one sign task's records (ygzjPxLearningSignService.getSignRecords, by the task's id) under
 * a header row showing the task itself. Paging and scrolling use SignPresenter's shared flags, as
 * SignDetailActivity reads them there.
 */
class SignDetailPresenter : BasePresenter<SignDetailContract.View>(), SignDetailContract.Presenter {

    /**
     * Holds the header row followed by the record rows; its adapter is the one the view shows.
     */
    var itemPool = ItemPool()
    /**
     * Kept, so a page-1 reload can put the header back after clearing.
     */
    var header: SignItem.VO? = null

    override fun onHostReady(host: SignDetailContract.View, savedInstanceState: Bundle?) {
        itemPool.addType(SignItem::class.java)
        // Called before any rows exist, so later notifyDataSetChanged calls reach the list.
        host.setAdapter(itemPool.adapter)
        SignPresenter.loaded = true
    }

    override fun addRecordHeader(record: SignRecordVo?) {
        if (record == null) return
        // An earlier header is removed first, so repeated calls leave exactly one.
        header?.let { itemPool.remove(it) }
        header = SignItem.VO.from(record, false)
        // header was just assigned, so it is non-null here.
        itemPool.add(0, header!!)
        itemPool.notifyDataSetChanged()
    }

    override fun loadRecords(params: WorkParams) {
        val map = WorkUtils.buildRequestParams("ygzjPxLearningSignService", "getSignRecords",
                params, LanguageUtil.getLanguageCode(context))
        // Runs only when the request completes after its value; an error goes to onError and never
        // reaches hideLoading4.
        disposable = WorkService.getSignRecords(map)
                .compose(RxUtils.getDefaultTransformer<YgzjResponse<YgzjList<SignRecordVo>>>())
                .doOnComplete { getHostView()?.hideLoading4() }
                .subscribe({
                    Log.i("签到详情数据===", "$it---")
                    // Passes on the whole response with the page it asked for; rows are built
                    // later in onRecordsLoaded.
                    getHostView()?.showRecords(params.page, it)
                }, { onError(it) })
    }

    override fun onRecordsLoaded(page: Int?, response: YgzjResponse<YgzjList<SignRecordVo>>?) {
        if (response?.op == true) {
            // Falls back to 1 when the server sends no page count, which makes paging stop after
            // the first page.
            SignPresenter.pageCount = response.pageCount ?: 1
            // Page 1 replaces the records; the header row stays first.
            if (page == 1) {
                itemPool.clear()
                header?.let { itemPool.add(it) }
            }
            // Example: page 1 with a header and 3 records leaves 4 rows; page 2 with 3 more makes
            // 7.
            response.result?.resultList?.forEach { itemPool.add(SignItem.VO.from(it, false)) }
            // With a header present the pool is never empty, so this only fires when there is no
            // header and page 1 came back empty.
            if (page == 1 && itemPool.isEmpty()) {
                getHostView()?.hideLoading()
            }
        } else {
            // A failed reply, or a null response, clears the list display only on the first page
            // when there is no header row to show.
            if (page == 1 && header == null) {
                getHostView()?.hideLoading()
            }
            // The server's message is preferred, and the d1hr_error string is the fallback.
            getHostView()?.showToast(response?.message ?: getString(R.string.d1hr_error))
        }
        // Runs on both branches, so header changes made before the load are drawn as well.
        itemPool.notifyDataSetChanged()
    }

    override fun onError(err: Throwable) {
        super.onError(err)
        // Errors without a message still show text to the user.
        getHostView()?.showMessage(err.message ?: "Unknown Error")
    }
}
