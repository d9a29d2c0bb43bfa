/*
 * Declares an empty Serializable event class that holds no fields and has no behavior.
 */
package com.lorsatix.ygzj.score.modules.study.plan.details.event

import java.io.Serializable

class PlanDetailsEvent : Serializable {

}
