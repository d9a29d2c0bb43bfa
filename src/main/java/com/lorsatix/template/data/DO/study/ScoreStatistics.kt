/*
 * Holds one test paper's counts and scores per question type, plus overall totals, as nullable
 * mutable fields that Android can pass between components as a Parcelable. All parcel work goes
 * through the class that PaperParcel generates: CREATOR rebuilds an instance and writeToParcel
 * writes one. Because both use the same generated code, the field order stays the same in each
 * direction.
 */
package com.lorsatix.template.data.DO.study

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * This annotation makes PaperParcel generate PaperParcelScoreStatistics, which the companion and
 * writeToParcel refer to.
 */
@PaperParcel
data class ScoreStatistics(
    /**
     * 判断题总分
     */
    var trueOrFalseSumScores: Double? = null,
    /**
     * 问答题总分
     */
    var essayQuestionSumScores: Double? = null,
    /**
     * 多选题总数
     */
    var multipleChoiceSum: Int? = null,
    /**
     * 填空题答对个数
     */
    var completionCorrectSum: Int? = null,
    /**
     * 填空题总分
     */
    var completionSumScores: Double? = null,
    /**
     * 准确率
     */
    var accuracyRate: Double? = null,
    /**
     * 判断题答对个数
     */
    var trueOrFalseCorrectSum: Int? = null,
    /**
     * 多选题答对个数
     */
    var multipleChoiceCorrectSum: Int? = null,
    /**
     * 多选题得分
     */
    var multipleChoiceScores: Double? = null,
    /**
     * 填空题得分
     */
    var completionScores: Double? = null,
    /**
     * 判断题总得分
     */
    var trueOrFalseScores: Double? = null,
    /**
     * 总得分
     */
    var sumScores: Double? = null,
    /**
     * 问答题个数
     */
    var essayQuestionSum: Int? = null,
    /**
     * 单选题总个数
     */
    var mcqSum: Int? = null,
    /**
     * 填空题总个数
     */
    var completionSum: Int? = null,
    /**
     * 多选题总分
     */
    var multipleChoiceSumScores: Double? = null,
    /**
     * 单选题总分
     */
    var mcqSumScores: Double? = null,
    /**
     * 问答题得分
     */
    var essayQuestionScores: Double? = null,
    /**
     * 单选题得分
     */
    var mcqScores: Double? = null,
    /**
     * 判断题个数
     */
    var trueOrFalseSum: Int? = null,

    /**
     * 问答题答对个数
     */
    var essayQuestionCorrectSum: Int? = null,
    /**
     * 单选题答对个数
     */
    var mcqCorrectSum: Int? = null,
    /**
     * 总数
     */
    var paperQuestionSize: Int? = null,
    /**
     * 答对个数
     */
    var correctPaperQuestionSize: Int? = null,
    /**
     * 总得分
     */
    var paperSumScores: Double? = null,
    /**
     * 是否是判题
     */
    var isJudgeScore: String? = null
) : PaperParcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ScoreStatistics> = PaperParcelScoreStatistics.CREATOR
    }

    /**
     * Zero is correct because every field is a number or a String, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelScoreStatistics.writeToParcel(this, dest, flags)
    }
}
