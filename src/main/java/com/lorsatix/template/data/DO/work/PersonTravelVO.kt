/*
 * Holds a record of nullable fields, each defaulting to null, so an instance can be built empty
 * and filled later. Parceling is handed to the PaperParcel-generated PaperParcelPersonTravelVO
 * class, which writes instances out and rebuilds them through CREATOR.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class PersonTravelVO(
    var YY: String? = null,
    var EndTime: String? = null,
    var NormalTotalTime: Double? = null,
    var Lng: String? = null,
    var YYMM: String? = null,
    var YYMMDD: String? = null,
    var OAID: String? = null,
    var BeginTime: String? = null,
    var EndYYMMDD: String? = null,
    var WhyEvection: String? = null,
    var ConvertDay: String? = null,
    var versionid: String? = null,
    var ID: String? = null,
    var RecordConfirmStatusID: String? = null,
    var EvectionAddr: String? = null,
    var Lat: String? = null,

    var isHoliPRI: Int? = null
) : PaperParcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelPersonTravelVO.writeToParcel(this, dest, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks for it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PersonTravelVO> = PaperParcelPersonTravelVO.CREATOR
    }
}
