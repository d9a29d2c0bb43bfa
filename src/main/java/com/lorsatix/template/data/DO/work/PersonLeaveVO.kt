/*
 * Holds one leave record as nullable, mutable fields that Android can pass between components
 * through a Parcel, with the PaperParcelPersonLeaveVO helper doing the reading and writing.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Every field defaults to null, so an instance can be built with no arguments and filled in later.
 */
@PaperParcel
data class PersonLeaveVO(
    var flag:String?=null,
    var sumLeaveDays:String?=null,
    var leaveRemark:String?=null,
    var OAID:String?=null,
    var leaveBeginTime:String?=null,
    var applyUser:String?=null,
    var versionId:String?=null,
    var CreateTime:String?=null,
    var CreateDate:String?=null,
    var normalTime:String?=null,
    var leaveDays:Double?=null,
    var leaveTypeName:String?=null,
    var Id:String?=null,
    var leaveTypeId:String?=null,
    var beginTime:String?=null,
    var endTime:String?=null,
    var state:String?=null,
    var CreateUser:String?=null,
    var leaveEndTime:String?=null


) : PaperParcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Passes flags through unchanged to the helper.
        PaperParcelPersonLeaveVO.writeToParcel(this, dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = PaperParcelPersonLeaveVO.CREATOR
    }



}
