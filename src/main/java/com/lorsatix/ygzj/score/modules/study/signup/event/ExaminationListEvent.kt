package com.lorsatix.ygzj.score.modules.study.signup.event

import com.lorsatix.template.data.DO.study.Examinations

import java.io.Serializable

/**
 * Posted by the test paper after a save (isSave true) or a submit (isSave false), so the exam
 * list refreshes its tabs.
 */
class ExaminationListEvent(var isSave: Boolean, var examinations: Examinations?) : Serializable {

    override fun toString(): String {
        return "ExaminationListEvent(isSave=$isSave, examinations=$examinations)"
    }
}
