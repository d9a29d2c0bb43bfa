/*
 * Describes one image of a question with five nullable strings, including question number, image
 * path and question type. Instances are built by CREATOR and written by writeToParcel, both
 * through the generated PaperParcelExamImage.
 */
package com.lorsatix.template.data.DO.study

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 试题
 * questionNo：题号
 * imagePath:场景图
 * questionType:题目类型
 * sn:场景时间
 * fieldType:场景类型
 */
@PaperParcel
data class ExamImage(
    var questionNo: String? = null,
    var imagePath: String? = null,
    var questionType: String? = null,
    var sn: String? = null,
    var fieldType: String? = null
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExamImage> = PaperParcelExamImage.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelExamImage.writeToParcel(this, dest, flags)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
