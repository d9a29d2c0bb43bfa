/*
 * Drives a paged list of study plans shown in the host view. onHostReady reads the ids from the
 * arguments, builds two popups and registers PlanItem rows with an ItemPool whose adapter goes to
 * the view. loadPlans fetches plans from LifeService and hands each result to the view.
 * onPlansLoaded turns StudyPlan records into PlanItem.VO rows, replacing the list on page 1 and
 * appending on other pages. The plans list is kept in step with itemPool on every add, clear and
 * remove, and the companion flags are shared by every instance.
 */
package com.lorsatix.ygzj.score.modules.study.plan

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import cn.finalteam.toolsfinal.ResourceUtils
import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.Item
import cn.nekocode.itempool.ItemEvent
import cn.nekocode.itempool.ItemEventHandler
import cn.nekocode.itempool.ItemPool
import com.lorsatix.template.data.DO.LifeListReponse
import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.DO.LifeResponse
import com.lorsatix.template.data.DO.common.UserHeadVo
import com.lorsatix.template.data.DO.work.study.StudyPlan
import com.lorsatix.template.data.service.LifeService
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.lorsatix.ygzj.score.common.utils.UrlUtils
import com.lorsatix.ygzj.score.modules.study.plan.details.PlanDetailsActivity
import com.lorsatix.ygzj.score.modules.study.plan.edit.PlanEditActivity
import com.lorsatix.ygzj.score.modules.study.plan.item.PlanItem
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.IntentUtils
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.RxUtils
import com.evrotia.common.utils.log.AppLog
import com.garrotra.nonview.router.Router
import com.zyyoona7.lib.EasyPopup
import io.reactivex.processors.BehaviorProcessor

class PlanPresenter : BasePresenter<PlanContract.View>(), Pikkel by PikkelDelegate(), PlanContract.Presenter {

    /**
     * Mirrors itemPool; every add, clear and remove on the pool is repeated here so both hold the
     * same rows.
     */
    var plans: ArrayList<PlanItem.VO>? = null

    var itemPool = ItemPool()
    /**
     * A BehaviorProcessor replays its latest view to each new subscriber; onHostReady pushes the
     * host view into it.
     */
    var viewProcessor = BehaviorProcessor.create<PlanContract.View>()

    var userId: String? = null
    var clientId: String? = null
    var comeDate: String? = null

    /**
     * Set on every row event before branching, so the popup listeners act on the row touched most
     * recently.
     */
    var selectedItem: PlanItem.VO? = null
    private var actionPopup: EasyPopup? = null
    private var detailsPopup: EasyPopup? = null
    /**
     * Reassigned by initDetailsPopup after initActionPopup, so after setup these refer to the
     * details popup's views; listeners already attached to the action popup's views stay in place.
     */
    var completeView: TextView? = null
    var editView: TextView? = null
    var deleteView: TextView? = null
    var detailsView: TextView? = null

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * presenter.
     */
    private val handler = Handler()

    override fun onHostReady(view: PlanContract.View, savedInstanceState: Bundle?) {
        viewProcessor.onNext(view)
        userId = IntentUtils.getBundleString(arguments, "userId")
        clientId = IntentUtils.getBundleString(arguments, "clientId")
        comeDate = IntentUtils.getBundleString(arguments, "comeDate")

        initActionPopup()
        initDetailsPopup()

        itemPool.addType(PlanItem::class.java)
        itemPool.onEvent(PlanItem::class.java, object : ItemEventHandler {
            override fun onEvent(event: ItemEvent) {
                // Assumes every PlanItem event carries a PlanItem.VO; any other data throws
                // ClassCastException.
                val data = event.data as PlanItem.VO
                selectedItem = data
                when (event.type) {
                    //点击条目：打开课程页面，失败时打开计划详情
                    Item.CLICK_EVENT_TYPE -> {
                        // If building or opening the route throws, the catch opens the plan
                        // details screen instead, and routerOpened records which path ran.
                        try {
                            val url = "host://study/courseDetails?courseId=${data.courseId}&CourseType=${data.inputSystem}" +
                                    "&courseWareCount=${data.courseWareCount}&language=${LanguageUtil.getLanguageCode(context)}"
                            Router.create(url).open(context)
                            routerOpened = true
                        } catch (e: Exception) {
                            (data.source as StudyPlan).let {
                                // Copies the row's display pic onto the plan passed to the details
                                // screen.
                                it.pic = data.pic
                                PlanDetailsActivity.start(context!!, data.id, userId, clientId, comeDate, it)
                            }
                            AppLog.logException(e)
                            routerOpened = false
                        }
                    }
                    //点击更多按钮
                    PlanItem.MORE_CLICK_CODE -> {
                        val hold = event.item.viewHolder
                        // The row's tvCounter view is the anchor handed to updateItem, along with
                        // whether the row's status is "1".
                        val view = hold.itemView.findViewById<View>(R.id.tvCounter) as View
                        Log.i("views===", "$view---")
                        getHostView()?.updateItem(view, StringUtils.getDefaultStr(comeDate), TextUtils.equals("1", data?.status), data)
                    }
                }
            }
        })
        // Starts empty, so the adapter is attached before any data arrives and rows come later
        // from onPlansLoaded.
        plans = arrayListOf()
        itemPool.addAll(plans!!)
        view.setAdapter(itemPool.adapter)
        // The shared needRefresh flag turns true 200 ms after setup.
        handler.postDelayed({
            needRefresh = true
        }, 200)
    }

    /**
     * In this popup the complete entry marks the row through the view, edit opens
     * PlanEditActivity, and delete goes through the view's onItemClick2. The details entry is
     * hidden. The edit path passes a null plan when the source is not a StudyPlan.
     */
    private fun initActionPopup() {
        actionPopup = EasyPopup(context)
                .a(R.layout.layout_right_pop)
                .h(R.style.RightPopAnim)
                .c(true)
                .d()
        completeView = actionPopup?.j(R.id.tvComplete) as TextView?
        completeView?.setOnClickListener {
            getHostView()?.onItemLongClick(selectedItem)
            actionPopup?.j()
        }
        editView = actionPopup?.j(R.id.tvEdit) as TextView?
        editView?.setOnClickListener {
            val courseId = selectedItem?.courseId
            val inputSystem = selectedItem?.inputSystem
            PlanEditActivity.start(context!!, courseId, inputSystem, userId, clientId, comeDate, selectedItem?.source as? StudyPlan)
            actionPopup?.j()
        }
        deleteView = actionPopup?.j(R.id.tvDelete) as TextView?
        deleteView?.setOnClickListener {
            getHostView()?.onItemClick2(selectedItem)
            actionPopup?.j()
        }
        detailsView = actionPopup?.j(R.id.tvViewDetails) as TextView?
        detailsView?.visibility = View.GONE
    }

    /**
     * This popup shows only the details entry. Opening details also puts the view into its
     * refreshing state.
     */
    fun initDetailsPopup() {
        detailsPopup = EasyPopup(context)
                .a(R.layout.layout_right_pop)
                .h(R.style.RightPopAnim)
                .c(true)
                .d()
        completeView = detailsPopup?.j(R.id.tvComplete) as TextView?
        completeView?.visibility = View.GONE
        editView = detailsPopup?.j(R.id.tvEdit) as TextView?
        editView?.visibility = View.GONE
        deleteView = detailsPopup?.j(R.id.tvDelete) as TextView?
        deleteView?.visibility = View.GONE
        detailsView = detailsPopup?.j(R.id.tvViewDetails) as TextView?
        detailsView?.setOnClickListener {
            val id = selectedItem?.id
            PlanDetailsActivity.start(context!!, id, userId, clientId, comeDate, selectedItem?.source as StudyPlan)
            getHostView()?.setRefreshing(true)
            detailsPopup?.j()
        }
    }

    private fun showActionPopup(view: View) {
        actionPopup?.a(view, 2, 2, ResourceUtils.a(context, -15f), 0)
    }

    private fun showDetailsPopup(view: View) {
        detailsPopup?.a(view, 2, 4, ResourceUtils.a(context, 100f), 0)
    }

    override fun onItemClick(data: PlanItem.VO?) {
        data?.let {
            // The index is taken before removal because notifyItemRemoved needs the old position.
            // Example: removing the only row gives index 0, size becomes 0, and hideLoading runs.
            val index = itemPool.indexOf(it)
            Log.i("removeItem===", "$index---$data")
            if (-1 != index) {
                itemPool.remove(data)
                plans?.remove(it)
                itemPool.notifyItemRemoved(index)
                if (itemPool.size < 1) {
                    getHostView()?.hideLoading()
                }
            }
        }
    }

    /**
     * Sets status to "1" in place and refreshes only that row; the more-click branch reads this
     * status.
     */
    override fun onItemLongClick(data: PlanItem.VO?) {
        data?.let {
            val index = itemPool.indexOf(it)
            Log.i("completeItem===", "$index---$data")
            if (-1 != index) {
                (itemPool[index] as PlanItem.VO).status = "1"
                itemPool.notifyItemChanged(index)
            }
        }
    }

    override fun loadPlans(params: LifeParams) {
        LifeService.getStudyPlans(params)
                .compose(RxUtils.getDefaultTransformer())
                .doOnComplete {
                    getHostView()?.showEmpty()
                }
                .subscribe({
                    // Errors go to onError, which shows the message in the view.
                    needRefresh = true
                    Log.i("学习计划列表数据===", "$it---")
                    getHostView()?.onPlansLoaded(params.currPage, it)
                }) {
                    onError(it)
                }
    }

    /**
     * page is the requested page. Page 1 replaces the list and any other page appends to it.
     */
    override fun onPlansLoaded(page: Int?, response: LifeResponse<LifeListReponse<List<StudyPlan>>>?) {
        // A null or unsuccessful response changes nothing, but the adapter is still notified
        // below.
        if (true == response?.success) {
            val models = response.models
            // Stored in the shared companion, so every instance sees the last total.
            totalPage = StringUtils.b(models?.page?.totalPage)
            // Example: with 10 rows shown, page 2 bringing 10 plans gives 20 rows, while page 1
            // would give just the new 10.
            if (1 == page) {
                itemPool.clear()
                plans?.clear()
            }
            val data = models?.resultList
            if (!CollectionUtils.isListEmpty(data)) {
                val tempList = arrayListOf<PlanItem.VO>()
                data?.forEach {
                    // Plans whose inputSystem is "yun" get their pic built from the coursePic
                    // list, which is then dropped. Other plans get videoServerUrl put in front of
                    // the relative pic, so "base/" and "a.jpg" become "base/a.jpg".
                    if (TextUtils.equals("yun", it.inputSystem)) {
                        // An unchecked cast; a coursePic of another type fails here.
                        it.pic = UrlUtils.buildHeadImageUrl(it.coursePic as ArrayList<UserHeadVo>)
                        it.coursePic = null
                    } else {
                        it.pic = it.videoServerUrl + it.pic
                    }
                    tempList.add(PlanItem.VO.fromStudyPlan(it))
                }
                itemPool.addAll(tempList)
                plans?.addAll(tempList)
            } else {
                // An empty first page means nothing to show, so loading is hidden.
                if (1 == page) {
                    getHostView()?.hideLoading()
                }
            }
        }
        itemPool.notifyDataSetChanged()
    }

    /**
     * Returns the number of loaded rows, not a page number; with 20 rows it returns 20.
     */
    override val pageIndex: Int get() {
        return itemPool.size
    }

    override fun onError(err: Throwable) {
        // Explicitly picks the PlanContract.Presenter implementation of onError. A null message
        // falls back to "Unknown Error".
        super<PlanContract.Presenter>.onError(err)
        getHostView()?.showMessage(err.message ?: "Unknown Error")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the delegate's saved state after the base setup; it pairs with saveState in
        // onSaveInstanceState.
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    /**
     * Companion fields are shared by all presenter instances and keep their values beyond any one
     * of them.
     */
    companion object {
        var needRefresh = false

        var totalPage = 1

        /**
         * Null until the first row click, true after the route opened, and false after the
         * fallback to the details screen.
         */
        var routerOpened: Boolean? = null
    }
}
