/*
 * Paged list of the employee's registrations. onCreate sets the layout, calls Parceler.a, and then
 * stores login state from the routed fields before the views are set up. The refresh and load-more
 * listeners share one page counter: a refresh sets it to 1, load-more increments it, and
 * showMessage steps it back after a failure. Each load builds a WorkParams from that counter and
 * the routed employee ids and passes it to the presenter.
 */
package com.lorsatix.ygzj.score.modules.study.signup

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.lorsatix.kotgo.component.rx.RxBus
import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.account.Auth
import com.lorsatix.template.data.api.Api
import com.lorsatix.template.data.api.WorkApi
import com.lorsatix.template.data.constants.Constant
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.lorsatix.ygzj.score.modules.study.signup.event.SignUpEvent
import com.evrotia.common.utils.log.AppLog
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule

import kotlinx.android.synthetic.main.activity_plan.*

/**
 * 学习报名列表: the employee's training registrations, paged; reloaded on SignUpEvent.
 */
@RouterRule("study/signUp")
class SignUpActivity : BaseToolbarActivity(), SignUpContract.View {

    private var presenter: SignUpContract.Presenter? = null

    @Arg
    var empId: String? = null
    @Arg
    var empNo: String? = null
    @Arg
    var lorsatixToken: String? = null
    @Arg
    var verifyPhone: String? = null
    @Arg
    var diffTime: Long? = null
    @Arg
    var deviceId: String? = null
    @Arg
    var d1hrUrl: String? = null

    // The page of the request now in flight or last loaded; finishLoading and showMessage read it
    // to decide which indicator to close.
    var page: Int = 1

    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        presenter = presenterFactory.create(SignUpPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan)
        // Comes after setContentView and before loginWithToken, which reads the @Arg fields.
        Parceler.a(this, intent)
        loginWithToken()
        findViews()
    }

    fun loginWithToken() {
        // Both the token and the phone must be non-empty. Otherwise Constant.auth and the WorkApi
        // base are left as they were.
        if (!TextUtils.isEmpty(lorsatixToken) && !TextUtils.isEmpty(verifyPhone)) {
            Constant.auth = Auth(lorsatixToken, verifyPhone, diffTime, deviceId)
            WorkApi.resetApi(d1hrUrl)
        }
    }

    override fun findViews() {
        super.findViews()
        setCenterTitleRes(R.string.sign_up_title)
        setTitleStyle(0)
    }

    override fun initData() {
        try {
            // Failure is logged instead of thrown, so the listeners below are still attached.
            mRecyclerView.layoutManager = LinearLayoutManager(context)
        } catch (e: Exception) {
            AppLog.logException(e)
        }
        mSwipeRefreshLayout.setOnRefreshListener {
            // The counter is reset and no-more-data is cleared, so load-more works again after a
            // refresh.
            page = 1
            mSwipeRefreshLayout.resetNoMoreData()
            loadRegistrations()
        }
        mSwipeRefreshLayout.setEnableAutoLoadmore(true)
        mSwipeRefreshLayout.setOnLoadmoreListener {
            // Increments before checking. With pageCount 2, a third load-more sets page to 3 and
            // ends paging without a request; the next refresh sets it back to 1.
            page++
            if (page > SignUpPresenter.pageCount) {
                mSwipeRefreshLayout.finishLoadmoreWithNoMoreData()
            } else {
                loadRegistrations()
            }
        }
        // The first load goes through the refresh listener, so page starts at 1.
        mSwipeRefreshLayout.autoRefresh()
        // An enrolment saved in the details screen reloads the list.
        addDisposable(RxBus.toObservable(SignUpEvent::class.java).subscribe {
            mSwipeRefreshLayout.autoRefresh()
        })
        setSwipeBackEnabled(false)
    }

    fun loadRegistrations() {
        // Without an empId no request is made.
        if (empId == null) {
            return
        }
        // showLoading here makes the list visible and hides the empty layout.
        showLoading()
        val params = WorkParams().apply {
            this.empId = this@SignUpActivity.empId
            this.empNo = this@SignUpActivity.empNo
            this.page = this@SignUpActivity.page
            pageSize = Api.pageSize
        }
        presenter?.loadRegistrations(params)
    }

    override fun showAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        mRecyclerView.adapter = adapter
    }

    override fun finishLoading() {
        try {
            // Page 1 came from a refresh; later pages came from load-more, so the matching
            // indicator is finished.
            if (1 == page) {
                mSwipeRefreshLayout.finishRefresh()
            } else {
                mSwipeRefreshLayout.finishLoadmore()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    // The message text is not shown; this only undoes the failed step.
    override fun showMessage(msg: String) {
        finishLoading()
        if (page > 1) {
            // Example: page 3 fails, so page goes back to 2, and the next load-more asks for 3
            // again.
            page--
        } else {
            // A failure on the first page shows the empty layout instead of the list.
            hideLoading()
        }
    }

    override fun showLoading() {
        emptyLayout.visibility = View.GONE
        mRecyclerView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // Used as the empty state: the list is hidden and emptyLayout is shown.
        mRecyclerView.visibility = View.GONE
        emptyLayout.visibility = View.VISIBLE
    }
}
