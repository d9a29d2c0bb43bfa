/*
 * Builds and drives an ItemPool-backed RecyclerView list whose position 0 is a search row,
 * followed by one row per loaded entry and, when a first page comes back empty, an empty-state
 * row. onHostReady must run first: it registers the row types, adds the search row, wires click
 * events and hands the pool's adapter to the view. loadList then fetches a page through
 * WorkService and either replaces or appends rows. Single selection lives in companion fields
 * shared by every instance, and multi-selection lives in selectedItems.
 */
package com.lorsatix.ygzj.score.modules.study.learn.list

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.ItemEvent
import cn.nekocode.itempool.ItemEventHandler
import cn.nekocode.itempool.ItemPool
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.service.WorkService
import com.lorsatix.template.data.utils.work.WorkUtils
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseActivity
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.lorsatix.ygzj.score.common.constants.DataManager
import com.lorsatix.ygzj.score.modules.study.learn.list.item.EmptyItem
import com.lorsatix.ygzj.score.modules.study.learn.list.item.LearnListItem
import com.lorsatix.ygzj.score.modules.study.learn.list.item.SearchItem
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.RxUtils
import com.evrotia.common.utils.log.AppLog
import io.reactivex.processors.BehaviorProcessor
import kotlin.properties.ReadWriteProperty

class LearnListPresenter : BasePresenter<LearnListContract.View>(), LearnListContract.Presenter, Pikkel {
    /**
     * Because these values sit in the companion, they are shared by every presenter instance and
     * outlive a single screen. onHostReady resets the selection from DataManager.
     */
    companion object {
        var keepSelection = false;//是否记住选中的
        var lastSelectedItem: LearnListItem.VO? = null  //记录上一次的选择
        var selectedItems: LinkedHashSet<LearnListItem.VO>? = null  //方便管理选中的列表
        var currentSelectedItem: LearnListItem.VO? = null  //当前选中的条目
        var pageCount = 1//页数
    }

    /**
     * Mirrors the list rows in itemPool in the same order. The search row occupies pool position
     * 0, so a VO at items index i sits at pool position i + 1.
     */
    var items: ArrayList<LearnListItem.VO>? = null

    var searchItem: SearchItem.VO? = null
    var emptyItem: EmptyItem.VO? = null
    var searchKeyWord: String? = null

    private val pikkelDelegate = PikkelDelegate()
    var itemPool = ItemPool()
    /**
     * A BehaviorProcessor keeps the latest view, so later subscribers receive the host view that
     * onHostReady pushed.
     */
    var viewProcessor = BehaviorProcessor.create<LearnListContract.View>()


    override fun onHostReady(view: LearnListContract.View, saveInstanceState: Bundle?) {
        viewProcessor.onNext(view)
        lastSelectedItem = DataManager.getLearnListItem()
        currentSelectedItem = DataManager.getLearnListItem()
        // A fresh set is created on each host attach, so multi-selections do not carry over,
        // unlike the single-selection fields above.
        selectedItems = LinkedHashSet()
        // Row types are registered before any item of that type is added to the pool.
        itemPool.addType(SearchItem::class.java)
        itemPool.addType(LearnListItem::class.java)
        itemPool.addType(EmptyItem::class.java)

        searchItem = SearchItem.VO(context?.getString(R.string.search) , object : SearchItem.Callback {
            override fun onTextChanged(keyWord: String) {
                // The keyword is stored so that rows loaded later by loadList get it as their
                // highlight keyword.
                searchKeyWord = keyWord
                getHostView()?.onSearch(keyWord)
            }


        })
        emptyItem = EmptyItem.VO()
        // Added before the list rows, which puts the search row at position 0 and gives every row
        // index its +1 offset.
        itemPool.add(searchItem)
        itemPool.onEvent(LearnListItem::class.java, object : ItemEventHandler {

            override fun onEvent(event: ItemEvent) {
                try {
                    val vo = event.data as LearnListItem.VO
                    Log.i("点击===", event.type.toString() + "---" + vo)
                    when (event.type) {
                        LearnListItem.EVENT_SELECT -> {  //单选条目记录 ,上一次选中变为没选中
                            // This is read before the previous row is cleared, because when the
                            // tapped row is that previous row, the clearing below resets this same
                            // flag.
                            val wasSelected = vo.isSelected
                            var lastSelectIndex = -1 //用索引来确定上一次选中是否显示
                            if (lastSelectedItem != null && items?.indexOf(lastSelectedItem!!) != -1) {
                                // For example, if lastSelectedItem is items[0], it sits at pool
                                // position 1.
                                lastSelectIndex = items?.indexOf(lastSelectedItem!!)!! + 1
                                val lastSelectedVo = itemPool.get(lastSelectIndex) as LearnListItem.VO
                                lastSelectedVo.isSelected = false //去掉上次选中的
                            }
                            val curIndex = items!!.indexOf(vo) + 1
                            Log.i("选中当前===", lastSelectIndex.toString() + "---" + curIndex + "---" + vo + "---" + lastSelectedItem + "---" + wasSelected)
                            // Tapping a different row selects it and redraws the old row. Tapping
                            // the same row flips its captured state. With items [A, B, C] and A
                            // selected, tapping C gives indices 1 and 3, so C is selected. Tapping
                            // A again gives 1 and 1, so A becomes unselected.
                            if(lastSelectIndex!=curIndex){
                                vo.isSelected = true
                                itemPool.notifyItemChanged(lastSelectIndex)
                            }else{
                                vo.isSelected = !wasSelected
                            }
                            itemPool.notifyItemChanged(curIndex)
                            // A select records the row, and a deselect clears the recorded
                            // selection.
                            if (vo.isSelected) {  //选中
                                currentSelectedItem = vo
                                Log.i("当前选中===", curIndex.toString() + "---" + currentSelectedItem + "---")
                                lastSelectedItem = vo
                            } else {
                                currentSelectedItem = null
                                lastSelectedItem = null
                            }
                            //更新view
                            getHostView()?.updateItem(vo)

                        }
                        // The toggle is decided by membership in selectedItems, not by the row's
                        // flag, so any number of rows can be selected at once.
                        LearnListItem.EVENT_TITLE -> {  //多选条目切换
                            val curIndex = items!!.indexOf(vo) + 1
                            if (selectedItems?.contains(vo) == true) {
                                selectedItems?.remove(vo)
                                vo.isSelected = false
                                itemPool.notifyItemChanged(curIndex)
                            } else {
                                selectedItems?.add(vo)
                                vo.isSelected = true
                                itemPool.notifyItemChanged(curIndex)
                                selectedItems?.add(vo)
                            }
                            Log.i("当前选中===", curIndex.toString() + "---" + vo + "---")

                        }

                    }


                } catch (e: Exception) {
                    AppLog.logException(e)
                }
            }

        })
        // Starts with no list rows. Rows only appear once loadList returns data.
        items = arrayListOf()
        itemPool.addAll(items!!)
        val adapter = itemPool.getAdapter()
        view.setAdapter(adapter)
    }


    override fun loadList(params: WorkParams) {
        // The request is named by a service and method pair, together with the current language
        // code.
        val requestMap = WorkUtils.buildRequestParams("ygzjPxCourseLearningService",
                "listPxCourseManager", params, LanguageUtil.getLanguageCode(
                BaseActivity.currentContext))

        // The empty-state row is taken out before loading, so new rows are never appended after
        // it. It is added back below only if page 1 is empty.
        itemPool.remove(emptyItem)
        WorkService.listPxCourses(requestMap).compose(RxUtils.getDefaultTransformer()).doOnComplete {
            // This runs only when the stream completes. On an error, the onError path below runs
            // instead.
            getHostView()?.hideLoading2()
        }.subscribe({ response ->
            Log.i("想学课程列表===", response.toString() + "---")
            // Rows change only when the response reports success. Otherwise the current rows stay
            // as they are.
            if (response.op == true) {
                pageCount =  StringUtils.getDefaultNum(response.pageCount)
                // Page 1 replaces everything: the old rows are dropped from both the pool and
                // items before the new ones are added. Later pages append.
                if (params.page == 1) {
                    itemPool.removeAll(items!!)
                    items?.clear()
                }
                if (response.result!=null && response.result!!.resultList!=null) {
                    val list = response.result!!.resultList
                    var vos = ArrayList<LearnListItem.VO>()
                    list?.let {
                        it.forEach { item ->
                            val vo = LearnListItem.VO.fromLearn(item)
                            //高亮显示搜索词
                            vo.keyword = StringUtils.P(searchKeyWord)
                            Log.i("设置上次选中课程===", lastSelectedItem.toString() + "---")
                            // A row loaded again after a refresh or on a later page gets its
                            // selected state back from the remembered lastSelectedItem.
                            if (lastSelectedItem != null) {
                                // Earlier selections are matched by lessonNo, and TextUtils.equals
                                // treats two null lessonNos as equal.
                                if (TextUtils.equals(lastSelectedItem?.lessonNo, vo.lessonNo)) {
                                    vo.isSelected = true
                                }
                                //更新view
                                getHostView()?.updateItem(lastSelectedItem!!)
                            }

                            vos.add(vo)
                        }
                        // items and the pool receive the same VOs in the same order, which keeps
                        // the index + 1 mapping that the click handler depends on.
                        items?.addAll(vos)
                        itemPool.addAll(vos)
                    }

                }
            }

            // This check runs whether or not op was true. The indexOf test ensures that at most
            // one empty-state row is ever in the pool.
            if (params.page == 1) {
                if (CollectionUtils.isListEmpty(response?.result?.resultList) && -1 == itemPool.indexOf(emptyItem)) {
                    itemPool.add(emptyItem)
                }

            }
            // The whole list is redrawn once after all removals and additions.
            itemPool.notifyDataSetChanged()

        }, this::onError)
    }

    override fun onError(err: Throwable) {
        super.onError(err)
        // When the throwable has no message, a fixed fallback text is shown.
        getHostView()?.showMessage(err.message ?: "Unknown Error")
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        // Restores the values held by pikkelDelegate after a recreation. Together with saveState
        // below, this covers any fields bound through bindState.
        restoreState(saveInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Override pikkel promise methods
     */

    override fun restoreState(bundle: Bundle?) {
        pikkelDelegate.restoreState(bundle)
    }

    /**
     * Returns a property delegate from pikkelDelegate. Values declared through it are written into
     * the Bundle on save and read back on restore.
     */
    override fun <T> bindState(initialValue: T): ReadWriteProperty<Pikkel, T> {
        return pikkelDelegate.bindState(initialValue)
    }

    override fun saveState(bundle: Bundle?) {
        pikkelDelegate.saveState(bundle)
    }

    /**
     * Exposes the Bundle that pikkelDelegate uses to hold the bound values.
     */
    override fun getPikkelState(): Bundle {
        return pikkelDelegate.getPikkelState()
    }
}
