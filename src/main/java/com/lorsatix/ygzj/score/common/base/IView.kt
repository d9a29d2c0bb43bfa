package com.lorsatix.ygzj.score.common.base

import com.lorsatix.kotgo.component.ui.IContextProvider
import com.evrotia.common.easy.utils.ToastUtils

interface IView : IContextProvider{

    fun showMessage(msg: String)

    /**
     * Default is a short toast; showMessage has no default and every view must implement it.
     */
    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

}
