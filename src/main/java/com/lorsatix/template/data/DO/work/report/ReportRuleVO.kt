/*
 * Carries a report rule, including three PersonInfo lists, between Android components as a
 * Parcelable data class. The PaperParcel-generated PaperParcelReportRuleVO class does the
 * parceling.
 */
package com.lorsatix.template.data.DO.work.report

import android.os.Parcel
import android.os.Parcelable

import com.lorsatix.template.data.DO.common.PersonInfo

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ReportRuleVO(
        var empId: String?,
        var ruleName: String?,
        var unpaidList: List<PersonInfo>?,
        var lateShipmentList: List<PersonInfo>?,
        var punctualList: List<PersonInfo>?,
        var reportingDate: String?,//每期上报时间
        var type: String?,//每期
        var CreateDate: String?,
        var reportingPersonnel: String?,//上报人员
        var whetherThisTime: String?,//是否本期
        var id: String?
) :
        PaperParcelable
{
    companion object {
        /**
         * Android looks up the creator through a static CREATOR field, so JvmField exposes it
         * directly without a getter.
         */
        @JvmField val CREATOR: Parcelable.Creator<ReportRuleVO> = PaperParcelReportRuleVO.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelReportRuleVO.writeToParcel(this, dest, flags)
    }

    // Returning zero declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int = 0
}
