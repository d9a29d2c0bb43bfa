/*
 * Describes one chart axis point: a month label, a value string and a nullable percent.
 * PaperParcel generates PaperParcelAxis, which writeToParcel hands all the writing to.
 */
package com.lorsatix.template.data.DO.work.audit

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class Axis(var month: String? = null,
                var value: String? = null,
                var percent: Double? = null) : PaperParcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelAxis.writeToParcel(this, dest, flags)

    }

    override fun toString(): String {
        return "Axis(month=$month, value=$value, percent=$percent)"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Axis> = PaperParcelAxis.CREATOR


    }
}
