/*
 * Presenter that publishes its host view through a BehaviorProcessor and hands bundle persistence
 * to the Pikkel delegate. The processor replays its latest value, so a subscriber that attaches
 * after onHostReady still gets the current view. State is restored in onCreate and written in
 * onSaveInstanceState, each after the base class call.
 */
package com.lorsatix.ygzj.score.modules.study.examination.score

import android.os.Bundle
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import io.reactivex.processors.BehaviorProcessor

class ScorePresenter : BasePresenter<ScoreContract.View>(), ScoreContract.Presenter  , Pikkel by PikkelDelegate() {

    var viewProcessor = BehaviorProcessor.create<ScoreContract.View>()

    override fun onHostReady(view: ScoreContract.View, bundle : android.os.Bundle?){
        viewProcessor.onNext(view)
    }

    override fun onCreate(bundle: android.os.Bundle?){
        super.onCreate(bundle)
        restoreState(bundle)
    }

    override fun onSaveInstanceState(outState: android.os.Bundle){
        super.onSaveInstanceState(outState)
        saveState(outState)
    }
}
