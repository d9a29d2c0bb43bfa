/*
 * Declares an empty singleton object that holds no state or functions.
 */
package com.lorsatix.ygzj.score.modules.study.plan.utils

object PlanUtils
