/*
 * Serializable exam detail result: all questions, their count, score statistics, question content
 * and whether answers may be viewed, which defaults to true.
 */
package com.lorsatix.template.data.DO.study

import java.io.Serializable

class ExamDetailResult : Serializable {
    /**
     * 所有题目
     */
    var paperQuestionList: MutableList<ExamQuestion>? = null

    /**
     * 得分统计
     */
    var scoreMap: ScoreStatistics? = null

    /**
     * 题目数量
     */
    var paperQuestionSize: Int? = null

    /**
     * 试题内容
     */
    var paperQuestionMap: Examinations? = null

    /**
     * 是否查看答案 默认可以
     */
    var isLookedAnswer: Boolean? = true

    /**
     * The string leaves out isLookedAnswer.
     */
    override fun toString(): String {
        return "ExamDetailResult(paperQuestionList=$paperQuestionList, scoreMap=$scoreMap, paperQuestionSize=$paperQuestionSize, paperQuestionMap=$paperQuestionMap)"
    }


}
