/*
 * Drives the exam screen by building a service request from WorkParams and the current language
 * code, then calling WorkService to load or save an exam. Results go back through the host view,
 * and each request hides loading when it ends. Stream errors go to onError. Instance state is
 * written in onSaveInstanceState and read back in onCreate through the delegated saveState and
 * restoreState.
 */
package com.lorsatix.ygzj.score.modules.study.examination.testpaper

import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.lorsatix.template.data.DO.WorkParams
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
 * 考试模块Presenter
 */
class TestPaperPresenter : BasePresenter<TestPaperContract.View>(),TestPaperContract.Presenter, Pikkel by PikkelDelegate() {
    /**
     * Holds the most recently attached view; each onHostReady call pushes the new view into it.
     */
    var viewProcessor: BehaviorProcessor<TestPaperContract.View> = BehaviorProcessor.create()

    override fun onHostReady(view: TestPaperContract.View, savedInstanceState: Bundle?) {
        viewProcessor.onNext(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, and savedInstanceState is null on a first creation.
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    /**
     * 获取考试详情
     */
    override fun getExamDetail(parameters: WorkParams) {
        // An empty or null type selects the getMyExam method, and any non-empty type selects
        // issuedExam. Both go through WorkService.getMyExam.
        val params = WorkUtils.getD1hrRequest("ygzjPxLearningExamService",  if(TextUtils.isEmpty(parameters.type)) "getMyExam" else "issuedExam", parameters, LanguageUtil.getLanguageCode(BaseActivity.currentContext))
        // hideLoading runs when the request ends, whether it completes or fails.
        WorkService.getMyExam(params)
            .compose(RxUtils.getDefaultTransformer())
            .doOnTerminate { getHostView()?.hideLoading() }
            .subscribe({
                Log.i("考试详情===",it.toString()+"---")
                // A response is shown only when op is true and resultMp is non-null. If op is
                // false or null, or the result is missing, the error view is shown.
                if(true == it.op && it.result?.resultMp != null) {
                    getHostView()?.showExamDetail(it.result?.resultMp)
                }else{
                    getHostView()?.showError()
                }
            }, this::onError)
    }

    /**
     * 提交问卷
     */
    override fun saveExam(parameters: WorkParams) {
        val params = WorkUtils.getD1hrRequest("ygzjPxLearningExamService",  "saveExam", parameters, LanguageUtil.getLanguageCode(BaseActivity.currentContext))
        // As in getExamDetail, hideLoading runs when the request ends either way.
        WorkService.saveExam(params)
            .compose(RxUtils.getDefaultTransformer())
            .doOnTerminate { getHostView()?.hideLoading() }
            .subscribe({
                Log.i("保存提交试卷===",it.toString()+"---")
                // The response is passed on without checking op, so onSaveResult must handle both
                // success and failure.
                getHostView()?.onSaveResult(it)
            }, this::onError)
    }
}
