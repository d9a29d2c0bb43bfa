/*
 * Loads course categories through LifeService and passes the result straight to the host view.
 * Failures go through onError, which shows a message on the view. The presenter also saves and
 * restores its state through the Pikkel delegate, in step with the base presenter lifecycle.
 */
package com.lorsatix.ygzj.score.modules.study.learn.list.category

import android.os.Bundle
import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.service.LifeService
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import com.evrotia.common.utils.RxUtils
import io.reactivex.processors.BehaviorProcessor

class CategoryPresenter: BasePresenter<CategoryContract.View>(), CategoryContract.Presenter, Pikkel by PikkelDelegate() {
    /**
     * Each view handed to onHostReady is pushed here, and a BehaviorProcessor replays the most
     * recent one to any later subscriber.
     */
    var viewProcessor: BehaviorProcessor<CategoryContract.View> = BehaviorProcessor.create<CategoryContract.View>()

    override fun onHostReady(view: CategoryContract.View, bundle: Bundle?) {
        viewProcessor.onNext(view)
    }

    override fun loadStudyCategoryList(params: LifeParams) {
        LifeService.getCourseCategories(params)
                .compose(RxUtils.getDefaultTransformer())
                .subscribe(
                        {
                            // If no host view is attached when the response arrives, the result is
                            // dropped without notice.
                            getHostView()?.showCategories(it)
                        },
                        {
                            onError(it)
                        })
    }

    override fun onError(err: Throwable) {
        // Calls the contract's onError implementation explicitly, not the base class's. The view
        // then shows the error message, or a fixed fallback text when the message is null.
        super<CategoryContract.Presenter>.onError(err)
        getHostView()?.showMessage(err.message ?: "Unknown Error")
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Restores Pikkel state after the base setup. The bundle is nullable, so this runs on a
        // fresh creation too.
        restoreState(bundle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The counterpart of restoreState in onCreate, so the same fields survive a recreation.
        saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
