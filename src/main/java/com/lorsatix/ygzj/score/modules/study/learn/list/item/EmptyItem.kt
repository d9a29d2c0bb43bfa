/*
 * Provides a placeholder list row that inflates the empty-state layout. Its VO carries no fields,
 * so binding has nothing to set.
 */
package com.lorsatix.ygzj.score.modules.study.learn.list.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.nekocode.itempool.Item
import com.lorsatix.ygzj.score.R

class EmptyItem: Item<EmptyItem.VO>() {
    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.study_item_empty, parent, false)
    }

    override fun bindData(vo: VO) {
    }


    class VO
}
