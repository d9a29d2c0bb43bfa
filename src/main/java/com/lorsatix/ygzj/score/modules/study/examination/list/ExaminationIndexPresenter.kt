/*
 * Holds the examination list screen's latest view and saves and restores its state across
 * recreation. BehaviorProcessor keeps the most recent view pushed by onHostReady and replays it to
 * each new subscriber. The Pikkel delegate supplies restoreState and saveState, which are tied
 * into onCreate and onSaveInstanceState.
 */
package com.lorsatix.ygzj.score.modules.study.examination.list

import android.os.Bundle
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import io.reactivex.processors.BehaviorProcessor

class ExaminationIndexPresenter : BasePresenter<ExaminationIndexContract.View>(),
    ExaminationIndexContract.Presenter, Pikkel by PikkelDelegate() {
    var viewSubject = BehaviorProcessor.create<ExaminationIndexContract.View>()

    override fun onHostReady(view: ExaminationIndexContract.View, bundle: Bundle?) {
        viewSubject.onNext(view)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        restoreState(bundle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }
}
