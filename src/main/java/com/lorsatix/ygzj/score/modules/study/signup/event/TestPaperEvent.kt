package com.lorsatix.ygzj.score.modules.study.signup.event

import com.lorsatix.ygzj.score.modules.study.examination.list.fragment.item.QuestionAnswerItem

/**
 * Sent by a question page of the test paper: either its flag changed (isFlag set) or its answer
 * changed (questionNo and selectedList set).
 */
class TestPaperEvent(var index: Int?) {

    var isFlag: Boolean? = null
    var questionNo: String? = null
    var selectedList: ArrayList<QuestionAnswerItem.VO>? = null

    constructor(index: Int?, isFlag: Boolean?) : this(index) {
        this.isFlag = isFlag
    }

    constructor(index: Int?, questionNo: String?, selectedList: ArrayList<QuestionAnswerItem.VO>?) : this(index) {
        this.questionNo = questionNo
        this.selectedList = selectedList
    }

    override fun toString(): String {
        return "TestPaperEvent(index=$index, isFlag=$isFlag, questionNo=$questionNo, selectedList=$selectedList)"
    }
}
