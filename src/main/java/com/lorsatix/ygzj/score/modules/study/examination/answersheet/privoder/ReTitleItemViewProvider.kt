/*
 * Binds AnswerType items as section title rows in a MultiType list of the answer sheet.
 * onCreateViewHolder inflates the row and gives the ViewHolder the callback. onBindViewHolder
 * stores the AnswerType on the holder and fills in its title text. Tapping the row passes the most
 * recently bound AnswerType to the callback.
 */
package com.lorsatix.ygzj.score.modules.study.examination.answersheet.privoder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.finalteam.toolsfinal.StringUtils

import com.lorsatix.template.data.DO.study.AnswerType
import com.lorsatix.ygzj.score.R
import me.drakeet.multitype.ItemViewBinder

class ReTitleItemViewProvider(mContext: Context, callBack: TitleHolderCallBack) : ItemViewBinder<AnswerType, ReTitleItemViewProvider.ViewHolder>() {
    private val context: Context

    override fun onBindViewHolder(holder: ViewHolder, item: AnswerType) {
        bindTitle(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return createViewHolder(inflater, parent)
    }

    /**
     * Passed into each ViewHolder at creation, so holders keep the callback they were built with.
     */
    private var callBack: TitleHolderCallBack? = null

    init {
        context = mContext
        this.callBack = callBack
    }

    interface TitleHolderCallBack {
        fun onItemClick(view: View, answerType: AnswerType?)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
                inflater.inflate(R.layout.examination_item_answer_type_title, parent, false),
                callBack
        )
    }

    /**
     * The holder must receive the item here so that later clicks report this row's AnswerType
     * rather than a recycled one.
     */
    protected fun bindTitle(holder: ViewHolder, vo: AnswerType) {
        holder.answerType = vo
        holder.titleView.setText(StringUtils.P(vo.title))
    }

    /**
     * Looks up the title view once per inflated row.
     */
    class ViewHolder(itemView: View, callBack: TitleHolderCallBack?) : RecyclerView.ViewHolder(itemView) {
        var answerType: AnswerType? = null
            set(answerType) {
                field = answerType
            }
        lateinit var titleView: TextView

        init {
            titleView = itemView.findViewById(R.id.tvAnswer) as TextView
            // Registered once per holder; answerType is read at click time, so recycled rows pass
            // their current item.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (callBack != null) {
                        callBack.onItemClick(view, answerType)
                    }
                }
            })
        }
    }
}
