/*
 * Carries one answer to submit: question code, answer text and question number, all nullable.
 * Equality and hashing use only number, so two entries with the same number but different answers
 * are equal, and a HashSet keeps one. Parceling uses PaperParcelCommitAnswerData.
 */
package com.lorsatix.template.data.DO.study

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 试题
 * questionNo：题目编号
 * number:题号
 * answer：答案
 */
@PaperParcel
data class CommitAnswerData(
    var questionNo: String? = null,
    var answer: String? = null,
    var number: String? = null
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommitAnswerData> = PaperParcelCommitAnswerData.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelCommitAnswerData.writeToParcel(this, dest, flags)
    }

    // 两条提交数据按题号判断是否相同
    override fun equals(other: Any?): Boolean {
        return if (other is CommitAnswerData) {
            // TextUtils.equals counts two null numbers as equal, and hashCode gives null 0 to stay
            // consistent with that.
            TextUtils.equals(number, other.number)
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return number?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }
}
