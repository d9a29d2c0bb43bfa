/*
 * Defines the two sides of the study category screen. The presenter is asked to load categories
 * for a set of LifeParams, and the view receives a paged response that may be null and can hide
 * its loading state.
 */
package com.lorsatix.ygzj.score.modules.study.learn.list.category

import com.lorsatix.template.data.DO.LifeListReponse
import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.DO.LifeResponse
import com.lorsatix.template.data.DO.life.CourseCategoryVo
import com.lorsatix.ygzj.score.common.base.IPresenter
import com.lorsatix.ygzj.score.common.base.IView

interface CategoryContract {
    interface Presenter : IPresenter {
        fun loadStudyCategoryList(params: LifeParams)
    }

    interface View : IView {
        fun hideLoading()
        fun showCategories(response: LifeResponse<LifeListReponse<List<CourseCategoryVo>>>?)
    }
}
