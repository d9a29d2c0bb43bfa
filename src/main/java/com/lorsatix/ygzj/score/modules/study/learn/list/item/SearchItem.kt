/*
 * Provides a search-box row that forwards every text change to the callback held in its VO. Row
 * views are recycled, so each bind first removes the watcher left by the previous bind before
 * adding a new one. That watcher is stored as a view tag keyed on the EditText's own id. As a
 * result, only the watcher for the current VO stays attached.
 */
package com.lorsatix.ygzj.score.modules.study.learn.list.item

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import cn.nekocode.itempool.Item
import com.lorsatix.ygzj.score.R

class SearchItem: Item<SearchItem.VO>() {

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.study_item_search, parent, false)
    }

    override fun bindData(vo: VO) {
        val itemView = viewHolder.itemView
        val etSearch = itemView.findViewById<EditText>(R.id.etSearch)
        (etSearch.getTag(R.id.etSearch) as? TextWatcher)?.let { etSearch.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The callback is read on each change, so a callback set on the same VO after
                // binding takes effect without a rebind.
                if (vo.callback != null) {
                    vo.callback?.onTextChanged(s.toString())
                }
            }
        }
        etSearch.addTextChangedListener(watcher)
        // Stored so the next bind of this view can find this watcher and detach it.
        etSearch.setTag(R.id.etSearch, watcher)
    }


    class VO(var text: String?, var callback: Callback?)

    interface Callback {
        fun onTextChanged(query: String)
    }
}
