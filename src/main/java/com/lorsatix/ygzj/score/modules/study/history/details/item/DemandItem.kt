/*
 * Renders one LearnHistory entry as a detail card in an item-pool list. createItemView inflates
 * study_item_demand, and bindData hands the VO to bindVo, which fills the course name, commit
 * time, expected course time and study type, and shows or hides the synopsis and remark rows. VO
 * is a flat copy of the history fields built by fromLearnHistory, with the original object kept in
 * source.
 */
package com.lorsatix.ygzj.score.modules.study.history.details.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.Item

import com.lorsatix.template.data.DO.work.study.LearnHistory
import com.lorsatix.ygzj.score.R
import com.evrotia.common.utils.ToolsManager
import com.evrotia.common.widget.TitleDescriptionDetailView

class DemandItem: Item<DemandItem.VO>() {
    override fun bindData(data: VO) {
        bindVo(data)
    }

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        // attachToRoot is false, so the parent only supplies layout params and the list adds the
        // view itself.
        return inflater.inflate(R.layout.study_item_demand, parent, false)
    }

    fun bindVo(vo: VO) {
        // All lookups go through the item's root view held by the inherited viewHolder.
        val itemView = viewHolder.itemView
        val courseName = itemView.findViewById<TextView>(R.id.tvCourseName)
        courseName.text = StringUtils.P(vo.lessonName)
        // Both branches set visibility explicitly, so the row's state depends only on the current
        // VO and not on what an earlier bind left behind.
        if (!StringUtils.b(vo.synopsis)) {
            val synopsis = itemView.findViewById<TextView>(R.id.tvSynopsis)
            synopsis.visibility = View.VISIBLE
            // The synopsis is placed into the R.string.synopsis template and rendered as formatted
            // HTML text.
            synopsis.text = ToolsManager.getFormattedHtml(itemView.context, R.string.synopsis, vo.synopsis)
        } else {
            val synopsis = itemView.findViewById<TextView>(R.id.tvSynopsis)
            synopsis.visibility = View.GONE
        }
        val commitTime = itemView.findViewById<TextView>(R.id.tvCommitTime)
        commitTime.text = ToolsManager.getFormattedHtml(itemView.context, R.string.his_commit_time, StringUtils.P(vo.createDate))
        val expectedCourseTime = itemView.findViewById<TextView>(R.id.tvExpectedCourseTime)
        expectedCourseTime.text = ToolsManager.getFormattedHtml(itemView.context, R.string.his_expected_course_time, StringUtils.P(vo.studyInterval))
        val teachType = itemView.findViewById<TextView>(R.id.etvTeachType)
        teachType.text = ToolsManager.getFormattedHtml(itemView.context, R.string.his_study_type, StringUtils.P(vo.studyName))
        // The remark uses the same show-or-hide pattern as the synopsis, but its text goes into
        // the custom view through setCause.
        if (!StringUtils.b(vo.remark)) {
            val tddvRemark = itemView.findViewById<TitleDescriptionDetailView>(R.id.tddvRemark)
            tddvRemark.visibility = View.VISIBLE
            itemView.findViewById<TitleDescriptionDetailView>(R.id.tddvRemark).setCause(StringUtils.P(vo.remark))
        } else {
            val tddvRemark = itemView.findViewById<TitleDescriptionDetailView>(R.id.tddvRemark)
            tddvRemark.visibility = View.GONE
        }
    }

    /**
     * All constructor parameters but source are String?, so they are filled purely by position.
     */
    class VO(var lessonNo: String?, var lessonHour: String?, var studyType: String?, var studyName: String?, var remark: String?, var id: String?, var synopsis: String?, var studyInterval: String?, var lessonName: String?, var createDate: String?, val source: Any?) {
        companion object {
            fun fromLearnHistory(vo: LearnHistory): VO {
                // Arguments must follow the constructor order exactly; swapping two String? fields
                // here would still compile and would show the wrong text.
                return VO(vo.lessonNo, vo.lessonHour, vo.studyType, vo.studyName, vo.remark, vo.id, vo.synopsis, vo.studyInterval, vo.lessonName, vo.createDate, vo)
            }
        }
    }
}
