/*
 * Declares the interfaces for deleting a study plan: the presenter takes the request parameters,
 * and the view receives the response, which may be null.
 */
package com.lorsatix.ygzj.score.modules.study.plan.delete

import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.DO.LifeResponse
import com.lorsatix.ygzj.score.common.base.IPresenter
import com.lorsatix.ygzj.score.common.base.IView

interface DeleteContract {

    interface Presenter : IPresenter {

        fun deletePlan(requestParams: LifeParams)

    }

    interface View : IView {

        fun showDeleteResult(response: LifeResponse<Any>?)
    }
}
