/*
 * Binds one answer-analysis row. The analysis text goes into tvAnalysisAnswer, and
 * tvCorrectedAnswer gets a corrected_answer string whose argument depends on the question's type
 * code. VO.create copies answerAna from an ExamQuestion and keeps the whole question, and
 * showAnalysis casts it back to read questionType, answerList and answer.
 */
package com.lorsatix.ygzj.score.modules.study.examination.list.fragment.item

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.Item

import com.lorsatix.template.data.DO.study.ExamQuestion
import com.lorsatix.ygzj.score.R
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.ToolsManager

class AnswerAnalysisItem : Item<AnswerAnalysisItem.VO>() {
    /**
     * question is typed Any?, but showAnalysis needs an ExamQuestion; create meets this by passing
     * its own argument.
     */
    class VO(
            var answerAnalysis: String?,
            val question: Any?
    ) {
        companion object {
            fun create(vo: ExamQuestion): VO = VO(
                    vo.answerAna,
                    vo
            )
        }
    }

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View
    = inflater.inflate(R.layout.examination_item_analysis_answer, parent, false)

    override fun bindData(data: VO) {
        showAnalysis(data)
    }

    fun showAnalysis(vo: VO) {
        val view = viewHolder.itemView

        //查询解析答案
        val tvAnalysisAnswer = view.findViewById<TextView>(R.id.tvAnalysisAnswer)
        tvAnalysisAnswer.text = StringUtils.c(vo.answerAnalysis, view.context.getString(R.string.nothing))

        // Because question is a val, this cast smart-casts it for the rest of the method, so later
        // branches read ExamQuestion fields directly. The codes are tested in the order F01, Q01,
        // J01, and any other code, including null, falls to the last branch.
        if (TextUtils.equals((vo.question as ExamQuestion).questionType, "F01")) {
            // With a null or empty answer list, tvCorrectedAnswer shows the "nothing" text.
            if (!CollectionUtils.isListEmpty(vo.question.answerList)) {
                // Each entry adds a newline and its 1-based number, so two entries give
                // "\n1.<first>\n2.<second>". After the extra leading newline and the <br> swap,
                // that becomes "<br><br>1.<first><br>2.<second>".
                var listAnswer: String = ""
                for (number in vo.question.answerList!!.indices) {
                    listAnswer +=
                            "\n" + (number + 1) + "." + StringUtils.c(vo.question.answerList!![number],
                                    view.context.getString(R.string.nothing))
                }
                val tvCorrectedAnswer = view.findViewById<TextView>(R.id.tvCorrectedAnswer)
                tvCorrectedAnswer.text = ToolsManager.getFormattedHtml(view.context,
                        R.string.corrected_answer, ("\n" + listAnswer).replace("\n", "<br>"))
            } else {
                val tvCorrectedAnswer = view.findViewById<TextView>(R.id.tvCorrectedAnswer)
                tvCorrectedAnswer.text = ToolsManager.getFormattedHtml(view.context, R.string.corrected_answer,
                        ("\n\n" + view.context.getString(R.string.nothing)).replace("\n", "<br>"))
            }
        } else if (TextUtils.equals(vo.question.questionType, "Q01")) {
            val tvCorrectedAnswer = view.findViewById<TextView>(R.id.tvCorrectedAnswer)
            // The two leading newlines become two <br> tags, the same spacing the F01 branch puts
            // before its first entry.
            tvCorrectedAnswer.text = ToolsManager.getFormattedHtml(view.context, R.string.corrected_answer,
                    ("\n\n" + StringUtils.c(vo.question.answer, view.context.getString(R.string.nothing)))
                            .replace("\n", "<br>"))
        } else if (TextUtils.equals(vo.question.questionType, "J01")) {
            val tvCorrectedAnswer = view.findViewById<TextView>(R.id.tvCorrectedAnswer)
            // Every character 0 becomes the no_str text and every 1 the yes_str text, so "1" shows
            // yes_str; this branch does no <br> conversion.
            tvCorrectedAnswer.text = ToolsManager.getFormattedHtml(view.context, R.string.corrected_answer,
                    StringUtils.c(vo.question.answer, view.context.getString(R.string.nothing))
                            .replace("0", view.context.getString(R.string.no_str))
                            .replace("1", view.context.getString(R.string.yes_str)))
        } else {
            val tvCorrectedAnswer = view.findViewById<TextView>(R.id.tvCorrectedAnswer)
            // Every ';' is removed from the StringUtils.P result, and the nothing string is passed
            // as a further format argument.
            tvCorrectedAnswer.text = ToolsManager.getFormattedHtml(view.context, R.string.corrected_answer,
                    StringUtils.P(vo.question.answer).replace(";", ""),
                    view.context.getString(R.string.nothing))
        }
    }
}
