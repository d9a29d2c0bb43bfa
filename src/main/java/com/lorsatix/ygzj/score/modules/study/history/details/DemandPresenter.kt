/*
 * Loads one learning-need record for the detail screen and keeps it in an ItemPool whose adapter
 * the view displays. onHostReady registers the DemandItem type, hands the pool's adapter to the
 * view and turns on the shared scroll flag after a short delay. Each loadHistoryRecordDetails call
 * replaces the shown record with the new response and refreshes the adapter. Errors reach the view
 * as a message, which also ends its refresh.
 */
package com.lorsatix.ygzj.score.modules.study.history.details

import android.os.Bundle
import android.os.Handler
import android.util.Log
import cn.nekocode.itempool.ItemPool
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.service.WorkService
import com.lorsatix.template.data.utils.work.WorkUtils
import com.lorsatix.ygzj.score.common.base.BaseActivity
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.lorsatix.ygzj.score.modules.study.history.details.item.DemandItem
import com.lorsatix.ygzj.score.modules.study.myCourse.MyCoursePresenter
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.RxUtils
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import java.util.TreeMap

class DemandPresenter : BasePresenter<DemandContract.View>(), DemandContract.Presenter, Pikkel by PikkelDelegate() {

    /**
     * A BehaviorProcessor replays the latest view to any later subscriber.
     */
    var viewSubject = BehaviorProcessor.create<DemandContract.View>()
    var itemPool = ItemPool()

    private val handler = Handler()

    /**
     * Remembers the record now in the pool, so a new response can remove it before adding its own.
     */
    var currentItem: DemandItem.VO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onHostReady(view: DemandContract.View, savedInstanceState: Bundle?) {
        viewSubject.onNext(view)

        itemPool.addType(DemandItem::class.java)

        view.showAdapter(itemPool.adapter)

        // The Handler belongs to the looper of the thread that built this presenter; scrolling
        // stays blocked for these 200 ms.
        handler.postDelayed({
            MyCoursePresenter.setScrollEnabled(true)
        }, 200)
    }

    override fun loadHistoryRecordDetails(parameters: WorkParams) {
        // The request bundles a service name, method name, the screen's parameters and the
        // language code of the current context.
        val params: TreeMap<String, Any> = WorkUtils.getD1hrRequest("ygzjPxCourseLearningService", "getLearningNeed",parameters,LanguageUtil.getLanguageCode(BaseActivity.currentContext))

        WorkService.getLearnHistory(params)
            .compose(RxUtils.getDefaultTransformer())
            .doOnComplete { getHostView()?.finishRefreshing() }
            .subscribe(Consumer {
                Log.i("想学课程详情===",it.toString() + "---")
                // When op is false or null, the old record stays, but the adapter is still
                // notified below.
                if (it.op == true) {
                    currentItem?.let {
                        itemPool.remove(it)
                    }

                    it.result?.resultMp?.also { studyCourseVO ->
                        currentItem = DemandItem.VO.fromLearnHistory(studyCourseVO)
                        itemPool.add(currentItem)
                    }
                }
                itemPool.notifyDataSetChanged()
            }, Consumer(this::onError))
    }

    override fun onError(err: Throwable) {
        super.onError(err)

        // A throwable with no message still produces text, "Unknown Error".
        getHostView()?.showMessage(err.message ?: "Unknown Error")
    }

    companion object {

        var needsRefresh: Boolean = false

    }

}
