/*
 * Holds a person's account profile as nullable, mutable fields and lets Android components pass it
 * around as a Parcelable, with PaperParcel doing the field-by-field writing and reading.
 */
package com.lorsatix.template.data.DO.account

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class BasicInfo(
        var phone: String? = null,
        var empName: String? = null,
        var nickName: String? = null,
        var birthday: String? = null,
        var sexName: String? = null,
        var age: Int? = 0,
        var sex: String? = null,
        var educationNo: String? = null,
        var educationName: String? = null,
        var comeFromName: String? = null,
        var comeFromCity: String? = null,
        var idCardNo: String? = null,
        var homeAddr: String? = null,
        var workYear: Int? = 0,
        var workMonth: Int? = 0,
        var email: String? = null,
        var currentCity: String? = null,
        var currentProvince: String? = null
) : PaperParcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BasicInfo> = PaperParcelBasicInfo.CREATOR
    }


    /**
     * Writing goes through PaperParcelBasicInfo, so it matches the order in which CREATOR reads
     * fields back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelBasicInfo.writeToParcel(this, dest, flags)
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0
}
