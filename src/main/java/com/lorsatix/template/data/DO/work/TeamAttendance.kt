/*
 * Holds a team's attendance summary (headcounts, rates and durations as strings, per-category
 * person lists and departments) and passes it between Android components as a Parcelable. Every
 * field is nullable and defaults to null, so a partly filled instance is valid. Both directions of
 * parceling go through the PaperParcel-generated PaperParcelTeamAttendance.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Being a data class, equality and hashing compare all 21 fields, lists included.
 */
@PaperParcel
data class TeamAttendance(
        // 调休人数
        var trip: Int?=null,
        // 迟到人数
        var late: Int?=null,
        // 请假人数
        var leave: Int?=null,
        // 应出勤人数
        var shoudCome: Int?=null,
        // 实际出勤人数
        var realCome: Int?=null,
        // 缺勤人数
        var absent: Int?=null,
        // 加班人数
        var overtime: Int?=null,
        // 早退人数
        var early: Int?=null,
        // 考勤人数总数
        var attendanceSum: Int?=null,
        // 外出人数总数
        var evectionSum: Int?=null,
        // 加班率
        var otRate: String?=null,
        // 出勤率
        var attRate: String?=null,
        // 平均工作时长
        var avgWorktime: String?=null,
        // 总加班时长
        var sumOT: String?=null,
        // 迟到名单
        var lateList: ArrayList<TeamPerson>?=null,
        // 缺勤名单
        var absentList: ArrayList<TeamPerson>?=null,
        // 调休名单
        var tripList: ArrayList<TeamPerson>?=null,
        // 请假名单
        var leaveList: ArrayList<TeamPerson>?=null,
        // 早退名单
        var earlyList: ArrayList<TeamPerson>?=null,
        // 加班名单
        var otList: ArrayList<TeamPerson>?=null,
        // 部门列表
        var partList: ArrayList<Department>?=null
                          ) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamAttendance> = PaperParcelTeamAttendance.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order is set by the generated writer and must match the generated CREATOR's
        // reader.
        PaperParcelTeamAttendance.writeToParcel(this, dest, flags)
    }

    /**
     * Zero declares that no file descriptors are carried.
     */
    override fun describeContents(): Int = 0
}
