/*
 * Holds one temporary secondment record as nullable strings, all defaulting to null. It becomes an
 * Android Parcelable by handing both directions to the PaperParcel-generated
 * PaperParcelTemporaryShift: CREATOR rebuilds instances and writeToParcel flattens them.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class TemporaryShift(
        var ID: String? = null,
        //申请人ID
        var Oaid: String? = null,
        var VersionID: String? = null,
        //审核状态
        var ConfirmStatusName: String? = null,
        //申请部门
        var ReqPartName: String? = null,
        //申请岗位
        var ParentQtName: String? = null,
        //状态
        var SecondmentStatus: String? = null,
        //借调事由
        var SecondmentReason: String? = null,
        //借调原因
        var SecondTypeName: String? = null,
        //申请日期
        var RequestDate: String? = null,
        //借出部门
        var SecondmentPartNo: String? = null,
        //借出岗位
        var SecondmentQuartersNo: String? = null,
        //计划结束日期
        var PlanEndYYMMDD: String? = null,
        var YYMMDD: String? = null,
        //实际返岗日期
        var ActualEndYYMMDD: String? = null,
        var RecordConfirmStatusID: String? = null
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemporaryShift> = PaperParcelTemporaryShift.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelTemporaryShift.writeToParcel(this, dest, flags)
    }

    /**
     * Returning 0 declares that no special objects, such as file descriptors, are written.
     */
    override fun describeContents(): Int = 0
}
