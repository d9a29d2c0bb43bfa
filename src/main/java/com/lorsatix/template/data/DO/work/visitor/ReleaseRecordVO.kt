/*
 * Holds one release-pass record as a Parcelable so it can be passed between components. Every
 * field is a nullable string, including the count, the leave time and the confirm status. The
 * PaperParcel helper writes the record and rebuilds it.
 */
package com.lorsatix.template.data.DO.work.visitor

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ReleaseRecordVO (
        var id:String?=null,  //出入记录别表id唯一主键
        var code:String?=null,//运单号/快递单号
        var empId:String?=null, //接收人员工号
        var cardNumber:String?=null,
        var remark:String?=null,//备注
        var isLeaved:String?=null,//是否已经离厂
        var VersionID:String?=null,//版本
        var goodsNumber:String?=null,//取件数量
        var leaveDateTime:String?=null,//离场时间
        var RecordConfirmStatusID:String?=null //确认是否取件状态：0待确认1已确认刚处理个人也就是离场 放行条状态
):PaperParcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReleaseRecordVO> = PaperParcelReleaseRecordVO.CREATOR
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing here and reading through CREATOR both go through the PaperParcelReleaseRecordVO
        // helper, so the parcel layout is defined in one place.
        PaperParcelReleaseRecordVO.writeToParcel(this, dest, flags)
    }

}
