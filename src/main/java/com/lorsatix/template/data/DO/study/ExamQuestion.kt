/*
 * Holds one exam question's text, options, images, answers and scoring, and passes it between
 * Android components as a Parcelable. Writing and reading the parcel are both handed to the
 * PaperParcel-generated PaperParcelExamQuestion, so the two directions stay matched. Equality and
 * hashing use only numrow.
 */
package com.lorsatix.template.data.DO.study

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 考试试题
 */
@PaperParcel
data class ExamQuestion(

    var questionNo: String? = null,
    var answerAna: String? = null,
    var isRead: String? = null,
    var optionList: List<AnswerIndex>? = null,
    var answerAnaImgList: List<ExamImage>? = null,
    var descriptionImgList: List<ExamImage>? = null,
    var description: String? = null,
    var answerScore: Double? = null,
    var numrow: Int? = null,
    var empAnswer: String? = null,
    var empAnswerList: List<String>? = null,
    var answerList: List<String>? = null,
    var corrected: String? = null,
    var score: Double? = null,
    var questionTypeName: String? = null,
    var answer: String? = null,
    var questionType: String? = null,
    var isDo: Boolean? = false,
    var isFlag: Boolean? = false

) : PaperParcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelExamQuestion.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ExamQuestion) {
            // Only numrow decides equality, so questions differing in every other field still
            // match, and two with null numrow are equal.
            numrow == other.numrow
        } else {
            super.equals(other)
        }

    }

    override fun hashCode(): Int {
        // A null numrow hashes to 0, in line with null numrows being equal.
        return numrow?.hashCode() ?: 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExamQuestion> = PaperParcelExamQuestion.CREATOR
    }
}
