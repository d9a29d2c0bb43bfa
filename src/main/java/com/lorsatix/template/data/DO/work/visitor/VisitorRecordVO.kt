/*
 * Holds one visitor record as nullable strings that all default to null, so any subset can be
 * filled, and lets Android pass it between components as a Parcelable. PaperParcel's companion
 * class PaperParcelVisitorRecordVO does both the reading and the writing, so the record's
 * properties are all it needs to list.
 */
package com.lorsatix.template.data.DO.work.visitor

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * PaperParcel builds PaperParcelVisitorRecordVO from this annotation, using the constructor
 * properties as the fields to write and read.
 */
@PaperParcel
data class VisitorRecordVO(
    var id: String? = null,
    var partName: String? = null,  //被访人企业
    var comeEnterprise: String? = null, //来企业
    var comeType: String? = null, //预约类型
    var comeTypeName: String? = null,//预约类型名称
    var arriveDate: String? = null, //到企业日期
    var arriveTime: String? = null, //到企业时间
    var canLeave: String? = null, //是否携带物品出门
    var linkman: String? = null, //联系人
    var phone: String? = null, //联系电话
    var code: String? = null,
    var peopleNumber: String? = null,//总人数
    var empId: String? = null,   //填报人员编码
    var arriveDateToWeek: String? = null,//到企业日期(周)
    var affair: String? = null, //到访事由
    var visitorsNum: String? = null, //访客数
    var visitorsGoodsNum: String? = null, //携物品数量
    var leaveGoodsNum: String? = null, //物品出门记录数
    var carNumber: String? = null, //车牌号
    var mobile: String? = null, //手机号码
    var userName: String? = null, //姓名
    var iDCode: String? = null, //证件号码
    var iDType: String? = null, //证件类型
    var iDTypeName: String? = null, //证件类型名称
    var arriveDateTime: String? = null, //到企业时间
    var leaveDateTime: String? = null, //离企业时间
    var createDateTime: String? = null, //创建时间
    var remark: String? = null,
    var isLeaved: String? = null, //是否已经离开
    var leaveDateToWeek: String? = null, //离开日期周
    var ComeDateTime: String? = null,//来企业日期时间
    var comeDateToWeek: String? = null,//来企业日期周
    var withLeaveDateTime: String? = null,//携带物品离企业日期时间
    var withLeaveDateToWeek: String? = null,//携带物品离企业日期周
    var RecordConfirmStatusID: String? = null
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitorRecordVO> = PaperParcelVisitorRecordVO.CREATOR
    }

    // Writing also goes through PaperParcelVisitorRecordVO, so the written field order matches
    // what CREATOR reads back.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelVisitorRecordVO.writeToParcel(this, dest, flags)
    }

    // All fields are strings, so there are no file descriptors to flag and the mask is 0.
    override fun describeContents(): Int = 0
}
