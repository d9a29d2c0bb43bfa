/*
 * Holds one conference room booking as nullable fields that default to null, so an empty instance
 * can be built. It is Parcelable because reading and writing are handed to the
 * PaperParcel-generated PaperParcelConferenceRoomVo class, which lets it travel between Android
 * components.
 */
package com.lorsatix.template.data.DO.work.conferenceroom

import android.os.Parcel
import android.os.Parcelable
import com.lorsatix.template.data.DO.common.UserHeadVo
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ConferenceRoomVo(
        /*会议室id*/
        var id:String ?= null,
        var billNo:String ?= null,
        /*状态*/
        var reqState:String ?= null,
        /*结束时间*/
        var endTime:String ?= null,
        /*参会人*/
        var empName:String ?= null,
        /*开始时间*/
        var beginTime:String ?= null,
        /*预约人id*/
        var empId:String ?= null,
        /*1为男性激活，2为女性激活，无激活默认值*/
        var sex:String ?= null,
        var headPic:List<UserHeadVo>? = null,
        /*会议主题*/
        var meetingTheme:String ?= null,
        /*出席人数*/
        var attendCount:String ?= null,
        /*受邀人数*/
        var meetCount:String ?= null,
        /*会议室名称*/
        var boardroomName:String ?= null,
        var versionId:String ?= null,
        /*月*/
        var beginDate:String ?= null,
        /*星期*/
        var endDate:String ?= null
) : PaperParcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ConferenceRoomVo> = PaperParcelConferenceRoomVo.CREATOR
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The generated class sets the field write order, and CREATOR reads them back in that same
        // order.
        PaperParcelConferenceRoomVo.writeToParcel(this, dest, flags)
    }
}
