/*
 * Holds one employee's attendance record for a day: employee details, leave and business-trip
 * periods, and clock-in data, all nullable and defaulting to null. It is passed between Android
 * components as a Parcelable, with reading and writing both handed to the PaperParcel-generated
 * PaperParcelAttendanceStatistics.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable

import com.lorsatix.template.data.DO.common.UserHeadVo

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class AttendanceStatistics(
/*构建员工基本属性*/
    var empId: String? = null,
    var value: String? = null,
    var sex: String? = null,
    var headPic: List<UserHeadVo>? = null,
    var empName: String? = null,
    var mobile: String? = null,
    var partName: String? = null,

/*构建每日属性*/
    var YYMMDD: String? = null,

/*if(请假) ,构建请假属性*/
    var leaveEndDate: String? = null,
    var leaveBeginDate: String? = null,
    var leaveBeginTime: String? = null,
    var leaveEndTime: String? = null,
    var LeaveTypeName: String? = null,
	var flag:String? = null,

/*if(出差) ,构建出差属性*/
	var evectionBeginDate:String? = null,
	var evectionBeginTime: String? = null,
	var evectionEndDate: String? = null,
	var evectionEndTime: String? = null,

/*构建打卡属性*/
	var attCardDetailTime:String? = null,
	var attCardNum : String? = null,
	var mobileCardFootprints: List<MobileCardFootprints>? = null
):PaperParcelable{
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<AttendanceStatistics> = PaperParcelAttendanceStatistics.CREATOR
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Writing uses the same generated class as CREATOR, which keeps the field order written
		// here matching the order read back.
		PaperParcelAttendanceStatistics.writeToParcel(this, dest, flags)
	}

	/**
	 * Returning 0 declares that the parcel carries no special objects such as file descriptors.
	 */
	override fun describeContents(): Int = 0
}
