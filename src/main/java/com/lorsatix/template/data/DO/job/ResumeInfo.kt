/*
 * Holds one resume record, made of nullable strings and an age, and lets Android pass it between
 * components as a Parcelable. The PaperParcel-generated PaperParcelResumeInfo class does both the
 * writing and the reading. Both directions therefore share one generated field order. The data
 * class still gives equals, hashCode and copy over every constructor field.
 */
package com.lorsatix.template.data.DO.job

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 类描述:简历信息
 */
@PaperParcel
data class ResumeInfo(
        var id: String? = null,
        var resumeId: String? = null,
        var name: String? = null,
        var phone: String? = null,
        var sex: String? = null,
        var folkNo: String? = null,     //民族
        var age: Int? = 0,
        var birthday: String? = null,
        var educationNo: String? = null,
        var idCardNo: String? = null,
        var idCardAddr: String? = null,
        var currentProvince: String? = null,
        var currentCity: String? = null,
        var currentDistrict: String? = null,
        var currentAddr: String? = null,
        var homeAddr: String? = null,
        var idCardStartDate: String? = null,
        var idCardEndDate: String? = null,
        var idCardDept: String? = null,
        var exigencyMan: String? = null,  //紧急联系人
        var exigencyTel: String? = null,
        var exigencyAddr: String? = null,
        var experiences: String? = null,  //工作经历
        var pic: String? = null,
        var remark: String? = null
) : PaperParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResumeInfo> = PaperParcelResumeInfo.CREATOR
    }

    override
    /**
     * Must stay paired with CREATOR, because reading only works if it follows the same generated
     * order as this write.
     */
    fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelResumeInfo.writeToParcel(this, dest, flags)

    override
    /**
     * Zero declares no file descriptors, which fits fields that are only String and Int.
     */
    fun describeContents() = 0

    // Leaves out the current-location fields and pic
    override fun toString(): String {
        // This replaces the generated toString, so a new constructor field must be added here by
        // hand. An unset age prints as 0, not null.
        return "ResumeInfo(id=$id, resumeId=$resumeId, name=$name, phone=$phone, sex=$sex, folkNo=$folkNo, " +
                "age=$age, birthday=$birthday, educationNo=$educationNo, idCardNo=$idCardNo, " +
                "idCardAddr=$idCardAddr, homeAddr=$homeAddr, idCardStartDate=$idCardStartDate, " +
                "idCardEndDate=$idCardEndDate, idCardDept=$idCardDept, exigencyMan=$exigencyMan, " +
                "exigencyTel=$exigencyTel, exigencyAddr=$exigencyAddr, experiences=$experiences, remark=$remark)"
    }
}
