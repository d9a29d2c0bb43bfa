/*
 * Completes a study plan by sending LifeParams through LifeService.saveStudyPlan. Each response is
 * passed to the host view if one is attached, and errors go to the inherited onError. Like the
 * other presenters, it publishes its host into viewSubject and saves and restores Pikkel state
 * through the Bundle.
 */
package com.lorsatix.ygzj.score.modules.study.plan.complete

import android.os.Bundle
import android.util.Log
import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.service.LifeService
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import com.evrotia.common.utils.RxUtils
import io.reactivex.processors.BehaviorProcessor

class CompletePresenter : BasePresenter<CompleteContract.View>(), CompleteContract.Presenter,
    Pikkel by PikkelDelegate() {

    var viewSubject = BehaviorProcessor.create<CompleteContract.View>()

    override fun onHostReady(view: CompleteContract.View, savedInstanceState: Bundle?) {
        viewSubject.onNext(view)
    }

    override fun completePlan(params: LifeParams) {
        // The default transformer from RxUtils is applied before subscribing.
        LifeService.saveStudyPlan(params)
            .compose(RxUtils.getDefaultTransformer())
            .doOnComplete { }
            .subscribe(
                { data ->
                    Log.i("完成学习计划===", data.toString() + "---")
                    // When getHostView() returns null, the response is dropped without error.
                    getHostView()?.onCompleteResult(data)
                },
                this::onError
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pikkel state is restored after the base onCreate, and saved after the base
        // onSaveInstanceState.
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }
}
