/*
 * Shows a paged list of learning sign-in records and reacts to taps on them. onHostReady reads the
 * employee identifiers, registers the row type and its event handler, and hands the pool's adapter
 * to the view. loadRecords fetches one page and passes the response to the view. onRecordsLoaded
 * merges a page into the pool. The companion fields hold the load flag and page count for every
 * instance. onHostReady must run first, because it creates items.
 */
package com.lorsatix.ygzj.score.modules.study.sign

import android.os.Bundle
import android.os.Handler
import android.util.Log
import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.Item
import cn.nekocode.itempool.ItemPool
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjList
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.work.study.SignRecordVo
import com.lorsatix.template.data.service.WorkService
import com.lorsatix.template.data.utils.json.PaperUtil
import com.lorsatix.template.data.utils.work.WorkUtils
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseActivity
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.lorsatix.ygzj.score.modules.study.sign.detail.SignDetailActivity
import com.lorsatix.ygzj.score.modules.study.sign.item.SignItem
import com.evrotia.common.easy.utils.ToastUtils
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.IntentUtils
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.RxUtils
import com.evrotia.common.utils.log.AppLog
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor

class SignPresenter : BasePresenter<SignContract.View>(), SignContract.Presenter, Pikkel {

    /**
     * Holds the rows on screen. Its adapter is handed to the view once and refreshed after each
     * page.
     */
    var itemPool = ItemPool()
    var viewProcessor = BehaviorProcessor.create<SignContract.View>()
    private val handler = Handler()

    var empNo: String? = null
    var empId: String? = null
    /**
     * Mirrors the pool's rows. It stays null until onHostReady, so the items?. calls before then
     * do nothing.
     */
    var items: ArrayList<SignItem.VO>? = null
    /**
     * Overwritten on every row event before the event type is checked.
     */
    var selectedItem: SignItem.VO? = null

    override fun onHostReady(view: SignContract.View, savedInstanceState: Bundle?) {
        viewProcessor.onNext(view)
        empNo = IntentUtils.getBundleString(arguments, "empNo")
        empId = IntentUtils.getBundleString(arguments, "empId")

        itemPool.addType(SignItem::class.java)
        itemPool.onEvent(SignItem::class.java) { event ->
            selectedItem = (event.data as SignItem.VO)
            // This is a nullable cast, so the SIGN_CLICK_CODE branch may pass null to the view.
            val sign = selectedItem?.source as SignRecordVo?
            when (event.type) {

                // open the record's detail page
                Item.CLICK_EVENT_TYPE -> {
                    // This cast is non-null, unlike sign above, and empId and empNo go to the
                    // detail page as read from the arguments.
                    SignDetailActivity.start(context!!, selectedItem?.source as SignRecordVo, empId, empNo)
                }
                // hand the clicked record to the view
                SignItem.SIGN_CLICK_CODE -> {
                    getHostView()?.showSignRecord(sign)
                }
            }

        }

        items = ArrayList()

        itemPool.addAll(items!!)
        view.showAdapter(itemPool.adapter)
        // Sets loaded 200 ms after setup whether or not a page has arrived. A successful fetch
        // also sets it.
        handler.postDelayed({ loaded = true }, 200)
    }

    /**
     * The request names the service and method and carries the current language code.
     * finishLoading runs only on completion, so an error goes through onError alone.
     */
    override fun loadRecords(parameters: WorkParams) {
        WorkService
                .listSignRecords(WorkUtils.getD1hrRequest("ygzjPxLearningSignService", "listLearningSign", parameters, LanguageUtil.getLanguageCode(BaseActivity.currentContext)))
                .compose(RxUtils.getDefaultTransformer())
                .doOnComplete { getHostView()?.finishLoading() }
                .subscribe(Consumer {
                    loaded = true
                    Log.i("学习签到列表数据===", "$it---")
                    // The requested page number goes with the response, so the receiver can tell a
                    // first page from a later one.
                    getHostView()?.showRecords(parameters.page, it)
                }, Consumer {
                    onError(it)
                })
    }

    override fun onRecordsLoaded(page: Int?, datas: YgzjResponse<YgzjList<SignRecordVo>>?) {
        if (datas?.op == true) {
            try {

                // The interval is stored before the list is touched. A failure here is logged and
                // does not block the update.
                PaperUtil.getInstance(context).write("intervalDuaByMin", StringUtils.P(datas.result?.intervalDuaByMin))

            } catch (e: Exception) {
                AppLog.logException(e)
            }
            // Stored in the companion, so the value is shared across instances.
            pageCount = StringUtils.getDefaultNum(datas?.pageCount)
            // Page 1 replaces the list and later pages append. Two pages of 10 records leave 20
            // rows.
            if (page == 1) {
                itemPool.clear()
                items?.clear()
            }
            if (!CollectionUtils.isListEmpty(datas?.result?.resultList)) {
                val arrayList = datas?.result?.resultList?.map { SignItem.VO.from(it) } as ArrayList<SignItem.VO>
                itemPool.addAll(arrayList)
                items?.addAll(arrayList)
            } else if (page == 1) {
                getHostView()?.hideLoading()
            }
        } else {
            if (page == 1) {
                getHostView()?.hideLoading()
            }
            // Uses the server's message, or the generic error string when it is absent.
            ToastUtils.showShort(datas?.message ?: getString(R.string.d1hr_error))
        }
        // Runs on every path, including failure, so the adapter always matches the pool.
        itemPool.notifyDataSetChanged()

    }

    /**
     * Returns the rows loaded so far, not a per-request size: 20 after two pages of 10.
     */
    override fun getPageSize(): Int {
        return itemPool.size
    }

    override fun onError(error: Throwable) {
        // The interface's default handler runs before the message is shown.
        super<SignContract.Presenter>.onError(error)
        getHostView()?.showMessage(error.message ?: "Unknown Error")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun getPikkelState() = pikkelDelegate.getPikkelState()

    override fun restoreState(savedInstanceState: Bundle?) = pikkelDelegate.restoreState(savedInstanceState)

    override fun saveState(outState: Bundle?) = pikkelDelegate.saveState(outState)

    override fun <T> bindState(initialValue: T) = pikkelDelegate.bindState(initialValue)

    /**
     * Initialised at construction, so the Pikkel overrides above can use it although it is
     * declared after them.
     */
    private val pikkelDelegate = PikkelDelegate()

    companion object {
        // These fields are shared by all instances and outlive any single presenter.
        var loaded = false
        var pageCount = 1
        var needRefresh: Boolean? = null
    }
}
