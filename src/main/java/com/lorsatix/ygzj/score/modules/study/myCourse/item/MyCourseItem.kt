/*
 * Recycler item that inflates study_item_my_course without attaching it to the parent. It hands
 * the VO's course to the CourseHeaderView inside that layout whenever data is bound.
 */
package com.lorsatix.ygzj.score.modules.study.myCourse.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.nekocode.itempool.Item
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.modules.study.plan.edit.model.CourseInfo
import com.lorsatix.ygzj.score.modules.study.plan.edit.widget.CourseHeaderView

class MyCourseItem : Item<MyCourseItem.VO>() {

    override fun bindData(data: VO) {
        bindVo(data)
    }

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.study_item_my_course, parent, false)
    }

    fun bindVo(vo: VO) {
        // The view is looked up by id on every bind. A null course is passed to setData as is.
        viewHolder.itemView.findViewById<CourseHeaderView>(R.id.courseHeaderView).setData(vo.course)
    }

    class VO(
        var course: CourseInfo?
    )
}
