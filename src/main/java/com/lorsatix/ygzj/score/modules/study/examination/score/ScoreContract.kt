/*
 * Declares the examination score screen's view and presenter contract, which adds nothing to IView
 * and IPresenter.
 */
package com.lorsatix.ygzj.score.modules.study.examination.score

import com.lorsatix.ygzj.score.common.base.IPresenter
import com.lorsatix.ygzj.score.common.base.IView

interface ScoreContract {
    interface View : IView

    interface Presenter : IPresenter
}
