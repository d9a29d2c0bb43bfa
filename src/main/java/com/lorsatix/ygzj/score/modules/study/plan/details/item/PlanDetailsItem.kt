/*
 * Binds a study plan to a plan-details list row. StudyPlan records are first copied into the flat,
 * nullable VO, which keeps the original in source. createItemView inflates the row and captures
 * the parent's context, and the item pool then calls bindData, which passes the work to bindVO to
 * fill the date, reminder and repeat fields. The repeat text comes from formatRepeatText, which
 * matches taskExpression ids against the items from PlanEditView.loadWeekItems and hands the
 * matches to DataManager on every bind.
 */
package com.lorsatix.ygzj.score.modules.study.plan.details.item

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.Item
import com.lorsatix.template.data.DO.work.study.StudyPlan
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.constants.DataManager
import com.lorsatix.ygzj.score.modules.study.plan.edit.widget.PlanEditView
import com.evrotia.common.widget.ExplainTextView
import com.evrotia.common.widget.bottomdialog.Item as BottomDialogItem

/**
 * 学习计划详情
 */
class PlanDetailsItem : Item<PlanDetailsItem.VO>() {

    class VO(
      var courseName: String?,
      var inputSystem: String?,
      var endDate: String?,
      var courseWareCount: Int?,
      var learningCourseWareCount: Int?,
      var pic: String?,
      var planId: String?,
      var coursePercentage: Double?,
      var videoServerUrl: String?,
      var courseId: String?,
      var startDate: String?,
      var completeDate: String?,
      var status: String?,
      var type: String?,
      var reminder: String?,
      var taskExpression: String?,
      val source: Any?) {
        companion object {
            /**
             * Copies each StudyPlan field one to one, except that id becomes planId and the whole
             * StudyPlan is kept as source.
             */
            fun fromStudyPlan(vo: StudyPlan): VO {
                return VO(courseName = vo.courseName,
                        inputSystem = vo.inputSystem,
                        endDate = vo.endDate,
                        courseWareCount = vo.courseWareCount,
                        learningCourseWareCount = vo.learningCourseWareCount,
                        pic = vo.pic,
                        planId = vo.id,
                        coursePercentage = vo.coursePercentage,
                        videoServerUrl = vo.videoServerUrl,
                        courseId = vo.courseId,
                        startDate = vo.startDate,
                        completeDate = vo.completeDate,
                        status = vo.status,
                        type = vo.type,
                        reminder = vo.reminder,
                        taskExpression = vo.taskExpression,
                        source = vo)
            }
        }
    }

    /**
     * Null until createItemView runs, so string lookups made before that yield null.
     */
    var context: Context? = null
    /**
     * The context is saved here, so bindVO and formatRepeatText can only resolve strings after
     * this method has run.
     */
    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        context = parent.context
        return inflater.inflate(R.layout.study_item_plan_details, parent, false)
    }

    override fun bindData(data: VO) {
        bindVO(data)
    }

    fun bindVO(vo: VO) {
        viewHolder.itemView.run {
            findViewById<ExplainTextView>(R.id.etvStartDate).setValue(StringUtils.P(vo.startDate))
            findViewById<ExplainTextView>(R.id.etvEndDate).setValue(StringUtils.P(vo.endDate))
            // The completion-date row is hidden or shown on every bind, so a recycled row does not
            // keep the state left by the previous plan.
            if (StringUtils.b(vo.completeDate)) {
                findViewById<ExplainTextView>(R.id.etvCompleteDate).visibility = View.GONE
            } else {
                findViewById<ExplainTextView>(R.id.etvCompleteDate).visibility = View.VISIBLE
                findViewById<ExplainTextView>(R.id.etvCompleteDate).setValue(StringUtils.P(vo.completeDate))
            }
            val reminder = vo.reminder
            // this@PlanDetailsItem is needed because inside itemView.run a bare context would
            // resolve to the View's own context rather than the field.
            findViewById<ExplainTextView>(R.id.etvReminder).setValue(StringUtils.c(reminder, this@PlanDetailsItem.context?.getString(R.string.un_settings)))
            findViewById<ExplainTextView>(R.id.etvRepeat).setValue(StringUtils.c(formatRepeatText(vo.taskExpression), this@PlanDetailsItem.context?.getString(R.string.un_repeat)))
        }
    }

    /**
     * Turns comma-separated ids into comma-joined titles, following the order in taskExpression. With item 1
     * titled A and item 3 titled C, "3,1" gives "C,A"; unknown ids are skipped.
     */
    fun formatRepeatText(taskExpression: String?): String? {
        // A blank expression returns before DataManager is called, so the items it held before
        // stay in place.
        if (StringUtils.b(taskExpression)) return context?.getString(R.string.un_repeat)

        val bottomItems: List<BottomDialogItem> = PlanEditView.loadWeekItems(context)
        val items: LinkedHashSet<BottomDialogItem> = LinkedHashSet()
        val sbr = StringBuilder()

        if (taskExpression != null) {
            // Ids are not trimmed, so "3, 1" splits into "3" and " 1", and only 3 matches.
            for (weekId in taskExpression.split(",")) {
                for (item in bottomItems) {
                    if (TextUtils.equals(weekId, item.id.toString())) {
                        items.add(item)
                        // A repeated id such as "1,1" appends the title twice ("A,A"), but the set
                        // keeps the item only once.
                        sbr.append(item.title).append(",")
                    }
                }
            }
        }

        // This drops the trailing comma: "C,A," has length 4, so substring(0, 3) gives "C,A". If
        // nothing matched, the result is an empty string.
        val text = if (sbr.isNotEmpty()) sbr.substring(0, sbr.length - 1) else ""

        DataManager.setBottomDialogItems(items)
        return text
    }
}
