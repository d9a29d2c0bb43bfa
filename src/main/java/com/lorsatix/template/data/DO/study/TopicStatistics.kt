/*
 * Pairs a ScoreStatistics with a type string. It is parcelled through the PaperParcel-generated
 * PaperParcelTopicStatistics, which supplies both the write logic and the CREATOR.
 */
package com.lorsatix.template.data.DO.study

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class TopicStatistics(
    var scoreMap:ScoreStatistics? = null,
    var type:String? = null
) : PaperParcelable {
    companion object {
        /**
         * The static field lets Android find the creator when it reads the object back from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TopicStatistics> = PaperParcelTopicStatistics.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelTopicStatistics.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int = 0
}
