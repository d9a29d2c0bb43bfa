/*
 * Builds one list item form with course, start date, type and remark fields, and turns the current
 * values of those fields into a LearnRequest inside a VO. createItemView inflates the layout,
 * caches the four field views and fills in the start date. bindData attaches click handlers that
 * open a date picker or a type popup. The popup's listener passes the tapped position to
 * selectItem, which sets selectedType and the text of the type field. getData reads the cached
 * views at the moment it is called, so createItemView must run first or the request fields stay
 * null.
 */
package com.lorsatix.ygzj.score.modules.study.learn.item

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView

import cn.finalteam.toolsfinal.DateUtils
import cn.nekocode.itempool.Item

import com.lorsatix.template.data.DO.common.SysType
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.constants.DataManager
import com.evrotia.common.easy.utils.ToastUtils
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.log.AppLog
import com.evrotia.common.view.CommonListPopup
import com.evrotia.common.view.timepicker.DateTimePickerDialog
import com.evrotia.common.widget.ExplainTextView
import com.evrotia.common.widget.TitleInputView

import java.util.Date

class LearnItem : Item<LearnItem.VO>() {
    var startDateView: ExplainTextView? = null
    var courseView: TitleInputView? = null
    var typeView: ExplainTextView? = null
    var remarkView: TitleInputView? = null
    /**
     * 类型选择器
     */
    private var popup: CommonListPopup<SysType, SysType, SysType>? = null
    /**
     * 类型列表
     */
    private var items: ArrayList<SysType>? = null
    var selectedType: SysType? = null
    private var datePicker: DateTimePickerDialog? = null
    /**
     * Stays null until createItemView runs, and the popup and the date picker are both built with
     * it.
     */
    private var context: Context? = null

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        context = parent.context
        val view = inflater.inflate(R.layout.study_item_learn, parent, false)
        startDateView = view.findViewById(R.id.etvLearnStartDate)
        courseView = view.findViewById(R.id.tdvLearnCourse)
        typeView = view.findViewById(R.id.etvLearnType)
        remarkView = view.findViewById(R.id.tdvRemark)
        // 设置日期值
        val curDate = DateUtils.l(Date())
        // The start date field starts with the string DateUtils.l gives for the current moment,
        // and bindData does not reset it.
        startDateView?.value = curDate
        return view
    }

    override fun getData(): VO {
        return buildVO()
    }

    override fun bindData(data: VO) {
        // The click handlers look the views up again on viewHolder.itemView instead of using the
        // cached fields.
        with(viewHolder.itemView) {
            // 选择开始日期
            findViewById<ExplainTextView>(R.id.etvLearnStartDate).setOnClickListener {
                val startDateView = findViewById<ExplainTextView>(R.id.etvLearnStartDate)
                showDateTimePicker(startDateView, 1, false)
            }
            // 选择想学课程类型
            findViewById<ExplainTextView>(R.id.etvLearnType).setOnClickListener { v ->
                if (!CollectionUtils.isListEmpty(DataManager.getSysTypes())) {
                    val types = DataManager.getSysTypes()!!
                    val etvLearnType = findViewById<ExplainTextView>(R.id.etvLearnType)
                    val value = etvLearnType.value
                    showTypePopup(types, value, v)
                } else {
                    ToastUtils.showShort(R.string.load_data_fail)
                }
            }
        }

    }

    fun buildVO(): VO {
        // super.getData() supplies the base VO, and its request is replaced on every call with a
        // fresh snapshot of the fields.
        val vo = super.getData()
        vo.request = buildRequest()
        return vo
    }

    fun buildRequest(): LearnRequest {
        // type carries selectedType's ItemID rather than the name shown in the field, and it stays
        // null until a type is picked; note is always an empty string.
        return LearnRequest(
                course = courseView?.value,
                startDate = startDateView?.value,
                type = selectedType?.ItemID,
                remark = remarkView?.value,
                note = "")
    }

    /**
     * 显示选择框
     */
    private fun showTypePopup(items: ArrayList<SysType>, selectedName: String, view: View) {
        this.items = items
        // A new popup is built on each tap, with the field's current text passed as selectedName.
        popup = CommonListPopup<SysType, SysType, SysType>(context, itemClickListener, items, selectedName)
        popup?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        popup?.showAtBottom(view)
    }

    private val itemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        popup?.leftAdapter?.setmSelctItem(position, false)
        selectItem(position)
        popup?.dismiss()
    }

    /**
     * 选择类型
     */
    private fun selectItem(position: Int) {
        // Returns without changing anything when CollectionUtils reports items as empty, for
        // example before any popup has been shown.
        if (CollectionUtils.isListEmpty(items)) {
            return
        }
        if (position in 0..items!!.size) {
            selectedType = items?.get(position)
            if (selectedType != null) {
                // The field shows ItemName while the request sends ItemID.
                typeView?.value = selectedType?.ItemName
            }
            popup?.leftAdapter?.setmSelctItem(position)
        }
    }

    /**
     * 显示时间选择器
     */
    private fun showDateTimePicker(timeView: ExplainTextView, type: Int, showDatePicker: Boolean) {
        try {
            // Each tap creates a new dialog, and it replaces the previous reference.
            datePicker = DateTimePickerDialog(context)
            datePicker?.setSingleTabTitle(context?.getString(R.string.selected_date))
            // With showDatePicker false, as bindData passes, setDatePickerVisibility is never
            // called.
            if (showDatePicker) {
                datePicker?.setDatePickerVisibility(true, false, true)
            }
            datePicker?.setTimePickerVisibility(true)
            // The picker opens at the field's current text.
            datePicker?.setStartTime(timeView.getValue())
            datePicker?.pickerType = type
            datePicker?.refresh()
            datePicker?.show()
            datePicker?.setOnTimeSelectedListener(object : DateTimePickerDialog.OnTimeSelected {
                override fun onStartSelected(dateTime: String, type: Int) {
                    try {
                        val curDate = DateUtils.l(Date())
                        val dateComparison = DateUtils.f(curDate, dateTime)
                        Log.i("时间比较结果===", "$dateComparison---")
                        // A comparison result of exactly 1 keeps the old value and shows the
                        // deadline hint; any other result writes dateTime into the field.
                        if (1 == dateComparison) {
                            ToastUtils.showShort(context?.getString(R.string.deadline_hint))
                        } else {
                            timeView.value = dateTime
                        }
                    } catch (e: Exception) {
                        // An exception from the comparison is logged and leaves the field
                        // unchanged.
                        AppLog.logException(e)
                    }

                }

                // End selections and start-only selections are ignored.
                override fun onEndSelected(s: String) {}

                override fun onStartOnly(s: String) {

                }
            }, type)
        } catch (e: Exception) {
            // Any exception thrown while building or showing the dialog is logged instead of being
            // propagated.
            AppLog.logException(e)
        }

    }

    /**
     * Holds one record, sent through VO.request, and every field in it is optional.
     */
    class LearnRequest(
            var course: String? = null,
            var startDate: String? = null,
            var type: String? = null,
            var remark: String? = null,
            var note: String? = null
    )

    /**
     * This class never touches text; buildVO fills request.
     */
    class VO(var text: String?, var request: LearnRequest?)
}
