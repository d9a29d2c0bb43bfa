/*
 * Defines the edit screen's view/presenter pair: the presenter receives a LifeParams save request,
 * and the view gets the result through onSavePlanResult and ends loading through finishRefresh2.
 */
package com.lorsatix.ygzj.score.modules.study.plan.edit

import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.DO.LifeResponse
import com.lorsatix.ygzj.score.common.base.IPresenter
import com.lorsatix.ygzj.score.common.base.IView

interface PlanEditContract {

    interface View : IView {
        fun onSavePlanResult(response: LifeResponse<Any>?)
        fun finishRefresh2()
    }

    interface Presenter : IPresenter {
        fun saveLearningPlan(lifeParams: LifeParams)
    }

}
