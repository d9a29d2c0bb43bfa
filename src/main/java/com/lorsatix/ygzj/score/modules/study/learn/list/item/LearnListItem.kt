/*
 * Renders one lesson row in the learning list: the name with the keyword highlighted, an optional
 * class-hour line and synopsis, a selection icon and a collapsible content area. Taps on the icon
 * and on the title row are not handled here. They are dispatched as EVENT_SELECT or EVENT_TITLE
 * together with the VO, and the row only reflects the VO's isSelected and isExpanded flags at bind
 * time. VO equality depends on lessonNo alone, so a lesson is matched whatever its selection or
 * expansion state.
 */
package com.lorsatix.ygzj.score.modules.study.learn.list.item

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.Item
import com.lorsatix.template.data.DO.work.study.Learn
import com.lorsatix.ygzj.score.R
import com.evrotia.common.utils.HighLightUtils
import com.evrotia.common.utils.ToolsManager

class LearnListItem: Item<LearnListItem.VO>() {

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.study_item_learn_list, parent, false)
    }

    override fun bindData(vo: VO) {
        val itemView = viewHolder.itemView
        itemView.findViewById<TextView>(R.id.tvLessonName).text = HighLightUtils.getInstance().highlight(vo.keyword, StringUtils.P(vo.lessonName))
        // Both branches set visibility on purpose. A recycled row view would otherwise keep the
        // visibility left by the lesson it showed before.
        if(!StringUtils.b(vo.lessonHour))  {
            itemView.findViewById<TextView>(R.id.tvClassHour).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvClassHour).text = ToolsManager.getFormattedHtml(itemView.context, R.string.class_hour, StringUtils.Q(vo.lessonHour))
        } else  {
            itemView.findViewById<TextView>(R.id.tvClassHour).visibility = View.GONE
        }

        // Same pattern as the class hours: the synopsis view is hidden with GONE so its space
        // collapses.
        if(!StringUtils.b(vo.synopsis))    {
            itemView.findViewById<TextView>(R.id.tvSynopsis).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvSynopsis).text = ToolsManager.getFormattedHtml(itemView.context, R.string.synopsis, vo.synopsis)
        } else  {
            itemView.findViewById<TextView>(R.id.tvSynopsis).visibility = View.GONE
        }

        // The listener is replaced on every bind, so it captures the current VO rather than one
        // from an earlier binding of this view.
        itemView.findViewById<ImageView>(R.id.ivSelected).setOnClickListener { dispatchEvent(EVENT_SELECT, vo)}
        if(vo.isSelected)   {
            itemView.findViewById<ImageView>(R.id.ivSelected).setImageResource(R.mipmap.ic_choose_selected)
        } else  {
            itemView.findViewById<ImageView>(R.id.ivSelected).setImageResource(R.mipmap.ic_choose_normal)
        }

        itemView.findViewById<LinearLayout>(R.id.llTitle).setOnClickListener { dispatchEvent(EVENT_TITLE, vo) }
        // The content block and the bottom view are toggled together, so a collapsed row shows
        // only its title area.
        if(vo.isExpanded)   {
            itemView.findViewById<LinearLayout>(R.id.llContent).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.viewBottom).visibility = View.VISIBLE
        } else  {
            itemView.findViewById<LinearLayout>(R.id.llContent).visibility = View.GONE
            itemView.findViewById<View>(R.id.viewBottom).visibility = View.GONE
        }
    }


    /**
     * The fields are mutable, so selection, expansion and keyword can be changed on the same
     * object before it is rebound.
     */
    class VO(var lessonNo: String?,
                  var lessonHour: String?,
                  var synopsis: String?,
                  var lessonName: String?,
                  var isSelected: Boolean,
                  var isExpanded: Boolean,
                  var keyword: String?,
                  var tag: String?,
                  val data: Any?) {

        companion object {

            /**
             * Wraps a Learn with selection and expansion off and blank keyword and tag, and keeps
             * the source object in data.
             */
            fun fromLearn(vo: Learn) = VO(
                    vo.lessonNo,
                    vo.lessonHour,
                    vo.synopsis,
                    vo.lessonName,
                    false,
                    false,
                    "",
                    "",
                    vo
            )

        }

        // Two items stand for the same lesson when their lesson numbers match
        override fun equals(other: Any?): Boolean {
            // TextUtils.equals treats two nulls as equal, so any two VOs whose lessonNo is null
            // count as the same lesson. A non-VO falls back to identity.
            if(other is VO) {
                return TextUtils.equals(lessonNo, other.lessonNo)
            } else  {
                return super.equals(other)
            }
        }

        override fun hashCode(): Int {
            // Kept consistent with equals: a null lessonNo hashes to 0, matching the rule that
            // null numbers are equal.
            return lessonNo?.hashCode() ?: 0
        }

        override fun toString(): String {
            // Leaves out isExpanded, keyword, tag and data.
            return "VO(lessonNo=" + lessonNo + ", lessonHour=" + lessonHour + ", synopsis=" + synopsis + ", lessonName=" + lessonName + ", isSelected=" + isSelected + ")"
        }
    }

    companion object {
        /**
         * Event codes sent with the VO through dispatchEvent, so a single listener can tell a
         * selection tap from a title tap.
         */
        const val EVENT_SELECT = 100
        const val EVENT_TITLE = 200
    }
}
