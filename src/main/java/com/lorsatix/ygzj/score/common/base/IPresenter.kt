/*
 * Presenters get a context source and a default onError that only logs the throwable's text.
 */
package com.lorsatix.ygzj.score.common.base

import android.util.Log

import com.lorsatix.kotgo.component.ui.IContextProvider

interface IPresenter : IContextProvider{

    fun onError(err: Throwable){
        Log.e("报错了===", "---" + err + "---" + err.message);
    }

}
