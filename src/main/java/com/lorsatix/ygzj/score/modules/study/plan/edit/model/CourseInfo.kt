package com.lorsatix.ygzj.score.modules.study.plan.edit.model

import java.io.Serializable

/**
 * @function 课程头信息
 */
class CourseInfo : Serializable {
    /**
     * "imageUrl": "", //课程图片url
    "courseName": "", //课程名称
    "currentProgress": "", //学习进度
    "totalLesson": "", //总课件数
    "learningLessonNum": "", //学习小时
     */
    var imageUrl: String? = null

    var courseName: String? = null

    /**
     * Progress and both counts are nullable strings, not numbers; CourseHeaderView formats them
     * for display.
     */
    var currentProgress: String? = null

    var totalLesson: String? = null

    var learningLessonNum: String? = null
}
