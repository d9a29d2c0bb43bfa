/*
 * Drives the week-day picker: it builds seven weekday items, shows them through an ItemPool
 * adapter, and on each select event toggles the tapped item in a selection set. The set and
 * editMode live in the companion object, so every instance shares them and they outlive one visit,
 * letting a later visit show earlier picks. onHostReady registers the item type, ensures the set
 * exists, builds and adds the items, attaches the event handler, and only then gives the adapter
 * to the view.
 */
package com.lorsatix.ygzj.score.modules.study.plan.edit.cycle

import android.content.Context
import android.os.Bundle
import android.util.Log
import cn.nekocode.itempool.Item
import cn.nekocode.itempool.ItemEventHandler
import cn.nekocode.itempool.ItemPool
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.lorsatix.ygzj.score.modules.study.plan.edit.cycle.item.RepeatedCycleItem
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.log.AppLog
import io.reactivex.processors.BehaviorProcessor
import java.util.ArrayList
import java.util.LinkedHashSet

class RepeatedCyclePresenter : BasePresenter<RepeatedCycleContract.View>(), RepeatedCycleContract.Presenter, Pikkel by PikkelDelegate() {

    companion object {
        var editMode: Boolean = false
        /**
         * Insertion order follows tap order, not weekday order; it stays null until the first
         * onHostReady.
         */
        var selectedDatas: LinkedHashSet<RepeatedCycleItem.VO>? = null

        /**
         * Returns an empty list when context or its resources are null.
         */
        fun buildWeekItems(context: Context?): ArrayList<RepeatedCycleItem.VO> {
            var data: Array<out String>? = null
            val resources = context?.resources
            if (null != context && null != resources)
                data = resources.getStringArray(R.array.week_num_str)

            val datas: ArrayList<RepeatedCycleItem.VO> = arrayListOf()
            if (data != null) {
                try {
                    datas.apply {
                        add(RepeatedCycleItem.VO(id = 2, title = data[0], sort = 1, isSelected = false))
                        add(RepeatedCycleItem.VO(id = 3, title = data[1], sort = 2, isSelected = false))
                        add(RepeatedCycleItem.VO(id = 4, title = data[2], sort = 3, isSelected = false))
                        add(RepeatedCycleItem.VO(id = 5, title = data[3], sort = 4, isSelected = false))
                        add(RepeatedCycleItem.VO(id = 6, title = data[4], sort = 5, isSelected = false))
                        add(RepeatedCycleItem.VO(id = 7, title = data[5], sort = 6, isSelected = false))
                        // id is sort % 7 + 1, so sort 1 gets id 2 and sort 7 wraps to id
                        // 1.
                        add(RepeatedCycleItem.VO(id = 1, title = data[6], sort = 7, isSelected = false))
                    }
                } catch (e: Exception) {
                    // With fewer than seven strings the indexing throws; the error is logged and
                    // the items added so far are kept, so an array of five gives ids 2 to 6.
                    AppLog.logException(e)
                }
            }
            return datas
        }

    }

    /**
     * Null until onHostReady; used to turn a tapped item into its adapter position.
     */
    var items: ArrayList<RepeatedCycleItem.VO>? = null
    var itemPool: ItemPool = ItemPool()
    var viewProcessor: BehaviorProcessor<RepeatedCycleContract.View> = BehaviorProcessor.create()

    override fun onHostReady(view: RepeatedCycleContract.View, bundle: Bundle?) {
        viewProcessor.onNext(view)
        itemPool.addType(RepeatedCycleItem::class.java)
        // Inside run, this is the nullable set; when CollectionUtils reports it empty a new set is
        // assigned, so an earlier non-empty selection is kept.
        selectedDatas.run { ->
            if (CollectionUtils.isCollectionEmpty(this)) selectedDatas = LinkedHashSet()
        }
        // Days kept from an earlier visit reuse their selected instances.
        items = ArrayList(RepeatedCyclePresenter.buildWeekItems(context).map { built ->
            selectedDatas?.firstOrNull { it.id == built.id } ?: built
        })
        // items was assigned just above, so the !! cannot fail here; a day reused from the set
        // keeps its isSelected value.
        itemPool.addAll(items!!)
        itemPool.onEvent(RepeatedCycleItem::class.java, ItemEventHandler {
            val data = it.data as RepeatedCycleItem.VO
            val type = it.type
            // Event Item.CLICK_EVENT_TYPE is ignored; event 100 toggles the clicked item's selection.
            when (type) {
                Item.CLICK_EVENT_TYPE -> {
                }
                RepeatedCycleItem.selectCode -> {
                    // Null only when items is null, and the refresh then targets position 0.
                    val index = items?.indexOf(data)
                    val selectedIndex = selectedDatas?.indexOf(data)
                    Log.i("hashCode===", "${data.hashCode()}---$data")
                    selectedDatas?.forEach {
                        Log.i("selectData===", "${it.hashCode()}---$it")
                    }
                    Log.i("selectedDatas===", "${selectedDatas.toString()}---")
                    // Membership goes by VO's equals: absent means add, otherwise remove; with a
                    // null set, selectedIndex is null and the remove call is skipped.
                    if (null != selectedIndex && selectedIndex == -1)
                        selectedDatas?.add(data)
                    else
                        selectedDatas?.remove(data)

                    data.isSelected = !data.isSelected
                    itemPool.notifyItemChanged(index ?: 0)
                    Log.i("选择周期===", "${selectedDatas.toString()}---")
                }
                else -> {

                }
            }
        })
        val adapter = itemPool.adapter
        // The adapter reaches the view only after the pool is filled and the handler attached.
        view.setAdapter(adapter)

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        restoreState(bundle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }
}
