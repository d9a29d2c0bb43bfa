/*
 * Turns a StudyRegistration into a flat row model and draws it. The same companion bindView also
 * draws the details screen's header, so the list row and the details view look alike. from chooses
 * fallbacks for the name and the lecturer. bindView fills seven text views and shows missing
 * values as empty text, or as 0 for the quota.
 */
package com.lorsatix.ygzj.score.modules.study.signup.item

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.nekocode.itempool.Item

import com.lorsatix.template.data.DO.work.study.StudyRegistration
import com.lorsatix.ygzj.score.R

/**
 * One training registration: name, lecturer, place, dates, places taken of the quota and whether
 * the employee is enrolled. The details screen binds its header through bindView too.
 */
class SignUpItem : Item<SignUpItem.VO>() {

    /**
     * source keeps the whole registration, so a tap can hand it on unchanged.
     */
    class VO(var trainName: String?,
             var lecturer: String?,
             var place: String?,
             var beginDate: String?,
             var endDate: String?,
             var endingDate: String?,
             var sumNumber: String?,
             var enrollNumber: String?,
             var isEnroll: String?,
             val source: StudyRegistration) {
        companion object {
            /**
             * TextUtils.isEmpty treats null and "" alike. For example, a trainName of "" with
             * lessonName "Fire drill" gives "Fire drill". If both are missing, the result is null,
             * which is drawn as empty text.
             */
            fun from(vo: StudyRegistration) = VO(
                    if (TextUtils.isEmpty(vo.trainName)) vo.lessonName else vo.trainName,
                    if (TextUtils.isEmpty(vo.teachName)) vo.lecturerName else vo.teachName,
                    vo.boardroomName, vo.beginDate, vo.endDate, vo.endingDate,
                    vo.sumNumber, vo.enrollNumber, vo.isEnroll, vo)

            /**
             * Any view passed here must contain all seven ids below. A missing id makes
             * findViewById return null, and the text assignment then throws.
             */
            fun bindView(itemView: View, data: VO) {
                val context = itemView.context
                itemView.findViewById<TextView>(R.id.tvTrainName).text = data.trainName ?: ""
                itemView.findViewById<TextView>(R.id.tvTrainLecturer).text =
                        context.getString(R.string.sign_up_lecturer, data.lecturer ?: "")
                itemView.findViewById<TextView>(R.id.tvTrainPlace).text =
                        context.getString(R.string.sign_up_place, data.place ?: "")
                itemView.findViewById<TextView>(R.id.tvTrainDate).text =
                        context.getString(R.string.sign_up_date, data.beginDate ?: "", data.endDate ?: "")
                itemView.findViewById<TextView>(R.id.tvTrainEndingDate).text =
                        context.getString(R.string.sign_up_ending_date, data.endingDate ?: "")
                // Missing quota numbers are shown as 0, not as empty text.
                itemView.findViewById<TextView>(R.id.tvTrainQuota).text =
                        context.getString(R.string.sign_up_quota, data.sumNumber ?: "0", data.enrollNumber ?: "0")
                // Only the exact string "1" counts as enrolled. "0", null or any other value shows
                // the not-enrolled text.
                itemView.findViewById<TextView>(R.id.tvTrainEnrolled).text = context.getString(
                        if (TextUtils.equals("1", data.isEnroll)) R.string.sign_up_enrolled else R.string.sign_up_not_enrolled)
            }
        }
    }

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return inflater.inflate(R.layout.study_item_sign_up, parent, false)
    }

    override fun bindData(data: VO) {
        VO.bindView(viewHolder.itemView, data)
    }
}
