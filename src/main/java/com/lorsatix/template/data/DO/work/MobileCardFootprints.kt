/*
 * Carries one mobile attendance clock-in record as nullable strings and ints, and parcels it both
 * ways through PaperParcelMobileCardFootprints.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 移动考勤打卡记录
 */
@PaperParcel
data class MobileCardFootprints(
        var id: String? = null,
        /**
         * 打卡描述
         */
        var cardDescription: String? = null,
        var signTime: String? = null,
        var signPlace: String? = null,
        var signTypeName: String? = null,
        var signDate: String? = null,
        var lng: String? = null,
        var lat: String? = null,
        var dataSource: Int? = null,
        var attCardNum: String? = null,
        var attCardDeviceId: String? = null
) : PaperParcelable {


    /**
     * Prints only the four sign fields. The id, description, coordinates, dataSource and
     * card/device fields are left out, so two records can log identically.
     */
    override fun toString(): String {
        return "MobileCardFootprints(signTime=$signTime, signPlace=$signPlace, signTypeName=$signTypeName, signDate=$signDate)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelMobileCardFootprints.writeToParcel(this, dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MobileCardFootprints> = PaperParcelMobileCardFootprints.CREATOR

    }
}
