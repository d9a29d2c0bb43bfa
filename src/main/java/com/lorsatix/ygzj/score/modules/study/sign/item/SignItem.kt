package com.lorsatix.ygzj.score.modules.study.sign.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.nekocode.itempool.Item

import com.lorsatix.template.data.DO.work.study.SignRecordVo
import com.lorsatix.ygzj.score.R

/**
 * One sign task (or one sign record in the detail list): lesson, lecturer, room, time window,
 * sign way and the last signed date. The sign button is shown only when showSign is set.
 */
class SignItem : Item<SignItem.VO>() {
    companion object {
        /**
         * Event type sent with the bound VO when the sign button is tapped.
         */
        const val SIGN_CLICK_CODE = 1000
    }

    class VO(var lessonName: String?,
             var lecturerName: String?,
             var boardroomName: String?,
             var beginDate: String?,
             var endDate: String?,
             var signInWay: Int?,
             var signedDate: String?,
             var showSign: Boolean,
             val source: Any?) {
        companion object {
            fun from(vo: SignRecordVo, showSign: Boolean = true) = VO(vo.lessonName,
                    vo.lecturerName, vo.boardroomName, vo.beginDate, vo.endDate, vo.signInWay,
                    vo.signedDate, showSign, vo)
        }
    }

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.study_item_sign, parent, false)
    }

    override fun bindData(data: VO) {
        val itemView = viewHolder.itemView
        val context = itemView.context
        itemView.findViewById<TextView>(R.id.tvLessonName).text = data.lessonName ?: ""
        itemView.findViewById<TextView>(R.id.tvLecturerName).text =
                context.getString(R.string.sign_lecturer, data.lecturerName ?: "")
        itemView.findViewById<TextView>(R.id.tvBoardroomName).text =
                context.getString(R.string.sign_place, data.boardroomName ?: "")
        itemView.findViewById<TextView>(R.id.tvSignTime).text =
                context.getString(R.string.sign_time, data.beginDate ?: "", data.endDate ?: "")
        itemView.findViewById<TextView>(R.id.tvSignWay).text =
                context.getString(if (data.signInWay == 1) R.string.qrcode_sign else R.string.bluetooth_sign)
        val signedDate = itemView.findViewById<TextView>(R.id.tvSignedDate)
        signedDate.visibility = if (data.signedDate.isNullOrEmpty()) View.GONE else View.VISIBLE
        signedDate.text = context.getString(R.string.sign_signed_date, data.signedDate ?: "")
        val sign = itemView.findViewById<TextView>(R.id.tvSignBtn)
        sign.visibility = if (data.showSign) View.VISIBLE else View.GONE
        // Replaced on every bind, so a recycled row reports the VO it shows now.
        sign.setOnClickListener { dispatchEvent(SIGN_CLICK_CODE, data) }
    }
}
