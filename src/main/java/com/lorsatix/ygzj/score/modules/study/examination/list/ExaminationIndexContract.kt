/*
 * Declares the presenter and view roles for the examination list screen.
 */
package com.lorsatix.ygzj.score.modules.study.examination.list

import com.lorsatix.ygzj.score.common.base.IPresenter
import com.lorsatix.ygzj.score.common.base.IView

interface ExaminationIndexContract {
    interface Presenter : IPresenter

    interface View : IView
}
