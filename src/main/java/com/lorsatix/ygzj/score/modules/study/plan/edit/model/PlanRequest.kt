/*
 * Serializable holder of plan request values: start and end dates, a daily date and duration, and
 * a type, all nullable strings.
 */
package com.lorsatix.ygzj.score.modules.study.plan.edit.model

import java.io.Serializable

class PlanRequest : Serializable {

    /**
     * 计划开始日期
     */
    var startDate: String? = null

    /**
     * 计划结束日期
     */
    var endDate: String? = null

    /**
     * 每天启动日期
     */
    var date: String? = null

    /**
     * 每天学习时长
     */
    var time: String? = null


    var type: String? = null
}
