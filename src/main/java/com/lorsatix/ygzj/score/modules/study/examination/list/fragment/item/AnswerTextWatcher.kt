/*
 * Copies text typed into the answer field onto the QuestionAnswerItem.VO stored in the field's
 * tag, restyles the row by whether that text is empty, and dispatches EVENT_TEXT_CHANGED with the
 * VO. When owner.textChangeEnabled is false, it ignores one change and turns the flag back on;
 * QuestionAnswerItem clears the flag around its own setText.
 */
package com.lorsatix.ygzj.score.modules.study.examination.list.fragment.item

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText

import com.lorsatix.ygzj.score.R

/**
 * 功能：答题EditText监听器
 */
class AnswerTextWatcher(private val owner: QuestionAnswerItem) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val itemView = owner.viewHolder.itemView

        if (owner.textChangeEnabled) {
            ((itemView.findViewById(R.id.etAnswerContent) as EditText).tag as QuestionAnswerItem.VO).name = sequence.toString()
            owner.setSelectedStyle(!TextUtils.isEmpty(sequence.toString()))
            owner.dispatchEvent(QuestionAnswerItem.EVENT_TEXT_CHANGED, (itemView.findViewById(R.id.etAnswerContent) as EditText).tag as QuestionAnswerItem.VO)
            Log.i("onTextChanged===", (itemView.findViewById(R.id.etAnswerContent) as EditText).tag.toString() + "===")
        } else {
            owner.textChangeEnabled = true
        }
    }
}
