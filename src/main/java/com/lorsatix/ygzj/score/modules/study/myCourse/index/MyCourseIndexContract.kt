/*
 * Declares the view and presenter roles for the my-course screen, with nothing beyond their bases.
 */
package com.lorsatix.ygzj.score.modules.study.myCourse.index

import com.lorsatix.ygzj.score.common.base.IPresenter
import com.lorsatix.ygzj.score.common.base.IView

interface MyCourseIndexContract {
    interface View : IView

    interface Presenter : IPresenter
}
