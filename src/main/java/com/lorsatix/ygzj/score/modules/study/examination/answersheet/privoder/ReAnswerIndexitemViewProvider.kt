/*
 * Styles one numbered cell of an exam answer sheet for a MultiType list, one cell per
 * ExamQuestion. onCreateViewHolder inflates the cell and gives the ViewHolder the shared callback.
 * onBindViewHolder stores the question on the holder and then styles the cell. The `state` text
 * decides the mode: it either marks each answer right or wrong, or shows only answered, unanswered
 * and flagged status. The holder's click listener reads whichever question was bound most
 * recently.
 */
package com.lorsatix.ygzj.score.modules.study.examination.answersheet.privoder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.finalteam.toolsfinal.StringUtils

import com.lorsatix.template.data.DO.study.ExamQuestion
import com.lorsatix.ygzj.score.R
import com.evrotia.common.utils.log.AppLog
import me.drakeet.multitype.ItemViewBinder

class ReAnswerIndexitemViewProvider(mContext: Context, state: String?, callBack: ExamQuestionHolderCallBack) : ItemViewBinder<ExamQuestion, ReAnswerIndexitemViewProvider.ViewHolder>() {
    /**
     * Used for string and color lookups while binding.
     */
    private val context: Context

    override fun onBindViewHolder(holder: ViewHolder, item: ExamQuestion) {
        bindQuestion(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return createViewHolder(inflater, parent)
    }

    /**
     * Captured by each ViewHolder when it is created; replacing it later would not reach holders
     * that already exist.
     */
    private var callBack: ExamQuestionHolderCallBack? = null
    /**
     * Compared as text against the examination_alreadyfinished string; null or any other text
     * selects the in-progress styling.
     */
    private var state: String? = null

    init {
        context = mContext
        this.callBack = callBack
        this.state = state
    }

    interface ExamQuestionHolderCallBack {
        fun onItemClick(view: View, question: ExamQuestion?)
    }

    /**
     * Only cells bound after this call use the new state; cells already on screen keep their look
     * until the adapter binds them again.
     */
    fun setState(state: String?) {
        this.state = state
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself.
     */
    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.examination_item_answer_index, parent, false),
                callBack)
    }

    /**
     * Holders are recycled, so every branch sets the background, and the finished and in-progress
     * paths both set the text color and flag visibility, overwriting the previous item's styling.
     */
    protected fun bindQuestion(holder: ViewHolder, vo: ExamQuestion) {
        // An exception is logged and not rethrown, so any views not yet set keep what the previous
        // bind left.
        try {
            holder.question = vo
            holder.indexView.setText(StringUtils.d(vo.numrow))
            // Finished mode: white text, with the background taken from the grading result and
            // isDo.
            if (TextUtils.equals(state, context.getString(R.string.examination_alreadyfinished))) {
                holder.indexView.setTextColor(context.getResources().getColor(R.color.white))
                //01：正确
                if (!TextUtils.isEmpty(vo.corrected)) {
                    // Example: corrected "01" gives the true background, while "02" or any other
                    // non-empty value gives the false background.
                    holder.indexView.setBackgroundResource(
                            if (TextUtils.equals(
                                            vo.corrected,
                                            "01"
                                    )
                            ) R.drawable.bg_sheet_answer_true else R.drawable.bg_sheet_answer_false
                    )
                } else {
                    // Only an explicit false means unanswered here; a null isDo falls through to
                    // the false background.
                    if (vo.isDo == false) {
                        holder.indexView.setBackgroundResource(R.drawable.bg_sheet_not_answer_gray)
                    } else {
                        holder.indexView.setBackgroundResource(R.drawable.bg_sheet_answer_false)
                    }
                }
                // Flags are hidden once finished, whatever isFlag holds.
                holder.flagView.visibility = View.GONE
            } else {
                // In-progress mode treats a null isDo like false, so only true counts as answered.
                holder.indexView.setBackgroundResource(
                        if (vo.isDo == true) R.drawable.bg_sheet_answer else R.drawable.bg_sheet_not_answer
                )
                holder.indexView.setTextColor(
                        context.getResources().getColor(if (vo.isDo != true) R.color.study_before_list_bg else R.color.white)
                )
                holder.flagView.visibility = if (vo.isFlag == true) View.VISIBLE else View.GONE
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    /**
     * Holds the views found once per inflated cell and the question currently bound to it.
     */
    class ViewHolder(itemView: View, callBack: ExamQuestionHolderCallBack?) : RecyclerView.ViewHolder(itemView) {
        var question: ExamQuestion? = null
            set(question) {
                field = question
            }
        lateinit var indexView: TextView
        lateinit var container: RelativeLayout
        lateinit var flagView: ImageView

        init {
            indexView = itemView.findViewById(R.id.tvIndex) as TextView
            container = itemView.findViewById(R.id.rlQuestionContainer) as RelativeLayout
            flagView = itemView.findViewById(R.id.ivFlag) as ImageView
            // The listener is set once per holder, not per bind, and reads `question` at click
            // time, so a recycled cell reports its current item.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (callBack != null) {
                        callBack.onItemClick(view, question)
                    }
                }
            })
        }
    }
}
