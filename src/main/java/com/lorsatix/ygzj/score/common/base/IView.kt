package com.lorsatix.ygzj.score.common.base

import com.lorsatix.kotgo.component.ui.IContextProvider
import com.evrotia.common.easy.utils.ToastUtils

interface IView : IContextProvider{

    /**
     * Default is a short toast (showWarning defaults to showMessage); views override them as they need.
     */
    fun showMessage(msg: String) {
        showToast(msg)
    }

    fun showWarning(msg: String) {
        showMessage(msg)
    }

    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

}
