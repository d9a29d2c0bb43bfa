package com.lorsatix.kotgo.component.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Event bus between screens: send posts an event to every current subscriber of its type.
 */
object RxBus {

    private val bus = PublishSubject.create<Any>().toSerialized()

    fun send(event: Any) {
        bus.onNext(event)
    }

    /**
     * Events sent from now on that are instances of eventType.
     */
    fun <T> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)
}
