/*
 * Shows a pull-to-refresh, auto-loading course list whose presenter comes from the factory and
 * later pushes in an adapter through showAdapter. Pulling down resets page to 1 and loading more
 * increments it, and both paths end in requestData. finishLoading then uses page to decide whether
 * to close the refresh header or the load-more footer. Vertical scrolling is gated by a flag in
 * the presenter's companion object, so the list cannot scroll until that flag is set. showLoading
 * and hideLoading switch between the list and an empty layout rather than showing a spinner.
 */
package com.lorsatix.ygzj.score.modules.study.myCourse

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.lorsatix.kotgo.component.ui.KtFragment
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseFragment
import com.evrotia.common.utils.log.AppLog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class MyCourseFragment : BaseFragment(), MyCourseContract.View {
    private var presenter: MyCourseContract.Presenter? = null

    /**
     * Upper bound for load-more. While it is 0, the first load-more raises page to 2, which
     * exceeds it, so the footer is marked finished and no request is made.
     */
    var totalPages = 0
    /**
     * A value of 1 makes the next finishLoading end a refresh; any higher value ends a load-more.
     */
    var page = 1

    override fun initPresenter(presenterFactory: KtFragment.PresenterFactory) {
        presenter = presenterFactory.create(MyCoursePresenter::class.java)
    }

    /**
     * The super result is ignored, and attachToRoot is false because the fragment manager adds the
     * returned view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        super.onCreateView(inflater, parent, savedInstanceState)
        return inflater.inflate(R.layout.sco_include_smart_refresh_layout, parent, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    fun initViews() {
        // A failure here is only logged, so the refresh listeners below are still installed.
        try {
            val mRecyclerView = requireView().findViewById<View>(R.id.mRecyclerView) as RecyclerView
            // Scrolling stays locked until the presenter enables it
            mRecyclerView.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return MyCoursePresenter.isScrollEnabled() && super.canScrollVertically()
                }
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                requestData()
            }

        })
        requireView().findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).setEnableAutoLoadmore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(refreshLayout: RefreshLayout) {
                // page is incremented before the check, so it stays past totalPages once the
                // footer is finished.
                page++
                if (page > totalPages) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).setLoadmoreFinished(true)
                } else {
                    requestData()
                }
            }

        })
        // Starts a refresh, which runs the listener above, so the first display resets page to 1
        // and calls requestData.
        requireView().findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).autoRefresh()
    }

    fun requestData() {
        showLoading()
    }

    override fun showAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        val mRecyclerView = requireView().findViewById<View>(R.id.mRecyclerView) as RecyclerView
        mRecyclerView.adapter = adapter
    }

    /**
     * Chooses by page alone: a refresh on page 1 closes the header, and any later page closes the
     * footer.
     */
    override fun finishLoading() {
        try {
            if (1 == page) {
                requireView().findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).finishRefresh()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).finishLoadmore()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    /**
     * msg is not displayed; a message closes whichever indicator page points at and then switches
     * to the empty layout.
     */
    override fun showMessage(msg: String) {
        finishLoading()
        hideLoading()
    }

    override fun showLoading() {
        try {
            requireView().findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).visibility = View.VISIBLE
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    override fun hideLoading() {
        try {
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.VISIBLE
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * status is stored in the arguments bundle under "type", which Android restores when it
         * recreates the fragment.
         */
        fun newInstance(status: Int): MyCourseFragment {

            val args = Bundle()
            args.putInt("type", status)
            val fragment = MyCourseFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
