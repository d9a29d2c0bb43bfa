/*
 * Binds Examinations records to RecyclerView rows for the multitype adapter, showing name, score,
 * duration, accuracy, question tally, date and pass or fail status. onCreateViewHolder inflates
 * the row and builds a ViewHolder, which wires its click listener once. onBindViewHolder fills
 * that holder through bindExaminations and stores the record on it. A click hands the view and the
 * holder's current record to the callback given to the constructor. Exceptions thrown while
 * binding are caught and logged, not rethrown.
 */
package com.lorsatix.ygzj.score.modules.study.examination.score.privoder

import android.content.Context
import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.finalteam.toolsfinal.DateUtils
import cn.finalteam.toolsfinal.StringUtils
import com.lorsatix.template.data.DO.study.Examinations
import com.lorsatix.ygzj.score.R
import com.evrotia.common.utils.ToolsManager
import com.evrotia.common.utils.log.AppLog
import me.drakeet.multitype.ItemViewBinder

/**
 * 考试
 */
class ReExaminationsItemViewProvider(private val mContext: Context
                                     , private var callBack: ExaminationsHolderCallBack
) : ItemViewBinder<Examinations, ReExaminationsItemViewProvider.ViewHolder>() {

    /**
     * Every view is set again from vo on each bind because holders are recycled. An exception
     * stops the remaining steps and is only logged, so any view not yet reached keeps the text
     * from the holder's previous item.
     */
    protected fun bindExaminations(holder: ViewHolder, vo: Examinations) {
        try {
            holder.examinations = vo

            // The typeface is loaded from assets again on every bind, not cached.
            val numBoldTypeface = Typeface.createFromAsset(mContext.assets, "fonts/NumBold.TTF")

            holder.scoreView.typeface = numBoldTypeface
            holder.durationView.typeface = numBoldTypeface
            holder.accuracyView.typeface = numBoldTypeface
            holder.nameView.setText(StringUtils.P("${vo.examName}"))
            holder.scoreView.setText(StringUtils.U("${StringUtils.c(StringUtils.getDefaultNum(vo.scoreMap?.sumScores))}")) //总得分
            holder.accuracyView.setText(StringUtils.U("${StringUtils.T(StringUtils.c("${vo.scoreMap?.accuracyRate}", "0"))}") + "%") //正确率
            //考试用时
            val paperQuestionTime = StringUtils.getDefaultNum(vo.duration)
            // Duration is treated as seconds; floor and then round give a whole Long, so 125.7
            // becomes 125.
            val time = Math.round(Math.floor(paperQuestionTime.toDouble())) //秒
            // Minutes and seconds are zero-padded to two digits, so 125 seconds shows as 02'05''.
            // From 6000 seconds upward the minutes take three digits.
            holder.durationView.setText((if (time / 60 < 10) "0" else "") + (time / 60) + "'" + (if (time %60 < 10) "0" else "") + (time % 60) + "''")

            // If scoreMap is null, both comparisons are false and the else branch runs. There
            // isJudgeScore is also null, so current_score is shown.
            if (vo.scoreMap?.essayQuestionSum == 0 && vo.scoreMap?.completionSum == 0) {
                holder.titleView.setText(mContext.resources.getString(R.string.final_score))
            } else {
                // TextUtils.equals accepts null, so only an exact "1" selects final_score in this
                // branch.
                if (!TextUtils.equals(vo.scoreMap?.isJudgeScore, "1")) {
                    holder.titleView.setText(mContext.resources.getString(R.string.current_score))
                } else {
                    holder.titleView.setText(mContext.resources.getString(R.string.final_score))
                }
            }

            // The question_score format receives four arguments in this order: correct question
            // count, question count, paper total and pass mark.
            holder.questionScoreView.setText(String.format(mContext.getString(R.string.question_score), "${StringUtils.b(vo.scoreMap?.correctPaperQuestionSize)}", "${StringUtils.b(vo.scoreMap?.paperQuestionSize)}", StringUtils.U("${StringUtils.getDefaultNum(vo.scoreMap?.paperSumScores)}"), StringUtils.U("${StringUtils.getDefaultNum(vo.passmark)}"))) // 7/8(87.5/100)

            if (StringUtils.b(vo.createDate)) {
                holder.dateView.setText(StringUtils.P(vo.createDate))
            } else {
                // Dates longer than 16 characters are passed to DateUtils.c with a 16-character
                // minute pattern; shorter ones are shown as given.
                if (vo.createDate?.length!! > 16) {
                    holder.dateView.setText(StringUtils.P(DateUtils.c(vo.createDate, "yyyy-MM-dd HH:mm")))
                } else {
                    holder.dateView.setText(StringUtils.P(vo.createDate))
                }
            }

            // Passing is inclusive, so a score of 60 against a passmark of 60 shows the pass
            // status.
            if (StringUtils.getDefaultNum(vo.score).toDouble() >= StringUtils.getDefaultNum(vo.passmark)) {
                holder.resultView.setText(ToolsManager.getFormattedHtml(mContext, R.string.pass_muster_status,mContext.getString(R.string.examination_pass_muster)))
            } else {
                holder.resultView.setText(ToolsManager.getFormattedHtml(mContext, R.string.nonconformity_status,mContext.getString(R.string.examination_nonconformity)))
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    override fun onBindViewHolder(holder: ReExaminationsItemViewProvider.ViewHolder, item: Examinations) {
        bindExaminations(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return createViewHolder(inflater, parent)
    }

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView = inflater.inflate(R.layout.examination_item_examinations, parent, false)
        return ViewHolder(rootView, callBack)
    }

    class ViewHolder(itemView: View, callBack: ExaminationsHolderCallBack?) : RecyclerView.ViewHolder(itemView) {
        var titleView:TextView
        var nameView: TextView
        var scoreView: TextView //得分
        var durationView: TextView   //用时
        var accuracyView: TextView //准确率
        var questionScoreView: TextView //分数
        var dateView: TextView //时间
        var resultView: TextView //结果

        /**
         * This field is overwritten on each bind, so the click listener created once in init
         * reports the record the row shows now.
         */
        var examinations: Examinations? = null

        init {
            titleView = itemView.findViewById(R.id.tvTestScoreTitle) as TextView
            nameView = itemView.findViewById(R.id.tvExaminationName) as TextView
            scoreView = itemView.findViewById(R.id.tvExaminationScore) as TextView
            durationView = itemView.findViewById(R.id.tvExaminationDuration) as TextView
            accuracyView = itemView.findViewById(R.id.tvExaminationAccuracy) as TextView
            questionScoreView = itemView.findViewById(R.id.tvTestScore) as TextView

            dateView = itemView.findViewById(R.id.tvExaminationDate) as TextView
            resultView = itemView.findViewById(R.id.tvExaminationResult) as TextView

            itemView.setOnClickListener { v -> callBack?.onItemClick(v,examinations)}
        }
    }

    /**
     * Implemented by the host to react to row clicks. The record is nullable because it is read
     * from the holder's field at click time.
     */
    interface ExaminationsHolderCallBack {
        fun onItemClick(v:View,examinations: Examinations?)
    }
}
