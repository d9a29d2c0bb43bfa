/*
 * Renders one row of the main list: it inflates item_main for each row and, on every bind, writes
 * the VO's title into the tvName text view.
 */
package com.lorsatix.ygzj.score.modules.main.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.nekocode.itempool.Item

import com.lorsatix.ygzj.score.R

class MainItem : Item<MainItem.VO>() {

    override fun bindData(data: VO) {
        bind(data)
    }

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        // attachToRoot is false because the list adapter attaches the returned view to parent
        // itself.
        val view = inflater.inflate(R.layout.item_main, parent, false)
        return view
    }

    fun bind(vo: VO): Unit {
        val tvName = viewHolder.itemView.findViewById<TextView>(R.id.tvName)
        tvName.text = vo.title
    }

    /**
     * Row model: title is shown in the row, and url is opened by MainPresenter's click handler.
     */
    class VO(
            var title: String?,
            var url: String?)
}
