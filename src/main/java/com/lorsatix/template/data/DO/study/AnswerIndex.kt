/*
 * Holds one answer entry: a question number, an answer text and an optional list of ExamImage, all
 * nullable. Parceling goes through the generated PaperParcelAnswerIndex for both reading and
 * writing.
 */
package com.lorsatix.template.data.DO.study

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 答案
 * number:题号
 * name:答案
 * imageList：图片集合
 */
@PaperParcel
data class AnswerIndex(
    var number: String? = null, //题号
    var name: String? = null,  //答案
    var imageList: MutableList<ExamImage>? = null
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnswerIndex> = PaperParcelAnswerIndex.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelAnswerIndex.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
