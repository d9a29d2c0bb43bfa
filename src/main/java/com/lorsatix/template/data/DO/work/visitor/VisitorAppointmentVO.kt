/*
 * Holds one visitor appointment as nullable strings plus lists of visiting people and goods, so it
 * can travel between Android components as a Parcelable. Writing and reading are both delegated to
 * PaperParcelVisitorAppointmentVO, and identity rests only on the appointment code.
 */
package com.lorsatix.template.data.DO.work.visitor

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 访客预约
 */
@PaperParcel
data class VisitorAppointmentVO(
        var comeType: String? = null,//访客类型编号
        var comeTypeName: String? = null,//访客类型名称
        var iDCode: String? = null,//证件编号
        /**
         * 证件类型编号
         */
        var iDType: String? = null,
        var iDTypeName: String? = null,//证件类型名称
        var visitingRemind: String? = null,//到访提示
        var linkman: String? = null,//被访人
        var peopleNumber: String? = null,//被访人号码
        var phone: String? = null,
        var comeEnterprise: String? = null,//来访单位
        var comeDate: String? = null,//预约日期
        var comeTime: String? = null,//到访时间
        var ComeDateTime: String? = null,
        var leaveDate: String? = null,//离开日期
        var LeaveTime: String? = null,//离开时间
        var affair: String? = null,
        var state: String? = null,//状态
        var code: String? = null,//预约编码
        var id: String? = null,//预约id
        var DtName: String? = null,
        var reservationDate: String? = null,
        var EmpName: String? = null,
        var PartName: String? = null,
        var overdue: String? = null,
        var PartNo: String? = null,
        var QtName: String? = null,
        var rownum: String? = null,
        var versionId: String? = null,
        var EmpNo: String? = null,
        var recordConfirmStatusId: String? = null,//记录确认状态ID
        var goodsNum: String? = null,

        var peopleList: List<VisitorInfoVO>? = null,//访客客人
        var goodList: List<VisitorGoodInfoVO>? = null//物品
) : PaperParcelable {

    /**
     * Field order is decided by the PaperParcelVisitorAppointmentVO helper, which also backs
     * CREATOR, so reading mirrors writing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelVisitorAppointmentVO.writeToParcel(this, dest, flags)
    }

    /**
     * Zero declares that no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int = 0

    // Two appointments are equal when their appointment codes match
    override fun equals(other: Any?): Boolean {
        // TextUtils.equals counts two null codes as equal, so appointments without a code all
        // match each other, and every other field is ignored.
        return if (other is VisitorAppointmentVO) {
            TextUtils.equals(this.code, other.code)
        } else {
            // Any.equals is identity, so any other type yields false.
            super.equals(other)
        }
    }

    /**
     * Matches equals: a null code hashes to 0, the same for every code-less appointment.
     */
    override fun hashCode(): Int = code?.hashCode() ?: 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitorAppointmentVO> = PaperParcelVisitorAppointmentVO.CREATOR
    }
}
