package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable
import com.lorsatix.template.data.DO.common.PersonInfo
import com.lorsatix.template.data.DO.common.UserHeadVo
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 排班信息
 *
 * @property empId 排班id
 * @property mobile 手机号
 * @property empNo 人员工号
 * @property workTime 总在班耗时
 * @property headPic 该员工头像
 * @property empName 该员工姓名
 * @property beginTime 排班开始时间
 * @property endTime 排班结束时间
 * @property wtDesc 班次描述
 * @property addWorkTime 加班信息
 * @property wtId 班次id
 * @property day 日期
 * @property wtTypeNo 班次类型：0 休假；1 正常工作；培训
 * @property itemName 项目名称
 * @property wtName 排班名称
 * @property sex 性别
 * @property schedulingList 班次详情
 * @property workTypeList 班次类型列表
 * @property empList 人员列表
 */
@PaperParcel
data class Scheduling(
        var empId: String? = null,
        var mobile: String? = null,
        var empNo: String? = null,
        var workTime: Double? = null,
        var headPic: List<UserHeadVo>? = null,
        var empName: String? = null,
        var beginTime: String? = null,
        var endTime: String? = null,
        var wtDesc: String? = null,
        var addWorkTime: Double? = null,
        var wtId: String? = null,
        var day: String? = null,
        var wtTypeNo: String? = null,
        var itemName: String? = null,
        var wtName: String? = null,
        var sex: String? = null,
        var schedulingList: List<Scheduling>? = null,
        var workTypeList: List<ShiftItem>? = null,
        var empList: List<PersonInfo>? = null
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Scheduling> = PaperParcelScheduling.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing goes through PaperParcelScheduling, the same class CREATOR comes from, so
        // reading and writing stay paired. Nested schedulingList entries are Scheduling objects
        // too.
        PaperParcelScheduling.writeToParcel(this, dest, flags)
    }

    override fun describeContents() = 0
}
