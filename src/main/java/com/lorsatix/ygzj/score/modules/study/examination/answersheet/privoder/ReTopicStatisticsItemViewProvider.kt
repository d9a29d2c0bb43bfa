/*
 * Binds one TopicStatistics row per question type in a MultiType list, showing score figures for
 * that type. bindStatistics stores the item on the holder first, then uses the type code to pick
 * the matching group of scoreMap fields and a title resource. It passes these to bindScores, which
 * fills the three text views. bindScores reads the stored item's isJudgeScore to decide whether an
 * essay row shows its score. The holder's click listener hands the currently bound item to the
 * callback.
 */
package com.lorsatix.ygzj.score.modules.study.examination.answersheet.privoder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.finalteam.toolsfinal.StringUtils

import com.lorsatix.template.data.DO.study.TopicStatistics
import com.lorsatix.ygzj.score.R
import com.evrotia.common.utils.ToolsManager
import me.drakeet.multitype.ItemViewBinder

class ReTopicStatisticsItemViewProvider(mContext: Context, callBack: TopicStatisticsHolderCallBack) : ItemViewBinder<TopicStatistics, ReTopicStatisticsItemViewProvider.ViewHolder>() {
    /**
     * Used to resolve strings and to build the formatted score line.
     */
    private val context: Context

    override fun onBindViewHolder(holder: ViewHolder, item: TopicStatistics) {
        bindStatistics(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return createViewHolder(inflater, parent)
    }

    /**
     * Given to each ViewHolder when it is created.
     */
    private var callBack: TopicStatisticsHolderCallBack? = null

    init {
        context = mContext
        this.callBack = callBack
    }

    interface TopicStatisticsHolderCallBack {
        fun onItemClick(view: View, statistics: TopicStatistics?)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself.
     */
    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
                inflater.inflate(R.layout.study_item_topic_statistics, parent, false),
                callBack
        )
    }

    /**
     * Example: type "M01" sends the mcq fields with type_multiselect. A null scoreMap makes every
     * value null. A type code other than the five listed sets nothing, so a recycled row keeps the
     * previous item's text.
     */
    protected fun bindStatistics(holder: ViewHolder, vo: TopicStatistics) {
        // Must come before bindScores, which reads isJudgeScore from holder.statistics.
        holder.statistics = vo

        //单选
        if (TextUtils.equals(vo.type, "S01")) {
            bindScores(
                    holder,
                    vo.scoreMap?.multipleChoiceCorrectSum,
                    vo.scoreMap?.multipleChoiceSum,
                    vo.scoreMap?.multipleChoiceSumScores,
                    vo.scoreMap?.multipleChoiceScores ?: null,
                    R.string.type_radio
            )
        } else if (TextUtils.equals(vo.type, "M01")) {
            //多选
            bindScores(
                    holder,
                    vo.scoreMap?.mcqCorrectSum,
                    vo.scoreMap?.mcqSum,
                    vo.scoreMap?.mcqSumScores,
                    vo.scoreMap?.mcqScores ?: null,
                    R.string.type_multiselect
            )
        } else if (TextUtils.equals(vo.type, "F01")) {
            //填空
            bindScores(
                    holder,
                    vo.scoreMap?.completionCorrectSum,
                    vo.scoreMap?.completionSum,
                    vo.scoreMap?.completionSumScores,
                    vo.scoreMap?.completionScores ?: null,
                    R.string.type_text
            )
        } else if (TextUtils.equals(vo.type, "J01")) {
            //判断
            bindScores(
                    holder,
                    vo.scoreMap?.trueOrFalseCorrectSum,
                    vo.scoreMap?.trueOrFalseSum,
                    vo.scoreMap?.trueOrFalseSumScores,
                    vo.scoreMap?.trueOrFalseScores ?: null,
                    R.string.type_opinion
            )
        } else if (TextUtils.equals(vo.type, "Q01")) {
            //问答
            bindScores(
                    holder,
                    vo.scoreMap?.essayQuestionCorrectSum,
                    vo.scoreMap?.essayQuestionSum,
                    vo.scoreMap?.essayQuestionSumScores,
                    vo.scoreMap?.essayQuestionScores ?: null,
                    R.string.type_essay_question
            )
        }
    }

    /**
     * correctNum and totalNum are counts, questionScore is the type's total, and myScore is the
     * earned score. The first three go into the question_type_score format string, and myScore
     * goes into numView.
     */
    fun bindScores(
            holder: ViewHolder,
            correctNum: Int?,
            totalNum: Int?,
            questionScore: Double?,
            myScore: Double?,
            typeTitle: Int
    ) {
        // The three values are turned into strings before being inserted into the HTML-formatted
        // score line.
        holder.scoreView.setText(
                ToolsManager.getFormattedHtml(
                        context,
                        R.string.question_type_score,
                        StringUtils.b(correctNum).toString(),
                        StringUtils.b(totalNum).toString(),
                        StringUtils.U(StringUtils.e(questionScore).toString())
                )
        )

        // typeTitle is a string resource id; it also identifies essay rows in the check below.
        holder.typeView.setText(context.getString(typeTitle))
        // This text is overwritten by the placeholder for essay rows that fail the check below, so
        // it is only kept for other rows.
        holder.numView.setText(StringUtils.U(StringUtils.T(StringUtils.e(myScore).toString()).toString()))

        // An essay row shows a placeholder unless isJudgeScore is exactly "1". Null or any
        // other value keeps the placeholder.
        if (!TextUtils.equals(
                        holder.statistics?.scoreMap?.isJudgeScore,
                        "1"
                ) && typeTitle == R.string.type_essay_question
        ) {
            // Written last so it replaces the score set above.
            holder.numView.text = "？"
        }
    }

    /**
     * Looks up the three views once per inflated row and keeps the item bound to it.
     */
    class ViewHolder(itemView: View, callBack: TopicStatisticsHolderCallBack?) : RecyclerView.ViewHolder(itemView) {
        /**
         * Read at click time and by bindScores, so it must always hold the item being bound.
         */
        var statistics: TopicStatistics? = null

        lateinit var scoreView: TextView
        lateinit var typeView: TextView
        lateinit var numView: TextView

        init {
            scoreView = itemView.findViewById(R.id.tvQuestionScore) as TextView
            typeView = itemView.findViewById(R.id.tvQuestionType) as TextView
            numView = itemView.findViewById(R.id.tvQuestionNum) as TextView
            // Set once per holder; a recycled row reports whichever statistics it was last bound
            // to.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (callBack != null) {
                        callBack.onItemClick(view, statistics)
                    }
                }
            })
        }
    }
}
