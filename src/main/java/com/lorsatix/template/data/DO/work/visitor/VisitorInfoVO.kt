/*
 * Carries one visitor's details, including the custom fields both as a raw JSON string and as a
 * list of EducationValue entries. Both id type fields appear in two spellings, and all of them are
 * kept side by side. Passing the object through an Android Parcel is handed to
 * PaperParcelVisitorInfoVO: CREATOR reads it back, and writeToParcel writes it.
 */
package com.lorsatix.template.data.DO.work.visitor

import android.os.Parcel
import android.os.Parcelable

import com.lorsatix.template.data.DO.job.EducationValue

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 访客信息
 */
@PaperParcel
data class VisitorInfoVO(
    var id: String? = null,             // 访客Id
    var name: String? = null,           // 访客姓名
    var phone: String? = null,          // 电话
    var typeCode: String? = null,       // 访客类型编号
    var arriveDate: String? = null,     // 到访日期
    var arriveTime: String? = null,     // 计划访问时长
    var arriveDateTime: String? = null, // 到访时间
    var arriveDateToWeek: String? = null,
    var typeName: String? = null,       // 访客类型名称
    var idTypeName: String? = null,
    var iDTypeName: String? = null,     // 证件类型名称
    var cardCode: String? = null,       // 卡号
    var idType: String? = null,
    var iDType: String? = null,         // 证件类型编号
    var idCode: String? = null,         // 证件类型号码
    var FieldJsonData: String? = null,  // 自定义字段内容
    var fieldValuesList: List<EducationValue>? = null, // 自定义字段标签内容
    var vistorsNum: Int = 0,          // 同行人员数量
    var tempCode: String? = null       // 临时密码
) : PaperParcelable
{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VisitorInfoVO> = PaperParcelVisitorInfoVO.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Uses the same PaperParcelVisitorInfoVO helper that backs CREATOR, so writing and reading
        // stay paired.
        PaperParcelVisitorInfoVO.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int {
        // Zero says the parcel holds no file descriptors.
        return 0
    }
}
