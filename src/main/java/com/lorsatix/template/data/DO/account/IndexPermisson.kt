/*
 * Carries ten boolean flags as a Parcelable that can be passed between Android components; both
 * writing and the CREATOR delegate to the PaperParcel-generated PaperParcelIndexPermisson class.
 */
package com.lorsatix.template.data.DO.account

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * All flags are mutable, and a no-argument instance has only hasCulture and hasCourse set to true.
 */
@PaperParcel
data class IndexPermisson(
    var hasAudit: Boolean = false,//审核
    var hasEnsure: Boolean = false,//办公
    var hasMon: Boolean = false,//转客
    var hasCulture: Boolean = true,//banner文化
    var hasTask: Boolean = false,//任务
    var hasReport: Boolean = false,//报表
    var hasNotice: Boolean = false,//公告
    var hasCourse: Boolean = true,//banner商品
    var hasQuestion: Boolean =false,//问答
    var hasTrail: Boolean = false//试症
) : PaperParcelable {
    companion object {

        @JvmField val CREATOR: Parcelable.Creator<IndexPermisson> = PaperParcelIndexPermisson.CREATOR

    }
    override fun writeToParcel(dest: Parcel, flags: Int)
            = PaperParcelIndexPermisson.writeToParcel(this, dest, flags)
    override fun describeContents(): Int
            = 0
}
