/*
 * Holds the data of one reply: the replier's ID, name and sex, the reply's ID, content, date and
 * delete flag, and a list of head pictures. It implements Parcelable so Android can pass it
 * between components.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable
import com.lorsatix.template.data.DO.common.UserHeadVo
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class CultureComment(var replyUserId : String?=null,
                          var replyUserName:String?=null,
                          var sex:String?=null,
                          var replyId:String?=null,
                          var isDelete:String?=null,
                          var replyContent:String?=null,
                          var replyDate:String?=null,
                          var headPic:List<UserHeadVo>?=null) : PaperParcelable  {
        companion object {
                @JvmField val CREATOR: Parcelable.Creator<CultureComment> = PaperParcelCultureComment.CREATOR
        }
        /**
         * Writing is delegated to the same class as reading.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) { PaperParcelCultureComment.writeToParcel(this, dest, flags) }
        override fun describeContents() = 0
}
