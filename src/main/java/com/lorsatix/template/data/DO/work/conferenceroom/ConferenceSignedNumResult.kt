/*
 * Bundles two PersonInfo lists and two ConfereeSignNum counts for a meeting's sign-in state. It is
 * Parcelable through the generated PaperParcelConferenceSignedNumResult, which writes the fields
 * and rebuilds them through CREATOR.
 */
package com.lorsatix.template.data.DO.work.conferenceroom

import android.os.Parcel
import android.os.Parcelable
import com.lorsatix.template.data.DO.common.PersonInfo
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ConferenceSignedNumResult(
        /**
         * 参会人列表
         */
        var reportList: List<PersonInfo>? = null,
        /**
         * 邀请人列表
         */
        var resultList: List<PersonInfo>? = null,
        /**
         * 签到数
         */
        var attendanceRecordNum: ConfereeSignNum? = null,
        /**
         * 应签到数
         */
        var signNumMap: ConfereeSignNum? = null
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConferenceSignedNumResult> = PaperParcelConferenceSignedNumResult.CREATOR
    }

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelConferenceSignedNumResult.writeToParcel(this, dest, flags)
    }
}
