package com.lorsatix.ygzj.score.modules.study.signup.event

import java.io.Serializable

/**
 * Posted on RxBus after an enrolment or a cancellation was saved, so the sign-up list reloads.
 */
class SignUpEvent : Serializable {

    override fun toString(): String {
        return "SignUpEvent()"
    }
}
