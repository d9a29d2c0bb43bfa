/*
 * Renders one selectable row in a list of repeat cycles. Binding sets the title and picks the
 * checked or unchecked icon from the VO's isSelected flag. Tapping the icon sends the VO to the
 * pool under selectCode, and whoever handles that event decides what the selection change means.
 */
package com.lorsatix.ygzj.score.modules.study.plan.edit.cycle.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.Item

import com.lorsatix.ygzj.score.R

/**
 * Desc: 重复周期
 */
class RepeatedCycleItem : Item<RepeatedCycleItem.VO>() {
    companion object {
        /**
         * Event code sent with every icon tap in bindData.
         */
        const val selectCode = 100
    }
    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.study_item_repeated_cycle, parent, false)
        return view
    }

    override fun bindData(vo: VO) {
        val itemView = viewHolder.itemView
        itemView.findViewById<TextView>(R.id.tvTitle).run {
            text = StringUtils.P(vo.title)
        }

        // The icon only mirrors isSelected. The row never flips the flag itself, so the VO must be
        // changed and rebound before the icon changes.
        if (vo.isSelected) {

            itemView.findViewById<ImageView>(R.id.ivSelected).setImageResource(R.mipmap.ic_mutli_choose_selected)
        } else {
            itemView.findViewById<ImageView>(R.id.ivSelected).setImageResource(R.mipmap.ic_mutli_choose_normal)
        }

        // Selection taps are reported to the pool as an event carrying this item's data
        itemView.findViewById<ImageView>(R.id.ivSelected).setOnClickListener {
            dispatchEvent(selectCode, vo)
        }

    }

    class VO(var id:Int,
             var title:String? = null,
             var sort:Int,
             var isSelected:Boolean = false) {

        /**
         * Two VOs are equal when their ids match, whatever their title, sort or selection, so a VO
         * whose isSelected has changed still equals its earlier state.
         */
        override fun equals(o: Any?): Boolean {
            return if (o == null) {
                super.equals(o)
            } else {
                id === (o as VO).id
            }
        }

        /**
         * Returns the id itself, matching equals, so hash-based lookups find a VO by id alone.
         */
        override fun hashCode(): Int {
            return id
        }

        override fun toString(): String {
            return "VO(id=$id, title=$title, sort=$sort, isSelected=$isSelected)"
        }


    }
}
