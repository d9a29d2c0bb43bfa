/*
 * Holds one job posting: its company, date range, sex and age limits, salary, location and
 * per-user flags, all as mutable fields with defaults. Parcel support is handed to PaperParcel's
 * generated PaperParcelPosition class, which both reads instances back through CREATOR and writes
 * them in writeToParcel, so the write and read field orders stay matched. With the defaults, a new
 * instance reads as not collected, not closed, not blacklisted, not adopted and not yet applied
 * to.
 */
package com.lorsatix.template.data.DO.job

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

//enterpriseNo:公司编号id
//companyFName：公司名
//publishDate：起始日期
//endDate：结束日期
//publishStatus:0,1  0表示未开始 1表示可投递
//quartersNo:岗位编号
//quartersName:岗位名
//reqSex:性别要求  1男2女3不限
//limitSex：是否限制性别0，1
//minAge：最小年龄
//maxAge：最大年龄
//limitAge：是否限制年龄0，1
//quartersDesc：岗位描述
//num:招聘人数
//remark:备注
//isCollection:是否收藏0，1
//isClose：岗位状态 是否关招0，1
//isBlacklist：是否是黑名单公司0，1
//isAdopt：是否通过0，1
//status:1没投,2投过
@PaperParcel
data class Position(var id:String?=null,
                    var enterpriseNo:String?=null,
                    var companyFName:String?=null,
                    var publishDate: String?=null,
                    var endDate: String?=null,
                    var logo:String?=null,
                    var publishStatus:String?=null,
                    var quartersNo:String?=null,
                    var quartersName:String?=null,
                    var reqSex:String?=null,
                    var limitSex:String?=null,
                    var minAge:String?=null,
                    var maxAge:String?=null,
                    var limitAge:String?=null,
                    var salary:String?=null,
                    var quartersDesc:String?=null,
                    var num:Int=0,
                    var remark:String?=null,
                    var isCollection:String?="0",
                    var isClose:String?="0",
                    var isBlacklist:String?="0",
                    var isAdopt:String?="0",
                    var status:String?="1",
                    var isOpen:Boolean=false,
                    var address:String?=null,
                    var distance:String?=null,
                    var tel:String?=null,
                    var DO: ResultEnterpriseListBean?= null): PaperParcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Position> = PaperParcelPosition.CREATOR
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This writes all fields, including the nested DO bean, in the order the generated CREATOR
        // reads them back.
        PaperParcelPosition.writeToParcel(this, dest, flags)
    }
}
