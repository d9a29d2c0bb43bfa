/*
 * Shows the learning-need detail screen for one employee record as a pull-to-refresh list.
 * onCreate sets the layout, reads the intent and sets the centered title. setupViews sets up the
 * list and starts a refresh, and each refresh calls requestData, which packs the @Arg fields into
 * WorkParams for the presenter. The presenter hands back the adapter through showAdapter and ends
 * the refresh through finishRefreshing or showMessage. Vertical scrolling depends on the shared
 * flag in MyCoursePresenter.
 */
package com.lorsatix.ygzj.score.modules.study.history.details

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.modules.study.myCourse.MyCoursePresenter
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.evrotia.common.utils.log.AppLog
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule
import kotlinx.android.synthetic.main.activity_plan.*

@RouterRule("study/demand")
class DemandActivity: BaseToolbarActivity(), DemandContract.View {
    private var presenter: DemandContract.Presenter? = null

    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        presenter = presenterFactory.create(DemandPresenter::class.java)
    }

    // These fields start null and go into the request unchanged, so an intent without them sends
    // nulls.
    @Arg
    var empId: String? = null

    @Arg
    var empNo: String? = null

    @Arg
    var id: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan)
        Parceler.a(this, intent)

        findViews()
    }

    override fun findViews() {
        super.findViews()

        setCenterTitleRes(R.string.demand_title)

        setTitleStyle(0)
    }

    override fun initData() {
        setupViews()
    }

    fun setupViews() {
        // Failure here is only logged, so the refresh listener below is still attached.
        try {
            // Vertical scrolling is only allowed while the flag the presenter sets is on
            mRecyclerView.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return if (MyCoursePresenter.isScrollEnabled()) {
                        return super.canScrollVertically()
                    } else {
                        false
                    }
                }
            }

        } catch (e: Exception) {
            AppLog.logException(e)
        }

        // Every pull, and the autoRefresh call below, runs requestData again.
        mSwipeRefreshLayout.setOnRefreshListener {
            requestData()
        }

        // Load-more is turned off because a response fills the list with at most one record.
        mSwipeRefreshLayout.isEnableLoadmore = false
        mSwipeRefreshLayout.autoRefresh()
    }

    fun requestData() {
        val parameters = WorkParams().apply {
            this.empId = this@DemandActivity.empId
            this.empNo = this@DemandActivity.empNo
            // Type is always "1" on this screen. empId, empNo and id stay null when the intent
            // did not carry them.
            this.type = "1"
            this.id = this@DemandActivity.id
        }
        // If initPresenter has not yet run, presenter is null and the request is silently dropped.
        presenter?.loadHistoryRecordDetails(parameters)
    }

    override fun showAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        mRecyclerView.adapter = adapter
    }

    override fun finishRefreshing() {
        try {
            mSwipeRefreshLayout.finishRefresh()
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    // The message is not shown; only the refresh indicator is stopped, so a failed load does not
    // leave it spinning.
    override fun showMessage(msg: String) {
        finishRefreshing()
    }
}
