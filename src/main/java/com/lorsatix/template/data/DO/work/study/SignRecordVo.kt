/*
 * Holds one sign-in record for a scheduled lesson as an Android Parcelable so it can pass between
 * components. Both writing and reading go through the PaperParcelSignRecordVo class that
 * PaperParcel generates from the constructor properties.
 */
package com.lorsatix.template.data.DO.work.study

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * The annotation makes PaperParcel generate the parcel code from these constructor parameters, so
 * adding, removing or reordering a parameter changes the parcel layout.
 */
@PaperParcel
data class SignRecordVo(var ImplementNo:String?, //排课ID
                              var boardroomName:String?, //会议室
                              var signInWay:Int?, //签到方式 0:表示无签到  1:表示手签 2:表示二维码签到 3:表示人脸签到 4:表示指纹签到'
                              var endDate:String?, //请假结束时间
                              var lbdUuId:String?, //lbdUuId  a:返回空表示未使用 b:返回非空表示已使用
                              var podUuId:String?,//podUuId   a:返回空表示未使用  b:返回非空表示已使用
                              var lessonName:String?, //课程名称
                              var beginDate:String?,//请假开始时间
                              var podMacAddress:String?,
                              var lbdMacAddress:String?,
                              var lecturerName:String?, //授课老师
                              var paramValue:Int?, //请假类型 0:特批 1:病假  2:事假
                              var id:String?, //课表Id  lbdUuId,podUuId为空时，取该值
                              var signedDate:String?, //考勤日期
                              var isFirst:Boolean? ): PaperParcelable {

    /**
     * Writing is delegated to the generated class, which keeps the write order in step with how
     * CREATOR reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelSignRecordVo.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SignRecordVo> = PaperParcelSignRecordVo.CREATOR
    }
}
