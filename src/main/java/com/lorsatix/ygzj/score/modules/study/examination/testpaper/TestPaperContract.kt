/*
 * Defines the exam screen's contract. The presenter loads exam details or submits answers from
 * WorkParams, then calls the view back with the loaded detail, an error, the raw save response, or
 * a request to hide loading.
 */
package com.lorsatix.ygzj.score.modules.study.examination.testpaper

import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.study.ExamDetailResult
import com.lorsatix.ygzj.score.common.base.IPresenter
import com.lorsatix.ygzj.score.common.base.IView

/**
 * 考试模块contract
 */
interface TestPaperContract {
    interface View : IView{
        fun hideLoading()
        fun showError()
        fun showExamDetail(mp: ExamDetailResult?)
        fun onSaveResult(map: YgzjResponse<Any>)
    }
    interface Presenter : IPresenter {
        /**
         * 获取考试详情
         */
        fun getExamDetail(parameters: WorkParams)
        /**
         * 提交问卷
         */
        fun saveExam(paramters: WorkParams)
    }
}
