/*
 * Shows an editable answer field for a fill-in-the-blank question and reports edits to the list's
 * owner. bindData hands off to onBindData. onBindData locks the field when the question is
 * finished, replaces the field's text watcher with a new one, then loads the stored answer. The
 * watcher's callback writes the field text into the same mutable VO and dispatches it with
 * TYPE_INPUT_ANSWER, so the receiver reads the live object. VO.create takes the first saved answer
 * of the question as the starting text.
 */
package com.lorsatix.ygzj.score.modules.study.examination.list.fragment.item

import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.Item
import com.lorsatix.template.data.DO.study.ExamQuestion
import com.lorsatix.ygzj.score.R
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.viewtool.EditChangedListener
import kotlinx.android.synthetic.main.examination_item_input_answer.view.*

/**
 * 填空题答案输入
 */
class InputAnswerItem : Item<InputAnswerItem.VO>() {
    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.examination_item_input_answer, parent, false)
    }

    override fun bindData(data: VO) {
        onBindData(data)
    }

    fun onBindData(vo: VO) {
        viewHolder.itemView.apply {
            // 处于已完成状态
            if (vo.finished == true ||
                    TextUtils.equals(vo.status, context.getString(R.string.examination_alreadyfinished))) {
                // The field is locked when finished is true or when status equals the
                // already-finished string. For example, finished=false with a matching status
                // still locks it.
                etAnswerContent.isEnabled = false
                etAnswerContent.hint = ""
            }

            (etAnswerContent.tag as? TextWatcher)?.let { etAnswerContent.removeTextChangedListener(it) }
            // The watcher left in the tag by an earlier bind was just removed. A recycled view
            // therefore carries one watcher, tied to the current VO, instead of old ones that keep
            // writing into previous VOs.
            val watcher = EditChangedListener(context, tvRemind, etAnswerContent, 500, 0, false, object : EditChangedListener.CanCommitListener {
                override fun onCommitStateChanged(canCommit: Boolean) {
                    // The answer is copied from the field whenever the commit state changes,
                    // whatever the value of canCommit.
                    vo.answer = etAnswerContent.text.toString()
                    this@InputAnswerItem.dispatchEvent(TYPE_INPUT_ANSWER, vo)
                }
            })
            etAnswerContent.addTextChangedListener(watcher)
            // Storing the watcher in the tag lets the next bind find and remove it.
            etAnswerContent.tag = watcher

            // The text is set after the watcher is attached, so this initial fill reaches the new
            // watcher as a text change.
            etAnswerContent.setText(StringUtils.P(vo.answer))
        }
    }

    class VO (
            var answer: String?,
            var status: String?,
            var finished: Boolean? = false,
            val question: Any?
    ) {
        companion object {
            fun create(finished : Boolean, question: ExamQuestion?, status : String?) : VO {
                val list = question?.empAnswerList
                // An empty list gives an empty answer. Otherwise only the first entry is used.
                val answer = if (CollectionUtils.isListEmpty(list)) "" else list!![0]

                return VO(answer, status = status, finished = finished, question = question)
            }
        }
    }

    companion object {

        /**
         * This event code is sent with dispatchEvent and differs from QuestionItem's 1000.
         */
        const val TYPE_INPUT_ANSWER = 1001
    }

}
