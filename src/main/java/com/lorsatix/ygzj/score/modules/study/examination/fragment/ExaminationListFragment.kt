/*
 * Fragment that shows one employee's exam list with pull-to-refresh and automatic load-more. Both
 * gestures set page and call loadData, which builds WorkParams and hands them to the presenter.
 * The presenter answers through bindAdapter, through finishLoading with the page count, or through
 * showMessage, which is handled as a failed load. page and totalPages are shared state:
 * finishLoading decides between ending a refresh or a load-more by whether page is 1, and
 * showMessage rolls page back.
 */
package com.lorsatix.ygzj.score.modules.study.examination.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.lorsatix.kotgo.component.ui.KtFragment
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.study.Examinations
import com.lorsatix.template.data.api.Api
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseFragment
import com.evrotia.common.utils.log.AppLog
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import kotlinx.android.synthetic.main.sco_include_smart_refresh_layout.*

class ExaminationListFragment : BaseFragment(), ExaminationListContract.View {

    // Read from the fragment arguments by Parceler.a in onViewCreated; loadData sends no request
    // while this is null.
    @Arg
    var empId: String? = null

    @Arg
    var empNo: String? = null

    // Copied into WorkParams.status on every request.
    @Arg
    var status: String? = null

    private var presenter: ExaminationListContract.Presenter? = null

    private var dialogBuilder: MaterialDialog.Builder? = null

    // One-shot request for a later refresh; refreshIfNeeded clears it once it has triggered one.
    var autoRefreshFlag: Boolean? = null

    /**
     * 按需重新加载列表
     */
    fun refreshIfNeeded(autoReload: Boolean) {
        // A true autoReload alone forces a refresh; otherwise the flag must be true and the
        // refresh layout present.
        if (mSwipeRefreshLayout != null && true == autoRefreshFlag || autoReload) {
            mSwipeRefreshLayout?.autoRefresh()
            autoRefreshFlag = false
        }
    }

    override fun initPresenter(presenterFactory: KtFragment.PresenterFactory) {
        presenter = presenterFactory.create(ExaminationListPresenter::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.sco_include_smart_refresh_layout, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initView, because initView's autoRefresh can start a load that reads empId
        // and status.
        Parceler.a(this, arguments)
        initView()
        ensureAttached()
    }

    // 1-based page of the last request; totalPages starts at 1 until the presenter reports the
    // real count.
    var page = 1
    var totalPages = 1

    fun initView() {
        try {
            txt_empty_hint.text = getString(R.string.not_data)

            mRecyclerView.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    // Vertical scrolling needs both the presenter's scrollEnabled and the default
                    // check.
                    return ExaminationListPresenter.scrollEnabled && super.canScrollVertically()
                }
            }
        } catch (e: Exception) {
            AppLog.e(e)
        }

        mSwipeRefreshLayout.setOnRefreshListener {
            // A refresh always restarts from page 1 and clears the no-more-data state, so
            // load-more works again afterwards.
            page = 1
            mSwipeRefreshLayout.resetNoMoreData()
            loadData()
        }
        mSwipeRefreshLayout.setEnableAutoLoadmore(true)
        mSwipeRefreshLayout.setOnLoadmoreListener {
            page++
            if (page > totalPages) {
                mSwipeRefreshLayout.finishLoadmoreWithNoMoreData()
            } else {
                loadData()
            }
        }
        mSwipeRefreshLayout?.autoRefresh()
    }

    private fun ensureAttached() {
        context ?: return
    }

    fun loadData() {
        empId ?: return

        showLoading()

        var params: WorkParams = WorkParams()
        params.empId = empId
        params.status = status
        // Each request carries the current page and the shared Api.pageSize.
        params?.page = page
        params?.pageSize = Api.pageSize
        this.presenter?.loadExaminations(params)
    }

    fun onExaminationsChanged(examinations: Examinations?) {
        this.presenter?.updateExaminations(examinations)
    }

    override fun bindAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        mRecyclerView.adapter = adapter
    }

    override fun finishLoading(pages: Int) {
        // A value of -1 keeps the known page count, which is what showMessage passes.
        if (-1 != pages) {
            totalPages = pages
        }

        mSwipeRefreshLayout ?: return

        // Page 1 means the request came from a refresh, so only the refresh indicator is stopped.
        if (1 == page) {
            mSwipeRefreshLayout.finishRefresh()
        } else {
            mSwipeRefreshLayout.finishLoadmore()
        }
    }

    override fun showMessage(msg: String) {
        finishLoading(-1)
        // On failure, page is rolled back so the next load-more asks for the same page again.
        // Example: a load of page 3 fails, page returns to 2, and the next load-more requests 3. A
        // failure on page 1 shows the empty layout instead.
        if (page > 1) {
            page--
        } else {
            hideLoading()
        }
    }

    override fun showLoading() {
        try {
            emptyLayout.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    override fun hideLoading() {
        try {
            mRecyclerView.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        var cachedStatus: String? = null

        fun newInstance(empId: String?, empNo: String?, status: String): ExaminationListFragment {
            val fragment = ExaminationListFragment()
            val args = Bundle().apply {
                putString("empId", empId)
                putString("empNo", empNo)
                putString("status", status)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
