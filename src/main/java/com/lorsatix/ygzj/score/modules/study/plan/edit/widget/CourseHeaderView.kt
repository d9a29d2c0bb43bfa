/*
 * Header view that shows one course's cover, name, lesson counts and progress from a CourseInfo.
 * Every constructor inflates the same layout into the view itself. Callers then pass data through
 * setData, which looks up those inflated children by id and fills them.
 */
package com.lorsatix.ygzj.score.modules.study.plan.edit.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.finalteam.toolsfinal.ResourceUtils
import cn.finalteam.toolsfinal.StringUtils

import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.modules.study.plan.edit.model.CourseInfo
import com.evrotia.common.utils.ToolsManager
import com.evrotia.imageloader.ImageLoader
import com.evrotia.imageloader.fresco.ImageLoaderConfig
import com.evrotia.imageloader.widget.FixImageView

class CourseHeaderView : LinearLayout {
    private var view: View? = null

    private var mContext: Context? = null

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    fun init(context: Context?) {
        mContext = context
        // Passing this as the root attaches the inflated layout as children of this LinearLayout,
        // which is what lets setData find its views by id.
        view = LayoutInflater.from(mContext).inflate(R.layout.view_course_header, this)

    }

    /**
     * A null info is accepted: each safe call then yields null, which is handed to the string
     * helpers and the image loader in place of a field value.
     */
    fun setData(info: CourseInfo?) {
        //设置课程封面
        val config = ImageLoaderConfig.builder()
                .setUrl(info?.imageUrl)
                .setPlaceholderResId(R.mipmap.ic_course_default_gray)
                .setResizeEnabled(true)
                .setResizeSize(Point(ResourceUtils.a(context, 70f), ResourceUtils.a(context, 40f)))
                .setTargetView(findViewById<FixImageView>(R.id.ivCoursePhoto))
                .build()
        // The cover request uses a gray placeholder and a resize size built from 70 and 40, each
        // passed with the context through ResourceUtils.a.
        ImageLoader.getInstance().loadImage(context, config)

        //显示标题
        findViewById<TextView>(R.id.tvCourseName).text = StringUtils.P(info?.courseName)

        //显示课程时长
        findViewById<TextView>(R.id.tvCourseTime).text = ToolsManager.getFormattedString(context, R.string.learning_hours,
                StringUtils.Q(info?.learningLessonNum),
                StringUtils.Q(info?.totalLesson))

        //显示学习进度
        findViewById<TextView>(R.id.tvPlanProgress).text = ToolsManager.getFormattedString(context, R.string.study_plan_progress,
                StringUtils.c(StringUtils.U("" + StringUtils.T(info?.currentProgress)), "0")+"%")
    }
}
