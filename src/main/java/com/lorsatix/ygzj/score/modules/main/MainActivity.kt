/*
 * Sets up the routed main screen, which copies four launch arguments into a global Auth and shows
 * a refreshable, paged list. A refresh resets currentPage to 1, and a load-more increments it
 * until it passes totalPages. finishLoading uses currentPage to choose which indicator to close,
 * and the presenter supplies the adapter through showAdapter.
 */
package com.lorsatix.ygzj.score.modules.main

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.account.Auth
import com.lorsatix.template.data.constants.Constant
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.lorsatix.ygzj.score.modules.study.myCourse.MyCoursePresenter
import com.evrotia.common.utils.log.AppLog
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule
import kotlinx.android.synthetic.main.activity_plan.*

@RouterRule("study/main")
class MainActivity : BaseToolbarActivity(), MainContract.View {
    // Filled from the launch intent by Parceler.a in onCreate, then copied into Constant.auth.
    @Arg
    var lorsatixToken: String? = null
    @Arg
    var verifyPhone: String? = null
    @Arg
    var diffTime: Long? = null
    @Arg
    var deviceId: String? = null
    // Upper bound for load-more: with totalPages 3, pages 2 and 3 load, and the next request marks
    // load-more finished instead of loading.
    var totalPages: Int = 0
    var currentPage = 1
    private var presenter: MainContract.Presenter? = null

    override fun showWarning(msg: String) {
        finishLoading()
    }

    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        presenter = presenterFactory.create(MainPresenter::class.java)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_plan)

        // Must run before the Auth is built, since it fills the @Arg fields that the constructor
        // reads.
        Parceler.a(this, intent)
        Constant.auth= Auth(lorsatixToken, verifyPhone, diffTime, deviceId)
        Log.i("认证信息===",Constant.auth.toString()+"---")

        findViews()
    }

    override fun findViews() {
        super.findViews()
        hideHomeAsUp().setTitle(R.string.main_title)
    }

    override fun initData() {
        setupRefreshAndList()
    }

    fun setupRefreshAndList() {
        try {
            val layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    // Vertical scrolling is blocked whenever MyCoursePresenter.isScrollEnabled() is
                    // false, even if content overflows.
                    return MyCoursePresenter.isScrollEnabled() && super.canScrollVertically()
                }
            }
            mRecyclerView.layoutManager = layoutManager
        } catch (e: Exception) {
            AppLog.logException(e)
        }

        mSwipeRefreshLayout.setOnRefreshListener {
            currentPage = 1
            loadPage()
        }
        mSwipeRefreshLayout.setEnableAutoLoadmore(true)
        mSwipeRefreshLayout.setOnLoadmoreListener {
            // currentPage is incremented before the check, so it stays past totalPages once
            // load-more is finished; only the next refresh sets it back to 1.
            currentPage++
            if (currentPage > totalPages) {
                mSwipeRefreshLayout.setLoadmoreFinished(true)
            } else {
                loadPage()
            }
        }
        // Starts a refresh at once, which runs the refresh listener and so loads page 1.
        mSwipeRefreshLayout.autoRefresh()
    }

    fun loadPage() {


    }

    override fun showAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        mRecyclerView.adapter = adapter
    }

    override fun finishLoading() {
        try {
            // Page 1 means the pending request came from a refresh and any higher page means it
            // came from load-more, so the matching indicator is closed.
            if (1 == currentPage) {
                mSwipeRefreshLayout.finishRefresh()
            } else {
                mSwipeRefreshLayout.finishLoadmore()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

}
