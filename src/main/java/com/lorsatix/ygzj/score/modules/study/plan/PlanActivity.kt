/*
 * Shows a paged, filterable list of the user's study plans and lets the user complete, edit,
 * delete or view a plan through a tooltip menu on each item. Loading goes from the swipe layout's
 * refresh or load-more listener to requestPlans and PlanContract.Presenter.loadPlans, and comes
 * back through onPlansLoaded, showEmpty and showMessage. Completing and deleting use their own
 * presenters, and their results hand currentPlan back to the list presenter. The shared state is
 * page, planStatus, currentPlan, tipPlan and toolTipView. A result applies to whichever plan was
 * chosen last.
 */
package com.lorsatix.ygzj.score.modules.study.plan

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import cn.finalteam.toolsfinal.StringUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.LifeListReponse
import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.DO.LifeResponse
import com.lorsatix.template.data.DO.account.Auth
import com.lorsatix.template.data.DO.work.study.StudyPlan
import com.lorsatix.template.data.api.Api
import com.lorsatix.template.data.api.LifeApi
import com.lorsatix.template.data.constants.Constant
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.lorsatix.ygzj.score.modules.study.plan.complete.CompleteContract
import com.lorsatix.ygzj.score.modules.study.plan.complete.CompletePresenter
import com.lorsatix.ygzj.score.modules.study.plan.delete.DeleteContract
import com.lorsatix.ygzj.score.modules.study.plan.delete.DeletePresenter
import com.lorsatix.ygzj.score.modules.study.plan.details.PlanDetailsActivity
import com.lorsatix.ygzj.score.modules.study.plan.edit.PlanEditActivity
import com.lorsatix.ygzj.score.modules.study.plan.item.PlanItem
import com.lorsatix.ygzj.score.modules.study.myCourse.MyCoursePresenter
import com.evrotia.common.easy.utils.ToastUtils
import com.evrotia.common.utils.log.AppLog
import com.evrotia.common.widget.CustomMaterialDialog
import com.evrotia.common.widget.ExtendTextView
import com.lorsatix.template.data.DO.common.CommonItemVO as ItemVo
import com.evrotia.ygzj.widget.TopRightPopup
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule
import com.nhaarman.supertooltips.ToolTipRelativeLayout
import com.nhaarman.supertooltips.ToolTipView
import com.nhaarman.supertooltips.ToolTip
import kotlinx.android.synthetic.main.activity_plan_list.*

@RouterRule("study/plan")//学习计划列表
class PlanActivity : BaseToolbarActivity(), PlanContract.View, CompleteContract.View,
        DeleteContract.View, ToolTipView.OnToolTipViewClickedListener {
    //生命号:appKey
    @Arg
    var lorsatixToken: String? = null
    //生命号:accessToken
    @Arg
    var verifyPhone: String? = null
    //时间差
    @Arg
    var diffTime: Long? = null
    //设置指定的devieId
    @Arg
    var deviceId: String? = null
    //生命地址
    @Arg
    var lifeUrl: String? = null
    //用户ID
    @Arg
    private var userId: String? = null
    //平台ID
    @Arg
    private var clientId: String? = null
    // Loads the pages and, after a successful complete or delete, is handed currentPlan through
    // onItemClick or onItemLongClick.
    private var presenter: PlanContract.Presenter? = null//数据提供者
    private var completePresenter: CompleteContract.Presenter? = null//完成计划
    private var deletePresenter: DeleteContract.Presenter? = null//删除
    private var deleteDialog: CustomMaterialDialog? = null//确认删除弹框
    // Set by onItemClick2 for delete and by onItemLongClick for complete, then read again when the
    // matching result arrives.
    private var currentPlan: PlanItem.VO? = null//选中的计划
    // Plan whose tooltip is open, so that tapping the same plan again closes the tooltip instead
    // of reopening it.
    private var tipPlan: PlanItem.VO? = null//选中了tip显示的Item
    // Plans whose coursePercentage is below this value are not sent, so 89.9 shows a hint and 90.0
    // proceeds.
    val completeThreshold = 90.0//完成阈值 大于此值则可完成 否则提醒
    // Filter value sent as "status": "" for all, "0" for learning and "1" for complete, as built
    // in initFilter.
    var planStatus: String? = null//状态
    private var topRightPopup: TopRightPopup? = null//筛选
    private var filterItems: ArrayList<ItemVo>? = null
    // Set to true in requestPlans and to false in showEmpty; it starts as null, so the isLoading
    // != true check in onResume passes on the first resume.
    private var isLoading: Boolean? = null
    private var handler: Handler? = null
    // One-based page number: raised on load-more, reset to 1 on refresh and on resume, and lowered
    // in showMessage after a failure on a later page.
    var page = 1//页码
    var initialStatus: String = "0"//学习中状态
    /**
     * tip消息框
     */
    private var toolTipView: ToolTipView? = null
    /**
     * 筛选弹窗的点击事件
     */
    private val popupItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        Log.i("弹窗点击===", "" + isLoading + "---")
        // While the swipe layout is busy, a filter choice is refused with a toast, so the status
        // cannot change under a request that is still in flight.
        if (!mSwipeRefreshLayout.isNormal) {
            ToastUtils.showShort("加载中,请稍候...")
        } else {
            val vo = topRightPopup?.adapter?.getItem(position) as ItemVo
            topRightPopup?.adapter?.setmSelctItem(position, false)
            // autoRefresh below fires the refresh listener, which resets page to 1 and requests
            // the plans with this new status.
            planStatus = vo.ItemID
            setRightTitleText(vo.ItemName ?: "")
            topRightPopup?.dismiss()
            mSwipeRefreshLayout.autoRefresh()
        }
    }

    // Results from each presenter come back to this activity through the matching contract View
    // methods.
    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        presenter = presenterFactory.create(PlanPresenter::class.java)
        deletePresenter = presenterFactory.create(DeletePresenter::class.java)
        completePresenter = presenterFactory.create(CompletePresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan_list)
        // "" is the value of the "all" filter entry.
        planStatus = ""
        Parceler.a(this, intent)
        // initAuth reads the @Arg fields lorsatixToken, verifyPhone, diffTime, deviceId and
        // lifeUrl.
        initAuth()
        findViews()
    }

    fun initAuth() {
        // Constant.auth and the base URL change only when both checks on lorsatixToken and
        // verifyPhone pass. Otherwise the values already set are kept.
        if (!StringUtils.b(lorsatixToken) && !StringUtils.b(verifyPhone)) {
            Constant.auth = Auth(lorsatixToken, verifyPhone, diffTime, deviceId)
            LifeApi.setHostUrl(lifeUrl)
        }
    }

    override fun findViews() {
        super.findViews()
        setCenterTitleRes(R.string.plan_list_title).setRightTitleRes(R.string.filter)
        setTitleStyle(0)
        setRightCallBack(object : ExtendTextView.ExtendTextViewCallback {
            // Closes the tooltip but keeps tipPlan, then toggles the filter popup.
            override fun onComplete() {
                setRefreshing(false)
                if (topRightPopup?.isShowing == true) {
                    topRightPopup?.dismiss()
                } else {
                    topRightPopup?.showAt(topLine)
                    topRightPopup?.adapter?.setShowType(1)
                }
            }
        })
    }

    override fun initData() {
        // The delayed post at the end of initRecyclerView goes through handler?., so the handler
        // has to exist before that call.
        handler = Handler()
        initFilter()
        initRecyclerView()
        initDeleteDialog()
        setSwipeBackEnabled(false)
    }

    /**
     * 显示tooltip
     */
    override fun updateItem(view: View, comeDate: String, readOnly: Boolean, plan: PlanItem.VO?) {
        // tips is the layout that the tooltip is attached to.
        showToolTip(view, tips, comeDate, readOnly, plan)
    }

    private fun showToolTip(view: View, layout: ToolTipRelativeLayout?, comeDate: String, readOnly: Boolean, plan: PlanItem.VO?) {
        // An open tooltip is removed without clearing tipPlan, so the check below can tell whether
        // the same plan was tapped again.
        if (toolTipView != null) {
            setRefreshing(false)
        }
        // Two taps on plan ids "a" and "a" show the menu and then close it. Because
        // TextUtils.equals(null, null) is true, two different plans that both lack an id also
        // toggle.
        if (tipPlan != null && TextUtils.equals(tipPlan?.id, plan?.id)) {
            tipPlan = null
            return
        }
        tipPlan = plan
        val contentView = LayoutInflater.from(this).inflate(R.layout.tips_plan_pop, null)
        val tvComplete = contentView.findViewById<TextView>(R.id.tvComplete)
        val tvEdit = contentView.findViewById<TextView>(R.id.tvEdit)
        val tvDelete = contentView.findViewById<TextView>(R.id.tvDelete)
        val tvViewDetails = contentView.findViewById<TextView>(R.id.tvViewDetails)
        //tip隐藏 操作菜单按钮 只保留查看详情
        if (readOnly) {
            tvComplete.visibility = View.GONE
            tvEdit.visibility = View.GONE
            tvDelete.visibility = View.GONE
            tvViewDetails.visibility = View.VISIBLE
        } else {
            tvComplete.visibility = View.VISIBLE
            tvEdit.visibility = View.VISIBLE
            tvDelete.visibility = View.VISIBLE
            tvViewDetails.visibility = View.GONE
        }
        // Each button runs its action and then calls setRefreshing(true), which closes the tooltip
        // and clears tipPlan.
        tvComplete.setOnClickListener {
            Log.i("完成===", "来了---")
            // Completing goes through onItemLongClick, so the completion threshold applies here
            // too.
            onItemLongClick(plan)
            setRefreshing(true)
        }
        tvEdit.setOnClickListener {
            Log.i("编辑===", "来了---")
            context?.let { PlanEditActivity.start(it, plan?.courseId, plan?.inputSystem, userId, clientId, comeDate, plan?.source as? StudyPlan) }
            setRefreshing(true)
        }
        tvDelete.setOnClickListener {
            Log.i("删除===", "来了---")
            // Deleting only opens the confirm dialog; the request is sent from confirmDelete.
            onItemClick2(plan)
            setRefreshing(true)
        }
        tvViewDetails.setOnClickListener {
            Log.i("查看===", "来了---")
            context?.let { PlanDetailsActivity.start(it, plan?.id, userId, clientId, comeDate, plan?.source as StudyPlan) }
            setRefreshing(true)
        }
        val toolTip = ToolTip().withContentView(contentView).withShadow()
        // If layout is null, toolTipView stays null and no menu appears.
        toolTipView = layout?.showToolTipForView(toolTip, view)
        toolTipView?.setOnToolTipViewClickedListener(this)
    }

    // Does not reload the list; it only removes the tooltip. clearTip decides whether tipPlan is
    // reset, and any exception is logged.
    override fun setRefreshing(clearTip: Boolean) {
        try {
            if (clearTip) {
                tipPlan = null
            }
            if (toolTipView != null) {
                toolTipView?.remove()
                toolTipView = null
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    fun initDeleteDialog() {
        // Built once and reused; the positive button calls confirmDelete, which acts on
        // currentPlan.
        deleteDialog = CustomMaterialDialog(MaterialDialog.Builder(this)
                .title(R.string.warn_info)
                .content(R.string.delete_plan_warn_info)
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .positiveColor(resources.getColor(R.color.colorPrimary))
                .onPositive(MaterialDialog.SingleButtonCallback { _, _ -> confirmDelete() }))

    }

    /**
     * 初始化筛选数据
     */
    fun initFilter() {
        // The ItemID of each entry is the status string that requestPlans sends.
        filterItems = ArrayList()
        filterItems?.add(ItemVo("", getString(R.string.plan_all)))
        filterItems?.add(ItemVo("0", getString(R.string.plan_learning)))
        filterItems?.add(ItemVo("1", getString(R.string.plan_complete)))
        // The popup title comes from the current right title text, or from the filter string when
        // that is missing.
        initPopup(filterItems as List<Any>, rightTitleView?.title ?: getString(R.string.filter))
    }

    private fun initPopup(list: List<Any>, title: String) {
        topRightPopup = TopRightPopup(this, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, popupItemClickListener, list, title)
    }

    /**
     * rv初始化
     */
    fun initRecyclerView() {
        try {
            mRecyclerView.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    // Vertical scrolling stays off until the shared flag in MyCoursePresenter is set,
                    // which happens 2000 ms after setup below.
                    return MyCoursePresenter.isScrollEnabled() && super.canScrollVertically()
                }
            }
            // Any touch on the list closes the tooltip; returning false still lets the
            // RecyclerView handle the touch.
            mRecyclerView.setOnTouchListener { _, _ ->
                setRefreshing(true)
                false
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
        // resetNoMoreData lets load-more work again after an earlier end of data.
        mSwipeRefreshLayout.setOnRefreshListener {
            page = 1
            mSwipeRefreshLayout.resetNoMoreData()
            requestPlans()
        }
        mSwipeRefreshLayout.setEnableAutoLoadmore(true)
        mSwipeRefreshLayout.setOnLoadmoreListener {
            // page is raised before the check. With totalPage 3, page goes from 3 to 4, 4 > 3 ends
            // load-more, and page stays 4 until the next refresh.
            ++page
            if (page > PlanPresenter.totalPage) {
                mSwipeRefreshLayout.finishLoadmoreWithNoMoreData()
            } else {
                requestPlans()
            }
        }
        // Fires the refresh listener, so the first request takes the same path as a pull to
        // refresh.
        mSwipeRefreshLayout.autoRefresh()
        /**
         * rv可以滑动的标志
         */
        handler?.postDelayed({ MyCoursePresenter.setScrollEnabled(true)}, 2000)

    }

    fun requestPlans() {
        setRefreshing(true)
        // Without both userId and clientId, nothing is requested and isLoading stays unchanged.
        if (userId != null && clientId != null) {
            isLoading = true
            showLoading()
            val params = LifeParams()
            val map = hashMapOf<String, Any>()
            //筛选标识
            map["status"] = StringUtils.P(planStatus)
            map["userId"] = userId!!
            map["clientId"] = clientId!!
            params.condition = map
            //当前页数
            params.currPage = page
            params.pageSize = Api.pageSize
            presenter?.loadPlans(params)
        }
    }

    /**
     * 显示删除弹框
     */
    override  fun onItemClick2(plan: PlanItem.VO?) {
        // Stored so that confirmDelete and showDeleteResult act on this plan.
        currentPlan = plan
        deleteDialog?.show()
    }

    /**
     * 确认删除计划
     */
    fun confirmDelete() {
        // No request is sent when the check on clientId fails.
        if (StringUtils.b(clientId)) {
            return
        }
        val params = LifeParams()
        params.id = currentPlan?.id
        val map = hashMapOf<String, Any>()
        map["clientId"] = clientId!!
        // The plan id goes in params.id and clientId goes in extendPatames.
        params.extendPatames = map
        deletePresenter?.deletePlan(params)
    }

    /**
     * 删除计划结果
     */
    override fun showDeleteResult(response: LifeResponse<Any>?) {
        Log.i("显示删除计划结果===", "" + response + "---")
        // Comparing with true makes a null response or a null success count as a failure.
        if (true == response?.success) {
            presenter?.onItemClick(currentPlan)
        } else {
            // The failure toast is built from the first error entry and the delete_plan_failed
            // string.
            ToastUtils.showShort(StringUtils.c(response?.error?.firstOrNull()?.toString(), getString(R.string.delete_plan_failed)))
        }

    }

    /**
     * 完成计划
     */
    override  fun onItemLongClick(plan: PlanItem.VO?) {
        // A null percentage becomes 0.0, which is below 90.0, so the hint is shown.
        if (completeThreshold > plan?.coursePercentage ?: 0.toDouble()) {
            ToastUtils.showShort(R.string.un_complete_course_hint)
            return
        }
        currentPlan = plan
        val params = LifeParams()
        val map = hashMapOf<String, Any>()
        // The course id goes under "id" in pxCourseManagerVO, the plan id goes in params.id, and
        // status "1" marks the plan complete.
        map["id"] = StringUtils.P(plan?.courseId)
        params.id = plan?.id//父ID
        params.pxCourseManagerVO = map
        params.userId = userId
        params.status = "1"//完成状态
        params.inputSystem = plan?.inputSystem
        val extendParams = hashMapOf<String, Any>()
        extendParams["clientId"] = StringUtils.P(clientId)
        params.extendPatames = extendParams
        completePresenter?.completePlan(params)
    }

    /**
     * 完成计划结果
     */
    override fun onCompleteResult(response: LifeResponse<Any>?) {
        Log.i("显示完成计划结果===", "" + response + "---")
        if (true == response?.success) {
            // Under the "0" learning filter the presenter gets onItemClick. Under "" or "1" it
            // gets onItemLongClick; for example, planStatus "" leads to onItemLongClick.
            if (TextUtils.equals(initialStatus, planStatus)) {
                presenter?.onItemClick(currentPlan)
            } else {
                presenter?.onItemLongClick(currentPlan)
            }
            ToastUtils.showShort(R.string.complete_success)
        } else {
            ToastUtils.showShort(StringUtils.c(response?.error?.firstOrNull()?.toString(), getString(R.string.complete_failed)))
        }
    }

    /**
     * 计划加载完成之后
     */
    override fun onPlansLoaded(page: Int?, response: LifeResponse<LifeListReponse<List<StudyPlan>>>?) {
        // The presenter takes the response first, so pageIndex is read afterwards. A null
        // presenter counts as 0 and hides the timeline.
        presenter?.onPlansLoaded(page, response)
        if ((presenter?.pageIndex ?: 0) > 0) {
            viewTimeLine.visibility = View.VISIBLE
        } else {
            viewTimeLine.visibility = View.GONE
        }
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        mRecyclerView.adapter = adapter
    }

    /**
     * 结束刷新或加载
     */
    override fun showEmpty() {
        // page 1 means a refresh is running, so that is finished; otherwise a load-more is
        // finished.
        try {
            isLoading = false
            if (1 == page) {
                mSwipeRefreshLayout.finishRefresh()
            } else {
                mSwipeRefreshLayout.finishLoadmore()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    /**
     * 显示信息
     */
    override fun showMessage(msg: String) {
        // On page 1 the empty layout is shown. On a later page, page is lowered so the next
        // load-more asks for the same page again.
        showEmpty()
        if (page > 1) {
            page--
        } else {
            hideLoading()
        }
    }

    /**
     * 显示警告
     */
    override fun showWarning(msg: String) {
        // showMessage is overridden in this class, so the warning is routed to the default
        // showMessage of PlanContract.View.
        super<PlanContract.View>.showMessage(msg)
    }

    // When loading starts, the list is shown and the empty layout is hidden; hideLoading does the
    // opposite.
    override fun showLoading() {
        try {
            emptyLayout.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    override fun hideLoading() {
        try {
            mRecyclerView.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    /**
     * 恢复列表
     */
    override fun onResume() {
        super.onResume()
        // Reloads page 1 when PlanPresenter.needRefresh is true or no load is in progress, then
        // clears the flag.
        if (PlanPresenter.needRefresh == true || isLoading != true) {
            page = 1
            requestPlans()
            PlanPresenter.needRefresh = false
        }
    }

    /**
     * 返回时先关闭tip
     */
    override fun onBackPressed() {
        // The first back press only closes an open tooltip, and the next one leaves the screen.
        if (null != toolTipView) {
            setRefreshing(true)
        } else {
            super.onBackPressed()
        }
    }

    // Registered in showToolTip; a click on the tooltip itself does nothing, because only its
    // buttons act.
    override fun onToolTipViewClicked(toolTipView: ToolTipView?) {
    }
}
