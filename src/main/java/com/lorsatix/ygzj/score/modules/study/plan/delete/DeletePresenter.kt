/*
 * Sends a study-plan delete request and hands the response to the host view, while forwarding
 * state callbacks to a PikkelDelegate. onHostReady pushes each view into viewProcessor, but
 * deletePlan reaches the view through getHostView at the moment a response arrives. onCreate
 * restores the delegate's bundle and onSaveInstanceState saves it, each after the base class has
 * run.
 */
package com.lorsatix.ygzj.score.modules.study.plan.delete

import android.os.Bundle
import android.util.Log

import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.service.LifeService
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import com.evrotia.common.utils.RxUtils

import io.reactivex.processors.BehaviorProcessor

import kotlin.properties.ReadWriteProperty

/**
 * 删除学习计划
 */
class DeletePresenter() : BasePresenter<DeleteContract.View>(), DeleteContract.Presenter, Pikkel {
    private val pikkelDelegate = PikkelDelegate()

    /**
     * Holds the latest view passed to onHostReady and replays it to anyone who subscribes later.
     */
    var viewProcessor = BehaviorProcessor.create<DeleteContract.View>()

    /***********************************IView start************************************/
    override fun onHostReady(view: DeleteContract.View, bundle: Bundle?) {
        viewProcessor.onNext(view)
    }
    /***********************************IView end**************************************/


    override fun deletePlan(requestParams: LifeParams) {
        // Nothing is sent until subscribe runs. A successful response is logged and passed on,
        // while an error goes to the presenter's onError, so showDeleteResult is not called on
        // failure.
        LifeService.deleteStudyPlan(requestParams)
            .compose(RxUtils.getDefaultTransformer())
            .doOnComplete {

            }
            .subscribe(
                { response ->
                    Log.i("删除学习计划===", response.toString() + "---")
                    // If no host view is attached when the response arrives, the result is
                    // dropped.
                    getHostView()?.showDeleteResult(response)
                },
                this::onError
            )
    }


    /***********************************Pikkel start************************************/
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Calling super first lets the base presenter's own restore run before the delegate's.
        restoreState(bundle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun restoreState(bundle: Bundle?) {
        pikkelDelegate.restoreState(bundle)
    }

    override fun <T> bindState(o: T): ReadWriteProperty<Pikkel, T> = pikkelDelegate.bindState(o)

    override fun saveState(bundle: Bundle?) {
        pikkelDelegate.saveState(bundle)
    }

    override fun getPikkelState(): Bundle {
        return pikkelDelegate.getPikkelState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /***********************************Pikkel end************************************/
}
