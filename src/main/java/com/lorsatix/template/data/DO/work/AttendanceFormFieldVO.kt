/*
 * Holds three nullable strings and makes them Parcelable by handing both writing and reading to
 * the PaperParcel-generated PaperParcelAttendanceFormFieldVO.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class AttendanceFormFieldVO(
        /**
         * 明细字段标题
         */
        var FieldCaption : String? = null,
        /**
         * 字段顺序
         */
        var OrderNo : String? = null,
        /**
         * 字段内容
         */
        var FieldName : String? = null
): PaperParcelable {

    //必须要带的，里面是一句模板代码
    companion object {
        @JvmField val CREATOR = PaperParcelAttendanceFormFieldVO.CREATOR
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelAttendanceFormFieldVO.writeToParcel(this, dest, flags)
    }
}
