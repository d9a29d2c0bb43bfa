/*
 * Fetches a list of SysType records through WorkService and passes the response to the host view,
 * while saving and restoring presenter state through a PikkelDelegate. fetchSysSetList builds
 * request parameters from a service name, a method name, the given WorkParams and the current
 * language code. The call runs on the io scheduler and delivers its result on the main thread, and
 * errors go to the inherited onError. The onCreate and onSaveInstanceState lifecycle hooks pass
 * the state bundle on to the delegate.
 */
package com.lorsatix.ygzj.score.modules.common.sysType

import android.os.Bundle
import android.util.Log
import cn.nekocode.itempool.ItemPool
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.service.WorkService
import com.lorsatix.template.data.utils.work.WorkUtils
import com.lorsatix.ygzj.score.common.base.BaseActivity
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import com.evrotia.common.utils.LanguageUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import kotlin.properties.ReadWriteProperty

class SysTypePresenter : BasePresenter<SysTypeContract.View>(), SysTypeContract.Presenter, Pikkel {
    var itemPool = ItemPool()
    /**
     * Holds the most recent view handed to onHostReady and replays it to each new subscriber.
     */
    var viewProcessor = BehaviorProcessor.create<SysTypeContract.View>()

    override fun onHostReady(view: SysTypeContract.View, bundle: Bundle?) {
        // Only pushes the view into viewProcessor and does not call super.onHostReady.
        viewProcessor.onNext(view)
    }

    override fun fetchSysSetList(parameters: WorkParams) {
       // The language code is read from BaseActivity.currentContext when the call is made, so it
       // follows whatever context that field holds at that moment.
       val requestParams = WorkUtils.buildRequestParams(
                "ygzjInspectQuartersApiService",
                "getSysSetList",parameters,
                LanguageUtil.getLanguageCode(BaseActivity.currentContext))

        WorkService.getSysSetList(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
        }.subscribe ({
            Log.i("保存想学课程===",it.toString()+"---")
            // If getHostView() is null by then, the result is dropped.
            getHostView()?.showSysTypes(it)
        }, { onError(it) })


    }


    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        restoreState(savedState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super<BasePresenter>.onSaveInstanceState(outState)
        saveState(outState)
    }

    private val pikkelDelegate: PikkelDelegate = PikkelDelegate()

    override fun restoreState(savedState: Bundle?) {
        pikkelDelegate.restoreState(savedState)
    }

    /**
     * Returns a delegate whose value is kept in pikkelDelegate, so properties declared with it are
     * written by saveState and read back by restoreState.
     */
    override fun <T> bindState(value: T): ReadWriteProperty<Pikkel, T> {
        return pikkelDelegate.bindState(value)
    }

    override fun saveState(outState: Bundle?) {
        pikkelDelegate.saveState(outState)
    }

    override fun getPikkelState(): Bundle {
        return pikkelDelegate.getPikkelState()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
