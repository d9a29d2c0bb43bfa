/*
 * Holds one visitor's declared item, its amount, unit, type, return and leave timing and
 * confirmation state as nullable strings, plus attachments and the linked visitor record. Being
 * Parcelable, it can be passed through Android Intents or Bundles, with reading and writing both
 * delegated to the PaperParcelVisitorGoodInfoVO helper.
 */
package com.lorsatix.template.data.DO.work.visitor

import android.os.Parcel
import android.os.Parcelable
import com.lorsatix.template.data.DO.work.FileInfo
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class VisitorGoodInfoVO (
    var id: String? = null,                 //申请物品id
    var amount: String? = null,             //物品数量
    var unit: String? = null,               //单位id
    var unitName: String? = null,           //单位名称
    var goodsTypeNo: String? = null,        //物品类型id
    var goodsTypeName: String? = null,      //物品类型名称
    var serialNumber: String? = null,       //出厂编号
    var model: String? = null,              //物品规格
    var name: String? = null,               //物品名称
    var remark: String? = null,             //备注
    var attachmentList: List<FileInfo>? = null,    //附件列表
    var returnable: String? = null,         //是否可携带归还
    var returnDate: String? = null,         //归还时间  date
    var returnTime: String? = null,         //归还时间  time
    var returnDateTime: String? = null,     //归还时间  datetime
    var isReturned: String? = null,         //是否已归还
    var leaveDate: String? = null,          //携带离开时间 date
    var leaveTime: String? = null,          //携带离开时间 time
    var leaveDateTime: String? = null,      //携带离开时间 datetime
    var isLeaved: String? = null,           //是否已携带离开
    var RecordConfirmStatusID: String? = null, //确认状态id
    var inName: String? = null,
    var VersionID: String? = null, //版本id
    var recordVo: VisitorRecordVO? = null, //访客记录
    var tempCode: String? = null //临时码
) : PaperParcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which Android requires on every
         * Parcelable; without it Kotlin would hide it behind a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VisitorGoodInfoVO> = PaperParcelVisitorGoodInfoVO.CREATOR
    }

    /**
     * Zero declares that the parceled contents carry no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing through the same helper that supplies CREATOR keeps the write order matching the
        // read order.
        PaperParcelVisitorGoodInfoVO.writeToParcel(this, dest, flags)
    }
}
