/*
 * Groups many optional query results (typed lists, untyped maps, a contract value, code, message,
 * file lists and counts), all null by default, so one class can hold whichever ones a call fills.
 * It is made Parcelable by handing the work to PaperParcelYgzjList, which PaperParcel generates
 * from the annotation below.
 */
package com.lorsatix.template.data.DO

import android.os.Parcel
import android.os.Parcelable
import com.lorsatix.template.data.DO.work.FileInfo
import com.lorsatix.template.data.DO.work.custom.ElectronicContractVO
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class YgzjList<T> (

    //统计查询
    var resultList: ArrayList<T>? = null,
    //查询某个候选人的信息、统计历史
    var dataList :ArrayList<Map<String, Any>>? = null,
    //工作类型下拉集合
    var goodsTypeList:ArrayList<T>? = null,
    //单位下拉列表数据
    var unitsList: ArrayList<T>? = null,
    //里程碑下拉集合
    var statusList: ArrayList<T>? = null,
    //员工月工资单统计月份下拉
    var monthList: ArrayList<T>? = null,
    //年份列表
    var yearList:ArrayList<T>? = null,
    //发放工资单发放查询发放结果分页查询接口
    var data: ElectronicContractVO? = null,
    var code :String? = null,
    var message:String? = null,
    //字段名集合
    var fieldOrderList: ArrayList<String>? = null,
    //下载文件集合
    var resultAttachmentList:ArrayList<FileInfo>? = null,
    //历史结算规则使用
    var intervalDuaByMin:String? = null,
    //结算失败数
    var fail:String? = null): PaperParcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YgzjList<Any?>> = PaperParcelYgzjList.CREATOR
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelYgzjList.writeToParcel(this, dest, flags)
    }

}
