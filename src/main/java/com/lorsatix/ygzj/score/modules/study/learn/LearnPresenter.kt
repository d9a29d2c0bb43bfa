/*
 * Presenter for the learn screen: it pushes the attached view into a replaying processor, sends
 * one course-learning record to WorkService and reports the result or the error back to the view.
 * Saved state goes through the Pikkel delegate, restored in onCreate after the base call and
 * written in onSaveInstanceState after the base call.
 */
package com.lorsatix.ygzj.score.modules.study.learn

import android.os.Bundle
import android.util.Log

import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.service.WorkService
import com.lorsatix.template.data.utils.work.WorkUtils
import com.lorsatix.ygzj.score.common.base.BaseActivity
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.RxUtils

import io.reactivex.processors.BehaviorProcessor


/**
 * Pikkel delegation supplies the saveState and restoreState calls used in
 * onSaveInstanceState and onCreate.
 */
class LearnPresenter : BasePresenter<LearnContract.View>(), LearnContract.Presenter, Pikkel by PikkelDelegate() {

    /**
     * BehaviorProcessor keeps the most recent view and replays it to each new subscriber, so a
     * subscriber that arrives after onHostReady still receives the view.
     */
    var viewProcessor = BehaviorProcessor.create<LearnContract.View>()

    override fun onHostReady(view: LearnContract.View, bundle: Bundle?) {
        viewProcessor.onNext(view)
    }

    override fun saveLearnRecord(parameters: WorkParams) {
        // The request map combines the service name, the method name, the caller's params and the
        // language code of BaseActivity.currentContext.
        val map = WorkUtils.buildRequestParams("ygzjPxCourseLearningService",
                "saveLearningNeed", parameters,
                LanguageUtil.getLanguageCode(BaseActivity.currentContext))
        Log.i("保存想学课程参数===", "$map---")
        // doOnTerminate hides the progress indicator on both success and failure, and
        // getHostView()?. skips every view call while no view is attached.
        WorkService.saveEmpJoin(map).compose(RxUtils.getDefaultTransformer<YgzjResponse<Any>>())
                .doOnTerminate { getHostView()?.hideProgress() }
                .subscribe({
                    Log.i("保存想学课程===", "$it---")
                    getHostView()?.onSaveResult(it)
                }, this::onError)
    }

    override fun onError(err: Throwable) {
        super.onError(err)
        // When the error has a null message, the view shows "Unknown Error".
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
