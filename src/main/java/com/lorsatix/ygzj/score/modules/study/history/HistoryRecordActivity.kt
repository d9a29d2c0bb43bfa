/*
 * Shows an employee's history records in a paged list with pull-to-refresh and load-more. onCreate
 * hands the activity and its intent to Parceler; then the refresh layout's listeners adjust page
 * and call requestData, which sends a WorkParams with empId, empNo, the page and Api.pageSize to
 * the presenter. The presenter supplies the adapter through setAdapter and reports back through
 * finishLoading, showMessage, showLoading and hideLoading. The current page decides whether the
 * refresh or the load-more spinner is closed. Vertical scrolling and the last page number come
 * from static values on HistoryRecordPresenter.
 */
package com.lorsatix.ygzj.score.modules.study.history

import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View

import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.api.Api
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.evrotia.common.utils.log.AppLog
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_plan.*

@RouterRule(value = ["study/historyRecord"])
class HistoryRecordActivity : BaseToolbarActivity(), HistoryRecordContract.View {
    // One-based page index: reset to 1 on refresh, raised on load-more and lowered again when a
    // later page fails.
    var page: Int = 1

    private var presenter: HistoryRecordContract.Presenter? = null

    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        this.presenter = presenterFactory.create(HistoryRecordPresenter::class.java)
    }

    @Arg
    var empId: String? = null

    @Arg
    var empNo: String? = null
    var totalPages:Int = 0

    override fun showWarning(msg: String) {
        super<HistoryRecordContract.View>.showWarning(msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan)
        Parceler.a(this, intent)
        findViews()
    }

    override fun findViews() {
        super.findViews()
        setCenterTitleRes(R.string.history_record)
        setTitleStyle(Typeface.NORMAL)
    }

    override fun initData() {
        setupList()
        setSwipeBackEnabled(false)
    }

    fun setupList() {

        try {
            // Vertical scrolling is allowed only while HistoryRecordPresenter.scrollEnabled is
            // true, checked on every scroll query.
            mRecyclerView.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return HistoryRecordPresenter.scrollEnabled && super.canScrollVertically()
                }
            }

        } catch (e: Exception) {
            AppLog.logException(e)
        }

        mSwipeRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout?) {
                page = 1
                // Clears the finished state set after the last page was passed, so load-more works
                // again after a refresh.
                mSwipeRefreshLayout.setLoadmoreFinished(false)
                requestData()
            }
        })

        mSwipeRefreshLayout.setEnableAutoLoadmore(true)
        mSwipeRefreshLayout.setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout?) {
                page++
                if (page > HistoryRecordPresenter.pageCount) {
                    mSwipeRefreshLayout.finishLoadmore()
                    mSwipeRefreshLayout.setLoadmoreFinished(true)
                } else {
                    requestData()
                }
            }
        })
        // Starts the first refresh, which loads page 1.
        mSwipeRefreshLayout.autoRefresh()
    }

    fun requestData() {
        val workParams = WorkParams()
        workParams.empId = empId
        workParams.empNo = empNo
        workParams.page = page
        workParams.pageSize = Api.pageSize

        Log.i("presenter===",presenter.toString()+"---")
        presenter?.loadData(workParams)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        mRecyclerView.adapter = adapter
    }

    override fun finishLoading() {
        try {
            // Page is 1 only after a refresh, so this closes whichever spinner the current request
            // opened.
            if (1 == page) {
                mSwipeRefreshLayout.finishRefresh()
            } else {
                mSwipeRefreshLayout.finishLoadmore()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    // Ends the spinner. A failed first page switches to the empty layout; a failed later page keeps
    // the list and is asked for again by the next load-more. The message text itself is not displayed.
    override fun showMessage(msg: String) {
        finishLoading()
        if (page > 1) {
            page--
        } else {
            hideLoading()
        }
    }

    // Shows the list and hides the empty layout; hideLoading does the reverse.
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
}
