/*
 * Serializable holder for one question-type title, which the only constructor requires but may be
 * null.
 */
package com.lorsatix.template.data.DO.study

import java.io.Serializable

/**
 * 单选题  多选题 判断题
 */
class AnswerType : Serializable {
    var title: String? = null

    constructor(title: String?) {
        this.title = title
    }

    override fun toString(): String {
        return "AnswerType(title=$title)"
    }

}
