/*
 * Shows one study plan as a pull-to-refresh list and offers an edit button when the loaded plan's
 * status allows it. Launch extras fill the @Arg fields, and initAuth may replace the shared auth
 * and API host from them. Every refresh, including the automatic first one and any
 * PlanDetailsEvent, runs loadPlan through the presenter. Results come back through the contract's
 * showPlanDetails, showAdapter and finishRefresh2, while showLoading and hideLoading only swap
 * which of the list and emptyLayout is visible.
 */
package com.lorsatix.ygzj.score.modules.study.plan.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import cn.finalteam.toolsfinal.StringUtils

import com.lorsatix.kotgo.component.rx.RxBus
import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.DO.LifeResponse
import com.lorsatix.template.data.DO.LifeResultReponse
import com.lorsatix.template.data.DO.account.Auth
import com.lorsatix.template.data.DO.work.study.StudyPlan
import com.lorsatix.template.data.api.LifeApi
import com.lorsatix.template.data.constants.Constant
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.lorsatix.ygzj.score.modules.study.plan.details.event.PlanDetailsEvent
import com.lorsatix.ygzj.score.modules.study.plan.edit.PlanEditActivity
import com.lorsatix.ygzj.score.modules.study.myCourse.MyCoursePresenter
import com.evrotia.common.utils.log.AppLog
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule

import kotlinx.android.synthetic.main.activity_plan.*

/**
 * 学习计划详情
 */
@RouterRule("study/planDetails")
class PlanDetailsActivity : BaseToolbarActivity(), PlanDetailsContract.View {
    // Null until initPresenter runs, so the safe calls below do nothing before injection.
    private var presenter: PlanDetailsContract.Presenter? = null

    // 入口参数
    // 学习计划id
    @Arg
    var planId: String? = null

    @Arg
    var userId: String? = null

    @Arg
    var lorsatixToken: String? = null //token
    @Arg
    var verifyPhone: String? = null //当前用户手机号

    @Arg
    var deviceId: String? = null //设备号
    @Arg
    var diffTime: Long? = null
    @Arg
    var lifeUrl: String? = null


    @Arg
    var clientId: String? = null

    @Arg
    var comeDate: String? = null

    companion object {
        // 入口参数
        fun start(
            context: Context,
            id: String?,
            userId: String?,
            clientId: String?,
            comeDate: String?,
            studyPlan: StudyPlan
        ) {
            // start() does not supply lorsatixToken, verifyPhone, deviceId, diffTime or lifeUrl, so
            // those @Arg fields get no value on this path.
            val intent = Intent(context, PlanDetailsActivity::class.java)
            intent.putExtra("planId", id)
            intent.putExtra("userId", userId)
            intent.putExtra("clientId", clientId)
            intent.putExtra("comeDate", comeDate)
            intent.putExtra("studyPlan", studyPlan)
            context.startActivity(intent)
        }
    }

    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        presenter =
                presenterFactory.create(PlanDetailsPresenter::class.java)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan)
        // This call stays before initAuth, which reads the lorsatixToken, verifyPhone, diffTime,
        // deviceId and lifeUrl fields.
        Parceler.a(this, intent)
        initAuth()
        findViews()
    }

    fun initAuth() {
        // Constant.auth is overwritten and LifeApi pointed at lifeUrl only when neither
        // lorsatixToken nor verifyPhone passes StringUtils.b; otherwise the existing auth and host
        // stay as they are.
        if (!StringUtils.b(lorsatixToken) && !StringUtils.b(verifyPhone)) {
            Constant.auth = Auth(lorsatixToken, verifyPhone, diffTime, deviceId)
            LifeApi.setHostUrl(lifeUrl)
        }
    }

    override fun findViews() {
        super.findViews()
        setTitleRes(R.string.plan_details)
        setTitleStyle(0)
    }

    override fun initData() {
        initViews()
        setSwipeBackEnabled(false)
    }

    fun initViews() {
        try {
            mRecyclerView.layoutManager =
                    object : LinearLayoutManager(context) {
                        // The flag is read on every scroll check, so when it changes, vertical
                        // scrolling updates without replacing the layout manager.
                        override fun canScrollVertically(): Boolean {
                            return if (MyCoursePresenter.isScrollEnabled()) {
                                super.canScrollVertically()
                            } else {
                                false
                            }
                        }
                    }
        } catch (e: Exception) {
            AppLog.logException(e)
        }

        // Load-more is turned off in both forms, so only pull-down refreshes reach loadPlan.
        mSwipeRefreshLayout.setEnableLoadmore(false)
        mSwipeRefreshLayout.setEnableAutoLoadmore(false)
        mSwipeRefreshLayout.setOnRefreshListener {
            loadPlan()
        }
        // This starts the first load through the refresh listener above, so the plan is fetched
        // without the user pulling down.
        mSwipeRefreshLayout.autoRefresh()
        // Every PlanDetailsEvent posted on RxBus refreshes the screen again, and the subscription
        // is handed to addDisposable along with the activity's other disposables.
        addDisposable(RxBus.toObservable(PlanDetailsEvent::class.java)
            .subscribe {
                mSwipeRefreshLayout.autoRefresh()
            })
    }

    // 加载数据
    fun loadPlan() {
        showLoading()
        val params = LifeParams()
        params.id = planId
        params.userId = userId
        val map = HashMap<String, Any>()
        // clientId goes into the map only when it is non-null, so with clientId null,
        // extendPatames is an empty map rather than null.
        clientId?.let {
            map["clientId"] = it
        }
        params.extendPatames = map
        // With no presenter yet, nothing is requested, and this method does not finish the refresh
        // indicator.
        presenter?.requestPlan(params)
    }

    override fun showPlanDetails(response: LifeResponse<LifeResultReponse<StudyPlan>>?) {
        // The presenter receives the plan and the whole response before any status check, so both
        // calls run even when the early return below is taken.
        presenter?.handlePlan(response?.models?.resultVO)
        presenter?.handleResponse(response)
        val studyPlan = response?.models?.resultVO
        // 判断是否可以被编辑
        if (StringUtils.b(response?.models?.resultVO?.status)) {
            return
        }
        // Status "1" leaves the edit button off. Any other value, such as "0", shows an edit
        // action that starts PlanEditActivity with this plan's courseId and inputSystem plus the
        // launch userId, clientId and comeDate.
        if (!TextUtils.equals("1", response?.models?.resultVO?.status)) {
            setRightTitleVisible(true)
            setRightTitleRes(R.string.edit)
                .setRightCallBack {
                    // If the activity's context is null when the button is tapped, the tap does
                    // nothing.
                    context?.let { context ->
                        PlanEditActivity.start(
                            context,
                            studyPlan?.courseId,
                            studyPlan?.inputSystem,
                            this.userId,
                            clientId,
                            comeDate,
                            studyPlan
                        )
                    }
                }
        }

    }

    override fun showAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        mRecyclerView.adapter = adapter
    }

    override fun finishRefresh2() {
        try {
            mSwipeRefreshLayout.finishRefresh()
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    override fun showMessage(msg: String) {
        // The message text is never displayed; the method only ends the refresh and swaps to
        // emptyLayout.
        finishRefresh2()
        hideLoading()
    }

    override fun showLoading() {
        try {
            // No progress indicator is involved here: the list becomes visible and the empty
            // layout is hidden.
            emptyLayout.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    override fun hideLoading() {
        try {
            // This swaps back to emptyLayout, so after showMessage the list stays hidden until the
            // next loadPlan.
            mRecyclerView.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }
}
