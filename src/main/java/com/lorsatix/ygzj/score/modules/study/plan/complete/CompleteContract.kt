/*
 * Contract for finishing a study plan: the presenter sends the plan parameters, and the view gets
 * the raw response back, which may be null.
 */
package com.lorsatix.ygzj.score.modules.study.plan.complete

import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.DO.LifeResponse
import com.lorsatix.ygzj.score.common.base.IPresenter
import com.lorsatix.ygzj.score.common.base.IView

interface CompleteContract {
    interface View : IView {
        //结果
        fun onCompleteResult(data: LifeResponse<Any>?)
    }

    interface Presenter : IPresenter {
        //完成学习计划
        fun completePlan(options: LifeParams)
    }
}
