/*
 * Connects the learn screen and its presenter: the view passes a filled WorkParams to
 * saveLearnRecord, and the presenter answers through onSaveResult and hideProgress.
 */
package com.lorsatix.ygzj.score.modules.study.learn

import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.ygzj.score.common.base.IPresenter
import com.lorsatix.ygzj.score.common.base.IView

interface LearnContract {
    interface Presenter : IPresenter {

        fun saveLearnRecord(request: WorkParams)
    }

    interface View : IView {

        /**
         * The response is nullable; LearnActivity treats null the same as a failed save.
         */
        fun onSaveResult(response: YgzjResponse<Any>?)

        //隐藏Progress
        fun hideProgress()
    }
}
