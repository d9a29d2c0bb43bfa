package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 排班表－经理
 *
 * @property headCount 本日人数
 * @property restValue 本日休息文案
 * @property schedulingCount 表格最多显示班次个数
 * @property whetherRowEnd 是否是归档日期
 * @property day 日期（时间戳）
 * @property empList 排班表以日期排序
 */
@PaperParcel
data class SchedulingManager(
        var headCount: Int? = 0,
        var restValue: String? = null,
        var schedulingCount: Int? = 0,
        var whetherRowEnd: Int? = 0,
        var day: String? = null,
        var empList: List<Shift>? = null
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchedulingManager> = PaperParcelSchedulingManager.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelSchedulingManager.writeToParcel(this, dest, flags)
    }

    /**
     * 0 declares that the flattened object carries no special contents such as file descriptors.
     */
    override fun describeContents() = 0
}
