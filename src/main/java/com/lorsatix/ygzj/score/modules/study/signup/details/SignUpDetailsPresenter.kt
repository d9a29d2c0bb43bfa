/*
 * Makes the details screen's two backend calls. Both are built by WorkUtils.buildRequestParams
 * under SignUpPresenter's SERVICE name with the context's language code. Read answers are unpacked
 * here, where op decides between drawing resultMp and showing a toast. Save answers go to the view
 * whole, because the view flips its own enrolment state. Errors from either call reach onError,
 * which passes the message to the view.
 */
package com.lorsatix.ygzj.score.modules.study.signup.details

import android.os.Bundle
import android.util.Log

import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjMap
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.service.WorkService
import com.lorsatix.template.data.utils.work.WorkUtils
import com.lorsatix.template.data.DO.work.study.StudyRegistration
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.lorsatix.ygzj.score.modules.study.signup.SignUpPresenter
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.RxUtils

/**
 * Reads one registration (getTrainImplementation, by planNo) and saves the employee's enrolment
 * or cancellation (saveEmpJoin).
 */
class SignUpDetailsPresenter : BasePresenter<SignUpDetailsContract.View>(), SignUpDetailsContract.Presenter {

    /**
     * Nothing to prepare here, because the view starts both calls itself.
     */
    override fun onHostReady(host: SignUpDetailsContract.View, savedInstanceState: Bundle?) {
    }

    override fun loadRegistration(params: WorkParams) {
        val map = WorkUtils.buildRequestParams(SignUpPresenter.SERVICE, "getTrainImplementation", params,
                LanguageUtil.getLanguageCode(context))
        // Both calls assign this one field, so the save and the reload after it hold it in turn.
        disposable = WorkService.getTrainImplementation(map)
                .compose(RxUtils.getDefaultTransformer<YgzjResponse<YgzjMap<StudyRegistration>>>())
                .subscribe({
                    Log.i("培训报名详情===", "$it---")
                    if (it.op == true) {
                        // resultMp may be null, and the view then keeps what it already shows.
                        getHostView()?.showRegistration(it.result?.resultMp)
                    } else {
                        getHostView()?.showToast(it.message ?: getString(R.string.d1hr_error))
                    }
                }, { onError(it) })
    }

    override fun saveEnrollment(params: WorkParams) {
        val map = WorkUtils.buildRequestParams(SignUpPresenter.SERVICE, "saveEmpJoin", params,
                LanguageUtil.getLanguageCode(context))
        disposable = WorkService.saveEmpJoin(map)
                .compose(RxUtils.getDefaultTransformer<YgzjResponse<Any>>())
                .subscribe({
                    Log.i("保存报名===", "$it---")
                    // Passed on even when op is false, so the view chooses between its success and
                    // refusal toasts.
                    getHostView()?.onSaveResult(it)
                }, { onError(it) })
    }

    override fun onError(err: Throwable) {
        super.onError(err)
        // The details view's showMessage also enables its button again, so a failed save can be
        // retried.
        getHostView()?.showMessage(err.message ?: "Unknown Error")
    }
}
