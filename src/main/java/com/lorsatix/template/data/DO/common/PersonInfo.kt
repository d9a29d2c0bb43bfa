package com.lorsatix.template.data.DO.common

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 个人信息
 */
@PaperParcel
data class PersonInfo(

        //tip 员工ID
        var empId: String? = null,
        //tip 员工姓名
        var empName: String? = null,
        //tip 手机号
        var mobile: String? = null,
        //tip 员工编号
        var empNo: String? = null,
        //tip 性别
        var sex: String? = null,
        //tip 图片路径
        var photoUrl: String? = null,
        //tip 用户头像
        var headPic: List<UserHeadVo>? = null,
        //tip 提交时间
        var submitDate: String? = null,
        //tip 打卡记录
        var signedDate: List<String>? = null,
        //tip 签到日期是否核实
        var confirmAttend: String? = null,
        //tip 签到时间
        var signedTime: String? = null,
        //员工部门
        var partName: String? = null



) : PaperParcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonInfo> = PaperParcelPersonInfo.CREATOR
    }
    /**
     * Field order is set by the generated PaperParcelPersonInfo, so only its CREATOR can read this
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelPersonInfo.writeToParcel(this, dest, flags)
    override fun describeContents() = 0
}
