/*
 * Declares the details screen's contract. Its presenter reads one registration and saves an
 * enrolment change. Its view draws a registration, which may be null, and receives the raw save
 * response so it can judge op itself.
 */
package com.lorsatix.ygzj.score.modules.study.signup.details

import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.work.study.StudyRegistration
import com.lorsatix.ygzj.score.common.base.IPresenter
import com.lorsatix.ygzj.score.common.base.IView

/**
 * @desc 培训报名详情: one registration, enrolled or cancelled through saveEmpJoin
 */
interface SignUpDetailsContract {
    interface Presenter : IPresenter {
        fun loadRegistration(params: WorkParams)
        fun saveEnrollment(params: WorkParams)
    }

    interface View : IView {
        fun showRegistration(registration: StudyRegistration?)
        fun onSaveResult(response: YgzjResponse<Any>?)
    }
}
