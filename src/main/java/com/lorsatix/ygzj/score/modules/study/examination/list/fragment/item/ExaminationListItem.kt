/*
 * Binds one row of an exam list. A finished exam shows its score, qualified status and a pass or
 * fail colour, while any other status shows a status label; every row also shows the name, date
 * and a type badge. VO.create flattens an Examinations record into nullable fields and keeps the
 * record in source, which showExamination casts back to read passmark. bindData runs
 * showExamination on the inflated row, and buildSizedText builds the two-size score label.
 */
package com.lorsatix.ygzj.score.modules.study.examination.list.fragment.item

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.finalteam.toolsfinal.DateUtils
import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.Item

import com.lorsatix.template.data.DO.study.Examinations
import com.lorsatix.ygzj.score.R
import com.evrotia.common.utils.log.AppLog

class ExaminationListItem : Item<ExaminationListItem.VO>() {
    companion object

    /**
     * Every field is nullable and goes through StringUtils helpers before display. source must be
     * an Examinations instance for the finished-exam branch, and create supplies one.
     */
    class VO(
            var type: String? = null,
            var rownum: Int? = null,
            var score: String? = null,
            var examNo: String? = null,
            var paperNo: String? = null,
            var qualifiedStatus: String? = null,
            var examName: String? = null,
            var status: String? = null,
            var examTime: String? = null,
            var createDate: String? = null,
            val source: Any?
    ) {
        companion object {
            fun create(vo: Examinations): VO = VO(
                    vo.type,
                    vo.rownum,
                    vo.score,
                    vo.examNo,
                    vo.paperNo,
                    vo.qualifiedStatus,
                    vo.examName,
                    vo.status,
                    vo.examTime,
                    vo.createDate,
                    vo
            )
        }
    }

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View
    = inflater.inflate(R.layout.examination_item_examination_list, parent, false)

    override fun bindData(data: VO) {
        showExamination(data)
    }

    fun showExamination(vo: VO) {
        val view = viewHolder.itemView

        // The finished case is found by comparing status with the examination_alreadyfinished
        // resource text, while the else branch compares the same field with literal values.
        if (TextUtils.equals(vo.status, view.context.getString(R.string.examination_alreadyfinished))) {
            view.findViewById<TextView>(R.id.tvExaminationGrade).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvExaminationStatus).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvQualifiedStatus).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvQualifiedStatus).text = StringUtils.P(vo.qualifiedStatus)
            view.findViewById<TextView>(R.id.tvExaminationGrade).text = buildSizedText(
                    StringUtils.U(StringUtils.Q(vo.score)), view.context.getString(R.string.grade_str))

            if (StringUtils.Q(vo.score).toDouble() >= StringUtils.e((vo.source as Examinations).passmark)) {
                view.findViewById<TextView>(R.id.tvExaminationGrade).setTextColor(view.resources.getColor(R.color.pass_muster_color))
            } else {
                view.findViewById<TextView>(R.id.tvExaminationGrade).setTextColor(view.resources.getColor(R.color.nonconformity_color))
            }
        } else {
            view.findViewById<TextView>(R.id.tvExaminationGrade).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvExaminationStatus).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvQualifiedStatus).visibility = View.GONE
            // The three literal statuses map to their own labels; any other value, including null,
            // falls through to examination_alreadyOver.
            if (TextUtils.equals(vo.status,"未完成")) {
                view.findViewById<TextView>(R.id.tvExaminationStatus).setText(view.context.getString(R.string.examination_unfinished))
            } else if (TextUtils.equals(vo.status,"进行中")) {
                view.findViewById<TextView>(R.id.tvExaminationStatus).setText(view.context.getString(R.string.examination_ongoing))
            } else if (TextUtils.equals(vo.status,"已完成")) {
                view.findViewById<TextView>(R.id.tvExaminationStatus).setText(view.context.getString(R.string.examination_alreadyfinished))
            } else {
                view.findViewById<TextView>(R.id.tvExaminationStatus).setText(view.context.getString(R.string.examination_alreadyOver))
            }
        }

        view.findViewById<TextView>(R.id.tvExaminationName).text = StringUtils.P(vo.examName)

        // When StringUtils.b returns false and the date is longer than 16 characters, e.g. a
        // 19-character timestamp, it goes through DateUtils.c with the 16-character pattern
        // yyyy-MM-dd HH:mm. Otherwise it goes straight to StringUtils.P.
        if (!StringUtils.b(vo.createDate)) {
            if (vo.createDate!!.length > 16) {
                view.findViewById<TextView>(R.id.tvExaminationDate).text = StringUtils.P(DateUtils
                        .c(vo.createDate, "yyyy-MM-dd HH:mm"))
            } else {
                view.findViewById<TextView>(R.id.tvExaminationDate).text = StringUtils.P(vo.createDate)
            }
        } else {
            view.findViewById<TextView>(R.id.tvExaminationDate).text = StringUtils.P(vo.createDate)
        }

        // The two literal types get their own background and label, and any other value, including
        // null, gets the appraisal badge.
        if (TextUtils.equals(vo.type,"学前")) {
            view.findViewById<TextView>(R.id.tvExaminationType).setBackgroundResource(R.drawable.bg_study_before)
            view.findViewById<TextView>(R.id.tvExaminationType).text = view.context.getString(R.string.study_before)
        } else if (TextUtils.equals(vo.type,"学后")) {
            view.findViewById<TextView>(R.id.tvExaminationType).setBackgroundResource(R.drawable.bg_study_after)
            view.findViewById<TextView>(R.id.tvExaminationType).text = view.context.getString(R.string.study_after)
        } else {
            view.findViewById<TextView>(R.id.tvExaminationType).setBackgroundResource(R.drawable.bg_appraisal)
            view.findViewById<TextView>(R.id.tvExaminationType).text = view.context.getString(R.string.study_appraisal)
        }
    }

    /**
     * For score "85" and a two-character grade text, characters 0–2 get 18 and 2–4 get 12. The
     * true flag makes both sizes density-independent pixels.
     */
    private fun buildSizedText(score: String, grade: String): SpannableString {
        val text = SpannableString(score + grade)
        // If a setSpan call fails, the error is logged and the text is still returned without the
        // sizes that were not applied.
        try {
            text.setSpan(AbsoluteSizeSpan(18, true), 0, score.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(AbsoluteSizeSpan(12, true), score.length, (score + grade).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            AppLog.logException(e)
        }

        return text
    }
}
