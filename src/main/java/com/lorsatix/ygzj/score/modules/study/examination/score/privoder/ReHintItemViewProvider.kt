/*
 * Binds plain hint strings to rows inflated from study_item_hint for the multitype adapter. The
 * view holder keeps the bound string. Its click listener, set once when the holder is created,
 * passes the clicked view and that string to the HintHolderCallBack given to the constructor.
 */
package com.lorsatix.ygzj.score.modules.study.examination.score.privoder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorsatix.ygzj.score.R
import me.drakeet.multitype.ItemViewBinder

class ReHintItemViewProvider(private val mContext: Context
                             , private var callBack: HintHolderCallBack
) : ItemViewBinder<String, ReHintItemViewProvider.ViewHolder>() {

    protected fun bindHint(holder: ViewHolder, vo: String) {

        // The string is stored before display, so a later click reports the text now bound and not
        // the one the recycled holder showed first.
        holder.hint = vo
        holder.titleView.setText(vo)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        bindHint(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return createViewHolder(inflater, parent)
    }

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView = inflater.inflate(R.layout.study_item_hint, parent, false)
        return ViewHolder(rootView, callBack)
    }

    class ViewHolder(itemView: View, callBack: HintHolderCallBack?) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView
        var hint: String? = null

        init {
            titleView = itemView.findViewById(R.id.tv_title) as TextView

            // The safe call lets the holder be built with a null callback, in which case clicks
            // are ignored.
            itemView.setOnClickListener { v -> callBack?.onItemClick(v, hint) }
        }
    }

    interface HintHolderCallBack {
        fun onItemClick(v: View, hint: String?)
    }
}
