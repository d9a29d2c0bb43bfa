/*
 * Holds one conference-room booking record: nullable strings for the booking, room, state, times
 * and employee, plus a list of head-picture entries, all defaulting to null so any subset can be
 * filled. Parcelling goes through the generated PaperParcelConferenceSituationVo helper, which
 * writes the fields and also supplies the CREATOR that reads them back.
 */
package com.lorsatix.template.data.DO.work.conferenceroom

import android.os.Parcel
import android.os.Parcelable
import com.lorsatix.template.data.DO.common.UserHeadVo
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 预约会议室体征体信息Vo
 */

@PaperParcel
data class ConferenceSituationVo(
        var billNo: String? = null,
        var boardroomName: String? = null,//会议室名
        var reqState: String? = null,//状态
        var recordConfirmStatusId: String? = null,
        var empID: String? = null,
        var empName: String? = null,
        var endTime: String? = null,
        var beginTime: String? = null,
        var mobile: String? = null,
        var empNo: String? = null,
        var sex: String? = null,
        var headPic: List<UserHeadVo>? = null
) : PaperParcelable {

    /**
     * Writing goes through the same generated helper that backs CREATOR, so the write order
     * matches the read order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelConferenceSituationVo.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConferenceSituationVo> = PaperParcelConferenceSituationVo.CREATOR
    }
}
