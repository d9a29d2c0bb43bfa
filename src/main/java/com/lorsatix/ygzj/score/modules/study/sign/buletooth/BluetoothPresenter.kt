/*
 * Shows a selectable list of Bluetooth devices in an ItemPool, narrows it by a search string and
 * submits the chosen device through WorkService. onHostReady must run first: it reads userId,
 * clientId and comeDate from the arguments, registers the item type and its click handler, and
 * gives the pool's adapter to the view. updateDeviceList rebuilds both allItems, the unfiltered
 * master list, and the pool. searchDevice removes non-matching rows from the pool and refills it
 * from allItems when the filter is empty. The selection lives in the companion object, so every
 * instance of this presenter shares it.
 */
package com.lorsatix.ygzj.score.modules.study.sign.buletooth

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log

import cn.nekocode.itempool.Item
import cn.nekocode.itempool.ItemPool

import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.study.TBlueToothInfo
import com.lorsatix.template.data.service.WorkService
import com.lorsatix.template.data.utils.work.WorkUtils
import com.lorsatix.ygzj.score.common.base.BaseActivity
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.lorsatix.ygzj.score.common.utils.pinyin.FirstLetterUtil
import com.lorsatix.ygzj.score.modules.study.sign.SignPresenter
import com.lorsatix.ygzj.score.modules.study.sign.buletooth.item.BluetoothInfoItem
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.IntentUtils
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.RxUtils
import com.evrotia.common.utils.log.AppLog

import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor

class BluetoothPresenter : BasePresenter<BluetoothContract.View>(), BluetoothContract.Presenter,
    Pikkel by PikkelDelegate() {

    override fun onHostReady(view: BluetoothContract.View, savedInstanceState: Bundle?) {
        // viewProcessor is a BehaviorProcessor, so subscribers added later still receive this view
        // as its latest value.
        viewProcessor.onNext(view)

        userId = IntentUtils.getBundleString(arguments, "userId")
        clientId = IntentUtils.getBundleString(arguments, "clientId")
        comeDate = IntentUtils.getBundleString(arguments, "comeDate")

        itemPool.addType(BluetoothInfoItem::class.java)
        itemPool.onEvent(BluetoothInfoItem::class.java) {
            val vo = it.data as BluetoothInfoItem.VO
            // Item.CLICK_EVENT_TYPE: an item was selected; move the selection mark to it
            if (it.type == Item.CLICK_EVENT_TYPE) {
                // First unmark the previous selection, but only if it is still in the pool;
                // indexOf gives -1 when it was filtered out or replaced, and then nothing is
                // changed.
                if (selectedItem != null) {
                    val index = itemPool.indexOf(selectedItem)
                    if (index != -1) {
                        val item = itemPool[index] as BluetoothInfoItem.VO
                        item.selected = false
                        itemPool.notifyItemChanged(index)
                    }
                }
                selectedItem = vo
                getHostView()?.enableSubmitButton()
                // selectedItem is set and the submit button enabled even if the clicked VO cannot
                // be found in the pool.
                val index = itemPool.indexOf(selectedItem)
                if (index != -1) {
                    val item = itemPool[index] as BluetoothInfoItem.VO
                    item.selected = true
                    itemPool.notifyItemChanged(index)
                }
            }
        }
        // The pool starts empty; rows arrive only through updateDeviceList.
        allItems = ArrayList()
        itemPool.addAll(allItems!!)
        view.setAdapter(itemPool.adapter)
        // scrollEnabled is set 200 ms after the view is created, not immediately.
        handler.postDelayed({
            scrollEnabled = true
        }, 200)
    }

    /**
     * Unmarks the selected row on screen but leaves selectedItem set.
     */
    override fun refresh() {
        if (selectedItem != null) {
            val index = itemPool.indexOf(selectedItem)
            if (index != -1) {
                val item = itemPool[index] as BluetoothInfoItem.VO
                item.selected = false
                itemPool.notifyItemChanged(index)
            }
        }

    }

    override fun submitWork(parameters: WorkParams) {
        try {
            val requestParam = WorkUtils.getD1hrRequest(
                "ygzjPxLearningSignService",
                "saveBluetoothDevice",
                parameters,
                LanguageUtil.getLanguageCode(BaseActivity.currentContext)
            )

            // The saveBluetoothDevice request is sent through deleteSignRecord, and doOnTerminate
            // hides the loading indicator after either success or error.
            WorkService.deleteSignRecord(requestParam)
                .compose(RxUtils.getDefaultTransformer())
                .doOnTerminate {
                    getHostView()?.hideLoading3()
                }
                .subscribe(Consumer {
                    // Marks SignPresenter for refresh only after a successful save.
                    SignPresenter.needRefresh = true
                    Log.i("学习签到时间记录列表数据===", it.toString() + "---")
                    getHostView()?.onSaveResult(it)
                }, Consumer {
                    onError(it)
                })
        } catch (e: Exception) {
            // An exception thrown while building or subscribing only hides the loading indicator;
            // no message is shown.
            getHostView()?.hideLoading3()
        }
    }

    override fun updateDeviceList(deviceList: ArrayList<TBlueToothInfo>?) {
        try {
            // A null or empty list returns early, so the current rows and selection stay as they
            // were.
            if (CollectionUtils.isListEmpty(deviceList)) {
                return
            }

            val voList = deviceList?.map {
                BluetoothInfoItem.VO.fromInfo(it).apply {
                    // Selection is carried over by name: if the selected VO is named "A", the new
                    // VO named "A" is marked, even though it is a different object; two null names
                    // also count as equal.
                    selected = if (selectedItem != null) TextUtils.equals(
                        this.name,
                        selectedItem?.name
                    ) else false
                }
            } as ArrayList<BluetoothInfoItem.VO>

            // Both lists are refilled from the same VOs so that an empty search can later restore
            // the full list.
            allItems?.clear()
            itemPool.clear()
            if (!CollectionUtils.isListEmpty(voList)) {
                allItems?.addAll(voList)
                itemPool.addAll(allItems!!)
                itemPool.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    override fun searchDevice(filterStr: String) {
        if (!TextUtils.isEmpty(filterStr)) {
            // toList() makes a copy, so removing from the pool inside the loop does not change the
            // collection being iterated. Each search removes rows from what is already shown, so a
            // second non-empty filter cannot bring back rows that an earlier one removed.
            itemPool.toList().forEach {
                if (it is BluetoothInfoItem.VO) {
                    // A VO with a null name never matches and is removed.
                    val name = it.name
                    if (name == null || (!name.contains(filterStr) && !FirstLetterUtil.matchFirstLetter(
                            name,
                            filterStr
                        ))
                    ) {
                        itemPool.remove(it)
                    }
                }
            }
        } else {
            // On an empty filter the pool is cleared only when allItems has entries, then refilled
            // from it; allItems!! throws if allItems is still null.
            if (!CollectionUtils.isListEmpty(allItems)) {
                itemPool.clear()
            }
            itemPool.addAll(allItems!!)
        }
        itemPool.notifyDataSetChanged()
    }

    override fun onError(err: Throwable) {
        // Runs the interface's default onError first, then shows the message, or "Unknown Error"
        // when it is null.
        super<BluetoothContract.Presenter>.onError(err)
        getHostView()?.showMessage(err.message ?: "Unknown Error")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // restoreState and saveState come from PikkelDelegate through interface delegation.
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    var itemPool = ItemPool()
    var allItems: ArrayList<BluetoothInfoItem.VO>? = null

    var userId: String? = null
    var clientId: String? = null
    var comeDate: String? = null

    var viewProcessor = BehaviorProcessor.create<BluetoothContract.View>()

    private val handler = Handler()

    companion object {
        // Companion fields are static, so their values outlive any single presenter instance.
        var selectedItem: BluetoothInfoItem.VO? = null
        var scrollEnabled: Boolean = false

        var refreshFlag: Boolean? = null

        var mode: Int = 1
    }
}
