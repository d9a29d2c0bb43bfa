/*
 * Holds one decision item, which can nest: subList carries child Decision objects and AxisList
 * carries Axis points for a chart. Writing goes through the generated PaperParcelDecision, which
 * also supplies CREATOR for reading back. Since Axis is itself parcelable, a whole tree of
 * decisions with their axes can pass through one Parcel.
 */
package com.lorsatix.template.data.DO.work.audit

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Every property has a null default, so the no-argument constructor builds an empty item that can
 * be filled in later.
 */
@PaperParcel
data class Decision(var ItemKind: Int? = null,
                    var DecisionItemKind: Int? = null,
                    var name: String? = null,
                    var value: String? = null,
                    var name2: String? = null,
                    var value2: String? = null,
                    var isShowTop: Boolean? = null,
                    var ChartKind: Int? = null,
                    var AxisList: ArrayList<Axis>? = null,
                    var subList: ArrayList<Decision>? = null) : PaperParcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelDecision.writeToParcel(this, dest, flags)

    }

    override fun toString(): String {
        // The string interpolation calls toString on AxisList and subList, so the output covers
        // the whole nested tree and grows with its depth.
        return "Decision(ItemKind=$ItemKind, DecisionItemKind=$DecisionItemKind, name=$name, value=$value, name2=$name2, value2=$value2, isShowTop=$isShowTop, ChartKind=$ChartKind, AxisList=$AxisList, subList=$subList)"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Decision> = PaperParcelDecision.CREATOR

    }
}
