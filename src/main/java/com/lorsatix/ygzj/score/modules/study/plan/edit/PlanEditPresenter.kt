/*
 * Saves a study plan through LifeService and reports back to the host view: each emitted result
 * goes to onSavePlanResult, completion triggers finishRefresh2, and any error goes to onError,
 * which shows its message. The host view is pushed into viewProcessor when the host is ready.
 * Instance state is restored on create and written on save, each after the base class's own
 * handling.
 */
package com.lorsatix.ygzj.score.modules.study.plan.edit

import android.os.Bundle
import android.util.Log
import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.service.LifeService
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import com.evrotia.common.utils.RxUtils
import io.reactivex.processors.BehaviorProcessor

class PlanEditPresenter : BasePresenter<PlanEditContract.View>(), PlanEditContract.Presenter, Pikkel by PikkelDelegate() {

    /**
     * A BehaviorProcessor keeps only the latest view and replays it to each new subscriber.
     */
    var viewProcessor: BehaviorProcessor<PlanEditContract.View> = BehaviorProcessor.create()

    override fun onHostReady(view: PlanEditContract.View, bundle: Bundle?) {
        viewProcessor.onNext(view)
    }

    override fun saveLearningPlan(params: LifeParams) {
        LifeService
                .saveStudyPlan(params)
                .compose(RxUtils.getDefaultTransformer())
                .doOnComplete {
                    // doOnComplete does not run on error, so a failed save skips finishRefresh2; a
                    // null host view skips it too.
                    getHostView()?.finishRefresh2()
                }
                .subscribe({ v ->
                    Log.i("保存学习计划===", "$v---")
                    // onSavePlanResult runs once for each emitted value, before finishRefresh2.
                    getHostView()?.onSavePlanResult(v)
                }, this::onError)
    }

    override fun onError(err: Throwable) {
        super<PlanEditContract.Presenter>.onError(err)
        // A null message falls back to the fixed text.
        getHostView()?.showMessage(err.message ?: "Unknown Error")

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        restoreState(bundle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }
}
