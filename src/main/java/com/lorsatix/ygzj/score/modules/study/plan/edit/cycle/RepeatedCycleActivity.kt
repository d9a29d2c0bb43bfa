/*
 * Hosts the repeated-cycle screen, routed as "study/repeatedCycle", which lists week days in a
 * RecyclerView whose adapter the presenter supplies through setAdapter. onCreate sets the layout
 * and builds the toolbar, and initData gives the list its layout manager. The toolbar's right
 * button closes the screen directly, because the chosen days already live in the presenter's
 * shared set.
 */
package com.lorsatix.ygzj.score.modules.study.plan.edit.cycle

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.evrotia.common.utils.log.AppLog
import com.evrotia.common.widget.ExtendTextView
import com.garrotra.nonview.router.anno.RouterRule
import com.scwang.smartrefresh.layout.SmartRefreshLayout

@RouterRule(value = ["study/repeatedCycle"])
class RepeatedCycleActivity : BaseToolbarActivity(), RepeatedCycleContract.View {

    private var presenter: RepeatedCycleContract.Presenter? = null

    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        this.presenter = presenterFactory.create(RepeatedCyclePresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan)
        findViews()
    }

    override fun findViews() {
        super.findViews()
        setCenterTitleRes(R.string.repeated_cycle_title)
                .setRightTitleRes(R.string.ensure)
                .setRightCallBack(ExtendTextView.ExtendTextViewCallback {
                    onConfirmClicked()
                    // finish runs right after onConfirmClicked, so nothing is read back from the
                    // list before closing.
                    finish()
                })
        setTitleStyle(0)
    }

    fun onConfirmClicked() {
        // The selection is already kept in RepeatedCyclePresenter.selectedDatas.
    }

    override fun initData() {
        initRecyclerView()
    }

    fun initRecyclerView() {
        // A failure to find or set up the RecyclerView is logged rather than thrown; the refresh
        // layout lookup below sits outside this guard.
        try {
            findViewById<RecyclerView>(R.id.mRecyclerView).apply {
                layoutManager = LinearLayoutManager(context)

            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
        findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).apply {
            // The week list has a fixed length, so load-more paging is switched off.
            setEnableLoadmore(false)
        }

    }

    override fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            // Each call replaces any adapter set before.
            this.adapter = adapter
        }
    }

    /**
     * Messages are dropped on this screen.
     */
    override fun showMessage(msg: String) {
    }
}
