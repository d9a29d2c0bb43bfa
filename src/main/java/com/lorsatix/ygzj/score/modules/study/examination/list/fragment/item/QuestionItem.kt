/*
 * Shows the header row of an exam question: the numbered question text, a bracketed title with the
 * type name and score, and a status badge. bindData hands off to onBindData, which reads only the
 * VO. In an English locale, onBindData swaps the Chinese type names for localized strings before
 * building the title. Any exception during binding is logged and swallowed, which can leave the
 * views partly filled. VO.create copies the display fields from an ExamQuestion and keeps the
 * question itself in question.
 */
package com.lorsatix.ygzj.score.modules.study.examination.list.fragment.item

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.Item
import com.lorsatix.template.data.DO.study.ExamQuestion
import com.lorsatix.ygzj.score.R
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.log.AppLog
import kotlinx.android.synthetic.main.examination_item_question.view.*

/**
 * 题目
 */
class QuestionItem : Item<QuestionItem.VO>() {
    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.examination_item_question, parent, false)
    }

    override fun bindData(data: VO) {
        onBindData(data)
    }

    @SuppressLint("SetTextI18n")
    fun onBindData(vo: VO) {
        try {
            viewHolder.itemView.apply {
                // Literal backslash-n sequences become real line breaks. For example, numrow 3
                // with description "a\\nb" shows "3.a" and "b" on two lines.
                tvQuestionContent?.setText(StringUtils.P("${vo.numrow}.${vo.description}").replace("\\n", "\n"))

                // 英文环境下替换题型名称
                var typeName = StringUtils.P(vo.typeName)
                // Each replace works on substrings, so a type name that only contains one of these
                // words has just that part swapped.
                if (LanguageUtil.isEnglish(context)) {
                    typeName = typeName.replace("单选题", context.getString(R.string.type_radio))
                    typeName = typeName.replace("多选题", context.getString(R.string.type_multiselect))
                    typeName = typeName.replace("判断题", context.getString(R.string.type_opinion))
                    typeName = typeName.replace("问答题", context.getString(R.string.type_essay_question))
                    typeName = typeName.replace("填空题", context.getString(R.string.type_text))
                }

                // The per-blank label is added only when the displayed typeName equals the
                // type_text string.
                tvTitle?.setText("【" + typeName + "," + (if (TextUtils.equals(typeName, context.getString(R.string.type_text))) context.getString(R.string.eack_blank) else "") + StringUtils.U("${StringUtils.e(vo.score)}") + context.getString(R.string.score_str1) + "】")
                
                // Only over == true shows the badge. Null or false hides it.
                iv_over_status.visibility = if (vo.over == true) View.VISIBLE else View.GONE
                // The badge image follows the same English check as the type names.
                iv_over_status.setImageResource(if (LanguageUtil.isEnglish(context)) R.mipmap.ic_status_over_en else R.mipmap.ic_status_over)
            }
        } catch (e : Exception) {

            // The exception is logged and not rethrown, so it does not propagate out of bindData.
            AppLog.logException(e)
        }
    }

    // onBindData reads only typeName, numrow, description, score and over. The other fields are
    // not used in this file.
    class VO (
            var typeName: String?,
            var numrow: Int?,
            var description: String?,
            var empAnswer: String?,
            var corrected: String?,
            var answerScore: Double?,
            var score: Double?,
            var userAnswer: String?,
            var flag: Boolean? = false,
            var editable: Boolean? = false,
            var over: Boolean? = false,
            val question: Any?
    ) {
        companion object {
            fun create(editable : Boolean, question: ExamQuestion?, userAnswer : String?, over : Boolean?) : VO {
                // The arguments are positional and must follow the constructor order. A null
                // question leaves every field null except editable, userAnswer and over, which
                // come from the caller.
                return VO(question?.questionTypeName, question?.numrow, question?.description, question?.empAnswer, question?.corrected, question?.answerScore, question?.score, userAnswer, question?.isFlag, editable, over, question)
            }
        }
    }

    companion object {

        /**
         * This type code differs from InputAnswerItem's 1001.
         */
        const val TYPE_QUESTION = 1000
    }

}
