/*
 * Renders one LearnHistory entry as a compact history row: createItemView inflates
 * study_item_history_record, and bindData forwards to bindVo, which fills the course and
 * begin-date lines from formatted string resources. VO copies only id, studyInterval and
 * lessonName from the history record and keeps the original object in source.
 */
package com.lorsatix.ygzj.score.modules.study.history.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.nekocode.itempool.Item

import com.lorsatix.template.data.DO.work.study.LearnHistory
import com.lorsatix.ygzj.score.R
import com.evrotia.common.utils.ToolsManager

class HistoryRecordItem: Item<HistoryRecordItem.VO>() {
    override fun bindData(data: VO) {
        bindVo(data)
    }

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.study_item_history_record, parent, false)
    }

    fun bindVo(vo: VO) {
        val itemView = viewHolder.itemView
        val learnCourse = itemView.findViewById<TextView>(R.id.tvLearnCourse)
        learnCourse.text = ToolsManager.getFormattedHtml(itemView.context, R.string.his_learn_course, vo.lessonName)
        val beginDate = itemView.findViewById<TextView>(R.id.tvBeginDate)
        // The begin-date line shows studyInterval, the same value the detail card labels as
        // expected course time.
        beginDate.text = ToolsManager.getFormattedHtml(itemView.context, R.string.his_begin_date, vo.studyInterval)
    }

    class VO(var id: String?, var studyInterval: String?, var lessonName: String?, val source: Any?) {
        companion object {
            fun fromLearnHistory(vo: LearnHistory): VO {
                return VO(vo.id, vo.studyInterval, vo.lessonName, vo)
            }
        }
    }
}
