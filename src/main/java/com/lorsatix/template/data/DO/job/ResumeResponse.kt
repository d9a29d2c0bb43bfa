/*
 * Carries a resume result, a ResumeInfo plus an optional EducationValue list, both null by
 * default, and hands parceling in both directions to the generated PaperParcelResumeResponse.
 */
package com.lorsatix.template.data.DO.job

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/***
 * 简历信息
 */
@PaperParcel
data class ResumeResponse(
        var resultVO: ResumeInfo? = null,
        var resultList: ArrayList<EducationValue>? = null
) : PaperParcelable {

    companion object {
        /**
         * Android reads CREATOR as a static field, so JvmField exposes it directly instead of
         * through a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResumeResponse> = PaperParcelResumeResponse.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelResumeResponse.writeToParcel(this, dest, flags)

    override fun describeContents(): Int = 0
}
