/*
 * Drives a paginated history list: once the host view is ready, it binds an item pool of
 * HistoryRecordItem rows to the view's adapter and routes row clicks to a demand page. loadData
 * then fetches one page from WorkService and appends it to the pool. Results pass through the
 * pendingItems buffer, and the pool is cleared only when page 1 arrives. pageCount and
 * scrollEnabled live in the companion object, so every instance shares them. Pikkel saves and
 * restores state in onCreate and onSaveInstanceState.
 */
package com.lorsatix.ygzj.score.modules.study.history

import android.os.Bundle
import android.os.Handler
import android.util.Log
import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.Item
import cn.nekocode.itempool.ItemPool
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.service.WorkService
import com.lorsatix.template.data.utils.work.WorkUtils
import com.lorsatix.ygzj.score.common.base.BaseActivity
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.lorsatix.ygzj.score.modules.study.history.item.HistoryRecordItem
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.RxUtils
import com.garrotra.nonview.router.Router
import io.reactivex.processors.BehaviorProcessor

class HistoryRecordPresenter: BasePresenter<HistoryRecordContract.View>(), HistoryRecordContract.Presenter, Pikkel by PikkelDelegate() {

    var itemPool = ItemPool()
    var viewProcessor = BehaviorProcessor.create<HistoryRecordContract.View>()
    private val handler = Handler()
    var pendingItems: ArrayList<HistoryRecordItem.VO>? = null

    var empId: String? = null
    var empNo: String? = null

    companion object {
        /**
         * Shared by all presenter instances; pageCount holds the page count from the last
         * successful response.
         */
        var pageCount = 1
        var scrollEnabled = false
    }
    override fun onHostReady(view: HistoryRecordContract.View, savedInstanceState: Bundle?) {

        viewProcessor.onNext(view)

        empId = arguments?.getString("empId")
        empNo = arguments?.getString("empNo")

        itemPool.addType(HistoryRecordItem::class.java)
        itemPool.onEvent(HistoryRecordItem::class.java) { event ->
            val data = event.data as HistoryRecordItem.VO
            when (event.type) {
                Item.CLICK_EVENT_TYPE -> {
                   // The deep link carries the employee arguments read above, the clicked row's id
                   // and the current language code; a null empId or empNo is joined in as the text
                   // "null".
                   Router.create("score://study/demand?empId=" + empId + "&empNo=" + empNo + "&id=" + data.id + "&language=" + LanguageUtil.getLanguageCode(context))
                            .open(context)
                }
            }
        }

        // loadData converts results only while this list is non-null, so a response that arrives
        // before onHostReady is dropped. The list starts empty, so the addAll below adds nothing.
        pendingItems = ArrayList()

        itemPool.addAll(pendingItems!!)

        view.setAdapter(itemPool.adapter)

        // scrollEnabled becomes true 200 ms after setup and is not reset in this class.
        handler.postDelayed({
            scrollEnabled = true
        }, 200)

    }

    /**
     * loadData
     *
     * @param parameters: 工单参数类
     */
    override fun loadData(parameters: WorkParams) {
        WorkService.listLearnHistory(WorkUtils.getD1hrRequest("ygzjPxCourseLearningService", "listHistoryLearningNeeds", parameters, LanguageUtil.getLanguageCode(BaseActivity.currentContext)))
                .compose(RxUtils.getDefaultTransformer())

                .doOnComplete { getHostView()?.finishLoading() }

                .subscribe({
                    Log.i("想学课程列表===","$it" + "---")

                    if(it.op == true) {
                        pageCount = StringUtils.getDefaultNum(it.pageCount)

                        // Page 1 starts a fresh list; any later page is appended to what the pool
                        // already holds.
                        if (parameters.page == 1) {
                            itemPool.clear()
                        }

                        it.result?.resultList?.let { list ->
                            pendingItems?.let { items ->
                                items.addAll(list.map { HistoryRecordItem.VO.fromLearnHistory(it) })
                                itemPool.addAll(pendingItems!!)
                                pendingItems?.clear()
                            }
                        }
                    }

                    // An empty first page hides the loading indicator; finishLoading runs
                    // separately in doOnComplete when the stream completes.
                    if(parameters.page == 1 && itemPool.size < 1) {
                        getHostView()?.hideLoading()
                    }

                    itemPool.notifyDataSetChanged()

                }, {
                    onError(it)
                })
    }

    /**
     * onError
     *
     * @param err: 异常
     */
    override fun onError(err: Throwable) {
        super.onError(err)
        // Falls back to "Unknown Error" when the throwable has no message.
        getHostView()?.showMessage(err.message ?: "Unknown Error")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the fields written by saveState below.
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

}
