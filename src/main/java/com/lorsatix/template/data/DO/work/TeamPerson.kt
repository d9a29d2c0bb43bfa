/*
 * Holds one team member's identity, contact, organization and attendance records (travel, leave,
 * field check-ins) as nullable fields defaulting to null, and makes it Parcelable so it can pass
 * between Android components. Parceling is handed to the generated PaperParcelTeamPerson, whose
 * CREATOR rebuilds instances and whose writeToParcel serializes them.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable
import com.lorsatix.template.data.DO.common.UserHeadVo
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * empNo : 员工编号
 * empName : 员工姓名
 * mobile : 手机号码
 * partName : 组织名称
 * attCardNum : 考勤卡号
 * evectionList : 出差
 * leaveApplyList : 请假
 * mobileCardFootprints : 是否外勤数据
 */
@PaperParcel
data class TeamPerson(
    var empId: String?=null,
    var empNo: String? = null,
    var value: String?=null,//拼音首字母
    var sex:String?=null,//性别
    var headPic:List<UserHeadVo>?=null,//头像
    var empName: String? = null,
    var mobile: String?=null,

    var partName: String? = null,
    var number: String? = null,
    var leaveTypeName: String? = null,
    var YYMMDD: String?=null,
    var attCardNum:String?=null,
    var evectionList: List<PersonTravelVO>?=null,
    var leaveApplyList: List<PersonLeaveVO>?=null,
    var mobileCardFootprints:List<MobileCardFootprints>?=null
):PaperParcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TeamPerson> = PaperParcelTeamPerson.CREATOR
    }

    /**
     * Zero means the parcelled data carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelTeamPerson.writeToParcel(this, dest, flags)
    }
}
