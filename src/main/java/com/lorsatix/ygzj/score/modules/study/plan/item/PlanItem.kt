/*
 * List item that renders one study plan row with its dates, course name, lesson counts, progress,
 * cover and a more button. A StudyPlan is copied into a VO through fromStudyPlan. The item library
 * calls createItemView and then bindData, and bind fills the row. A tap on the more icon
 * dispatches MORE_CLICK_CODE with the VO to whatever listens to the item's events.
 */
package com.lorsatix.ygzj.score.modules.study.plan.item

import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.finalteam.toolsfinal.ResourceUtils
import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.Item

import com.lorsatix.template.data.DO.common.UserHeadVo
import com.lorsatix.template.data.DO.work.study.StudyPlan
import com.lorsatix.ygzj.score.R
import com.evrotia.common.utils.ToolsManager
import com.evrotia.imageloader.ImageLoader
import com.evrotia.imageloader.fresco.ImageLoaderConfig
import com.evrotia.imageloader.widget.FixImageView

class PlanItem : Item<PlanItem.VO>() {
    companion object {
        /**
         * Event code sent with the bound VO when the more icon is tapped; listeners compare
         * against this value.
         */
        const val MORE_CLICK_CODE = 1000
    }

    /**
     * Row data for one plan. Equality looks only at id and courseId, so other fields may differ
     * between equal instances.
     */
    class VO(
            var courseName: String?,
            var inputSystem: String?,
            var endDate: String?,
            var courseWareCount: Int?,
            var learningCourseWareCount: Int?,
            var coursePics: List<UserHeadVo>?,
            var pic: String?,
            var id: String?,
            var coursePercentage: Double?,
            var videoServerUrl: String?,
            var courseId: String?,
            var startDate: String?,
            var status: String?,
            val source: Any?) {

        companion object {

            /**
             * Copies the StudyPlan fields one to one, with coursePic going into coursePics, and
             * keeps the StudyPlan itself in source so a handler can reach the full object.
             */
            fun fromStudyPlan(vo: StudyPlan) = VO(
                    vo.courseName,
                    vo.inputSystem,
                    vo.endDate,
                    vo.courseWareCount,
                    vo.learningCourseWareCount,
                    vo.coursePic,
                    vo.pic,
                    vo.id,
                    vo.coursePercentage,
                    vo.videoServerUrl,
                    vo.courseId,
                    vo.startDate,
                    vo.status,
                    vo
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as VO

            // Example: two VOs with id a and courseId b are equal even if their names or progress
            // differ; a null id matches only another null id.
            if (id != other.id) return false
            if (courseId != other.courseId) return false

            return true
        }

        override fun hashCode(): Int {
            // Mirrors equals: a null id counts as 0, so with id null and a courseId hashing to 7
            // the result is 31 times 0 plus 7, which is 7.
            var result = id?.hashCode() ?: 0
            result = 31 * result + (courseId?.hashCode() ?: 0)
            return result
        }
    }


    override fun bindData(data: VO) {
        bind(data!!)
    }

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        // attachToRoot is false because the list adds the row to parent itself.
        return inflater.inflate(R.layout.study_item_plan, parent, false)
    }

    /**
     * Looks up every child view from the holder's itemView on each call, so it must run after
     * createItemView has produced that view.
     */
    fun bind(vo: VO) {
        val holder = viewHolder.itemView


        //设置计划时间
        val tvPlanTime = holder.findViewById<TextView>(R.id.tvPlanTime)
        tvPlanTime.text = ToolsManager.getFormattedString(holder.context, R.string.study_plan_time, vo.startDate, vo.endDate)

        //设置标题
        val tvCourseName = holder.findViewById<TextView>(R.id.tvCourseName)
        tvCourseName.text = StringUtils.P(vo.courseName)

        //设置课程时长
        val tvCourseTime = holder.findViewById<TextView>(R.id.tvCourseTime)
        tvCourseTime.text = ToolsManager.getFormattedString(holder.context, R.string.learning_hours,
                StringUtils.b(vo.learningCourseWareCount),
                StringUtils.b(vo.courseWareCount))

        //课程进度
        val tvPlanProgress = holder.findViewById<TextView>(R.id.tvPlanProgress)
        tvPlanProgress.text = ToolsManager.getFormattedString(holder.context, R.string.study_plan_progress,
                StringUtils.c(StringUtils.U("" + StringUtils.d(vo.coursePercentage)), "0") + "%")

        //设置课程封面
        val config = ImageLoaderConfig.builder()
                .setUrl(vo.pic)
                .setPlaceholderResId(R.mipmap.ic_course_default_gray)
                .setResizeEnabled(true)
                .setResizeSize(Point(ResourceUtils.a(holder.context, 70f), ResourceUtils.a(holder.context, 40f)))
                .setTargetView(holder.findViewById<FixImageView>(R.id.ivCoursePhoto))
                .build()
        ImageLoader.getInstance().loadImage(holder.context, config)

        //点击更多
        val ivMore = holder.findViewById<ImageView>(R.id.ivMore)
        // setOnClickListener replaces any listener from an earlier bind, so a recycled row
        // dispatches the VO it was last bound to.
        ivMore.setOnClickListener {
            dispatchEvent(MORE_CLICK_CODE, vo)
        }

    }
}
