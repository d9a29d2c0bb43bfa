/*
 * Presenter for the my-course screen. When the host is ready it publishes the view into a
 * BehaviorProcessor, and it round-trips its Pikkel-managed state through the Bundle.
 */
package com.lorsatix.ygzj.score.modules.study.myCourse.index

import android.os.Bundle
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import io.reactivex.processors.BehaviorProcessor

class MyCourseIndexPresenter : BasePresenter<MyCourseIndexContract.View>(),
    MyCourseIndexContract.Presenter, Pikkel by PikkelDelegate() {

    /**
     * A BehaviorProcessor replays its latest view to each new subscriber, so one added after
     * onHostReady still receives it.
     */
    var viewSubject = BehaviorProcessor.create<MyCourseIndexContract.View>()

    override fun onHostReady(view: MyCourseIndexContract.View, savedInstanceState: Bundle?) {
        viewSubject.onNext(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // State is restored only after the base onCreate has run.
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }
}
