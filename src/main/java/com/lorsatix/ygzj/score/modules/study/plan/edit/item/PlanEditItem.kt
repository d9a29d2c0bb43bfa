/*
 * Shows the plan edit form. createItemView keeps the parent's Context and fills the start date,
 * end date and daily reminder fields with today. Each bind then wires taps on those fields to a
 * date-time picker, which writes the chosen value back into the tapped field. A tap on the repeat
 * field instead dispatches the VO to the pool under the companion's request code. showDatePicker
 * builds its dialog from the Context saved in createItemView.
 */
package com.lorsatix.ygzj.score.modules.study.plan.edit.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.finalteam.toolsfinal.DateUtils
import cn.nekocode.itempool.Item

import com.lorsatix.ygzj.score.R
import com.evrotia.common.utils.log.AppLog
import com.evrotia.common.view.timepicker.DateTimePickerDialog
import com.evrotia.common.widget.ExplainTextView

import java.util.Date

/**
 * Desc: 学习计划编辑 item
 */
class PlanEditItem : Item<PlanEditItem.VO>() {

    companion object {
        /**
         * Event code for repeat taps, read through getRequestCode when dispatching.
         */
        private var requestCode = 100

        fun getRequestCode(): Int = requestCode
    }

    /**
     * Set in createItemView from the parent view and used for picker dialogs and their title. It
     * stays null until a view has been created.
     */
    private var context: Context? = null
    override fun bindData(data: VO) {
        onBindData(data)
    }

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        context = parent.context
        val view = inflater.inflate(R.layout.study_item_plan_edit, parent, false)


        // Today's formatted value. The reminder field shows it whole, while both date fields take
        // only its first ten characters.
        val today = DateUtils.l(Date())
        // Date part only (yyyy-MM-dd)
        val todayDate = today.substring(0, 10)
        // Defaults are set at view creation rather than in bindData, so a rebind does not
        // overwrite a value the user already picked in this view.
        view.findViewById<ExplainTextView>(R.id.etvStartDate).run {
            value = todayDate
        }

        view.findViewById<ExplainTextView>(R.id.etvEndDate).run {
            value = todayDate
        }
        view.findViewById<ExplainTextView>(R.id.etvDailyReminder).run {
            value =  today
        }


        return view
    }

    fun onBindData(vo: VO) {

        val itemView = viewHolder.itemView


        // Listeners are replaced on every bind. The start and end fields open the picker with type
        // 2, and the reminder field opens it with type 1.
        itemView.findViewById<ExplainTextView>(R.id.etvStartDate).setOnClickListener {
            showDatePicker(itemView.findViewById<ExplainTextView>(R.id.etvStartDate),2)
        }
        itemView.findViewById<ExplainTextView>(R.id.etvEndDate).setOnClickListener {
            showDatePicker(itemView.findViewById<ExplainTextView>(R.id.etvEndDate),2)
        }
        itemView.findViewById<ExplainTextView>(R.id.etvDailyReminder).setOnClickListener {
            showDatePicker(itemView.findViewById<ExplainTextView>(R.id.etvDailyReminder),1)
        }
        // The repeat choice is handled outside this item, which only forwards the VO.
        itemView.findViewById<ExplainTextView>(R.id.etvRepeat).setOnClickListener {
            dispatchEvent(getRequestCode(), vo)
        }


    }


    private var datePicker: DateTimePickerDialog? = null

    private fun showDatePicker(
        view: ExplainTextView,
        type:Int
    ) {
        try {
            // A new dialog is made on each tap and replaces the one held in datePicker. The tapped
            // field's current value seeds its start time.
            datePicker = DateTimePickerDialog(context)
            datePicker?.let {

                it.setSingleTabTitle(context?.getString(R.string.selected_date))
                it.setTimePickerVisibility(true)
                it.setStartTime(view.value)
                it.pickerType = type
                it.refresh()
                it.show()
                // Only onStartSelected writes back, placing the chosen string straight into the
                // field that opened the picker. The same type is also passed when the listener is
                // registered.
                it.setOnTimeSelectedListener(object : DateTimePickerDialog.OnTimeSelected{
                    override fun onStartSelected(dateTime: String, type: Int) {
                        try {
                            view.value = dateTime
                        } catch (e: Exception) {
                            AppLog.logException(e)
                        }

                    }

                    override fun onEndSelected(time2: String) {
                    }

                    override fun onStartOnly(dateTime: String) {
                    }

                },type)
            }
        } catch (e: Exception) {
            // Any failure while building or showing the picker is logged, and the tap then has no
            // further effect.
            AppLog.logException(e)
        }

    }
    /**
     * Passed along unchanged when the repeat field is tapped.
     */
    class VO(
        var text: String?
    )
}
