/*
 * Lets the user edit a study plan's schedule: a start and end date, an optional reminder and an
 * optional weekly repeat. Each is shown in an ExplainTextView from the inflated
 * study_item_plan_edit layout and edited through a DateTimePickerDialog or a BottomDialog of
 * weekday items. The weekday choice is kept both in the shared DataManager store and in the flags
 * of the items list, and the repeat text is rebuilt from them on confirm. isRepeat then decides
 * whether the reminder field holds a time only or a date and time, and getWeekStr moves the date
 * part into and out of reminderDate. setData(StudyPlan) loads an existing plan, and getPlanRequest
 * reads the fields back into a PlanRequest.
 */
package com.lorsatix.ygzj.score.modules.study.plan.edit.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cn.finalteam.toolsfinal.DateUtils
import cn.finalteam.toolsfinal.StringUtils
import com.lorsatix.template.data.DO.work.study.StudyPlan
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.constants.DataManager
import com.lorsatix.ygzj.score.modules.study.plan.edit.model.PlanRequest
import com.evrotia.common.easy.utils.ToastUtils
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.log.AppLog
import com.evrotia.common.view.timepicker.DateTimePickerDialog
import com.evrotia.common.widget.ExplainTextView
import com.evrotia.common.widget.bottomdialog.BottomDialog
import com.evrotia.common.widget.bottomdialog.Item
import com.evrotia.common.widget.bottomdialog.OnItemClickListener
import kotlinx.android.synthetic.main.study_item_plan_edit.view.*
import java.util.Date

/**
 * 计划编辑重复/时间等时间条件控制
 */
class PlanEditView : LinearLayout {

    /**
     * Null until setData or a confirmed weekday choice sets it; only true counts as repeating, so
     * null and false both treat the reminder as a one-off date and time.
     */
    private var isRepeat: Boolean? = null
    private var mContext: Context? = null
    private var view: View? = null
    private var dialog: DateTimePickerDialog? = null
    var mBottomDialog: BottomDialog? = null
    /**
     * Weekday items picked in the bottom dialog; onItemClick adds or removes each tapped item
     * here, while onConfirm replaces the whole set with what DataManager stores.
     */
    var selectedDatas: LinkedHashSet<Item>? = null
    /**
     * Weekday items shown in the bottom dialog, built once by loadWeekItems; their selected flags
     * are reset and marked again from the repeat text each time the dialog opens.
     */
    var items: ArrayList<Item>? = null
    /**
     * Date part (first ten characters) of the value read in init; used as the default start and
     * end date and as the fallback reminder date.
     */
    private var nextDay: String? = null
    /**
     * When it has more than three characters, its first four are read as the lowest year offered
     * by the date range picker.
     */
    var comeDate: String? = null
    /**
     * Time part (from index 11) of the value read in init; it becomes the reminder when weekly
     * repeat starts and the field holds neither a time nor a date and time.
     */
    private var nowTime: String? = null

    /* 提醒日期 */
    private var reminderDate: String? = null

    /**
     * Every constructor ends in init, so the layout is inflated and the listeners are wired
     * whichever way the view is created.
     */
    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Order matters: the layout must be inflated before the synthetic etv* views are touched, and
     * items must be built before the BottomDialog receives them.
     */
    fun init(context: Context?) {
        mContext = context
        selectedDatas = DataManager.getBottomDialogItems()
        if (CollectionUtils.isCollectionEmpty(selectedDatas)) {
            selectedDatas = LinkedHashSet()
        }
        view = LayoutInflater.from(context).inflate(R.layout.study_item_plan_edit, this)

        // The value is cut at fixed offsets, characters 0 to 9 as the date and everything from
        // index 11 as the time, so it needs at least 11 characters.
        val now = DateUtils.a(Date())
        nextDay = now?.substring(0, 10)
        nowTime = now?.substring(11)

        etvStartDate.value = nextDay
        etvEndDate.value = nextDay

        // Both date fields open the same range picker; 1 targets the start date and 2 the end
        // date, matching the type checks in onStartSelected.
        etvStartDate.setOnClickListener {
            showDateRangePicker(1)
        }

        etvEndDate.setOnClickListener {
            showDateRangePicker(2)
        }

        etvDailyReminder.setOnClickListener {
            // A 16-character value is a full date and time; tapping it while not repeating clears
            // it to the un_settings text instead of reopening the picker. A weekly reminder always
            // opens the picker.
            if (true != isRepeat && 16 == etvDailyReminder.value.length) {
                etvDailyReminder.value = mContext?.getString(R.string.un_settings)
            } else {
                showDatePicker(etvDailyReminder, 1, true, isRepeat, false)
            }
        }

        // Pre-marks the items already stored in DataManager, matched through indexOf by Item
        // equality, so the dialog opens with the earlier choice.
        items = loadWeekItems(this.context)
        val bottomDialogItems = DataManager.getBottomDialogItems()
        if (null != bottomDialogItems) {
            for (item in bottomDialogItems) {
                if (-1 != items!!.indexOf(item)) {
                    items!![items!!.indexOf(item)].setSelected(true)
                }
            }
        }
        // Built once and reused; its items are replaced each time the repeat field is tapped.
        mBottomDialog = BottomDialog(mContext)
                .setOrientation(BottomDialog.ORIENTATION_VERTICAL)
                .setItems(items, object : OnItemClickListener {
                    override fun onItemClick(item: Item) {
                        // A null set counts as found, so that branch only removes; otherwise a
                        // present item is removed and a missing one added, keeping membership in
                        // step with the isSelected flip below.
                        val index: Int? = selectedDatas?.indexOf(item)
                        Log.i("hashCode===", "${item.hashCode()}---${item}")
                        Log.i("selectedDatas===", "${selectedDatas}---")
                        if (null == index || -1 != index) {
                            selectedDatas?.remove(item)
                        } else {
                            selectedDatas?.add(item)
                        }
                        item.isSelected = !item.isSelected
                        mBottomDialog?.refreshItem(item)
                    }

                    override fun onCancel() {
                        Log.i("cancel===", "取消---")
                    }

                    override fun onConfirm() {
                        // The dialog's own selection, not selectedDatas, is what gets stored;
                        // reading it back from DataManager keeps the field and the store in
                        // agreement before setData rebuilds the repeat text.
                        DataManager.setBottomDialogItems(mBottomDialog?.getSelectedItems())
                        selectedDatas = DataManager.getBottomDialogItems()
                        setData(selectedDatas)
                        mBottomDialog?.dismiss()
                    }
                })

        etvRepeat.setOnClickListener {
            try {
                // Opening while the field shows the un_repeat text wipes every stored and marked
                // weekday, so the dialog starts empty.
                if (TextUtils.equals(mContext?.getString(R.string.un_repeat), etvRepeat.value)) {
                    DataManager.getBottomDialogItems()?.clear()
                    selectedDatas = LinkedHashSet()
                    items?.forEach {
                        items!![items!!.indexOf(it)].setSelected(false)
                    }
                } else {
                    // Otherwise the comma-separated titles in the field are turned back into
                    // selected flags, so the dialog reflects a value set by setData(StudyPlan) as
                    // well as one from an earlier confirm.
                    if (!StringUtils.b(etvRepeat.value)) {
                        var stringList: ArrayList<String> = ArrayList()
                        val etvRepeatStr = etvRepeat.value
                        if (etvRepeatStr.contains(",")) {
                            stringList = etvRepeatStr.split(",") as ArrayList<String>
                        } else {
                            stringList.add(etvRepeatStr)
                        }
                        //重置选中状态
                        items?.forEach {
                            items!![items!!.indexOf(it)].setSelected(false)
                        }
                        // first throws when no item title equals a piece of the text; the catch
                        // below then logs it and the dialog is not shown.
                        stringList.forEach { weekStr ->
                            //设置回显选中状态
                            items?.first { TextUtils.equals(weekStr, it.title) }?.setSelected(true)
                        }
                    }
                }
                // The freshly marked list is handed over before show, so the dialog displays the
                // flags set just above.
                mBottomDialog?.replaceItems(items)
                mBottomDialog?.show()
            } catch (ex: Exception) {
                AppLog.logException(ex)
            }
        }

    }

    /**
     * Three cases decide type, date and time. Repeating gives type "1" and the field's time-only
     * value. The un_settings text gives a null type. Anything else gives type "0", and a value
     * with exactly one space, such as a ten-character date, a space and a five-character time, is
     * split into date and time; otherwise the whole value becomes the time and date stays unset.
     */
    fun getPlanRequest(): PlanRequest {
        val request = PlanRequest()
        request.startDate = etvStartDate.value
        request.endDate = etvEndDate.value
        var time: String?
        val etvDailyReminderStr = etvDailyReminder.value
        if (true == isRepeat) {
            request.type = "1"
            time = etvDailyReminderStr
        } else if (TextUtils.equals(mContext?.getString(R.string.un_settings), etvDailyReminder.value)) {
            request.type = null
            time = etvDailyReminderStr
        } else {
            request.type = "0"
            try {
                val reminder = etvDailyReminderStr.split(" ")
                if (2 == reminder.size) {
                    request.date = reminder[0]
                    time = reminder[1]
                } else {
                    time = etvDailyReminderStr
                }
            } catch (ex: Exception) {
                time = etvDailyReminderStr
                AppLog.logException(ex)
            }
        }
        // With the un_settings text the time always ends up empty here, whatever the branches
        // above put into time.
        request.time = if (TextUtils.equals(mContext?.getString(R.string.un_settings), etvDailyReminder.value)) {
            ""
        } else {
            time
        }
        request.type = if (true == isRepeat) {
            "1"
        } else if (TextUtils.equals(mContext?.getString(R.string.un_settings), etvDailyReminder.value)) {
            null
        } else {
            "0"
        }
        return request
    }

    fun updateSelectedList() {

    }

    /**
     * Called from onConfirm; getWeekStr also sets isRepeat and reshapes the reminder field as side
     * effects.
     */
    private fun setData(set: LinkedHashSet<Item>?) {
        etvRepeat.value = getWeekStr(set)
    }

    /**
     * Loads a saved plan. Type "1" rebuilds the repeat text from taskExpression, which also sets
     * isRepeat; any other type marks the plan one-off and clears the DataManager weekday store.
     */
    fun setData(item: StudyPlan?) {
        etvStartDate.value = StringUtils.P(item?.startDate)
        etvEndDate.value = StringUtils.P(item?.endDate)
        if (StringUtils.b(item?.reminder)) {
            etvDailyReminder.value = mContext?.getString(R.string.un_settings)
        } else {
            etvDailyReminder.value = item?.reminder
        }
        if (TextUtils.equals("1", item?.type)) {
            etvRepeat.value = getWeekFormatFromWeekNum(item?.taskExpression)
        } else {
            isRepeat = false
            DataManager.setBottomDialogItems(null)
            etvRepeat.value = mContext?.getString(R.string.un_repeat)
        }
    }

    /**
     * Turns a comma-separated list of numbers into weekday titles by matching each number against
     * the id of the items from loadWeekItems, stores the matched set in DataManager and sets
     * isRepeat to true. Output order follows the input, not sort, and unmatched numbers are
     * dropped; for example "3,2" gives the title with id 3, a comma, then the title with id 2. If
     * nothing matches, the result is empty while isRepeat is still true.
     */
    fun getWeekFormatFromWeekNum(weekStr: String?): String? {
        if (StringUtils.b(weekStr)) {
            isRepeat = false
            DataManager.setBottomDialogItems(null)
            return mContext?.getString(R.string.un_repeat)
        } else {
            isRepeat = true
            val loadWeekItems = loadWeekItems(context)
            val set: LinkedHashSet<Item> = LinkedHashSet<Item>()
            val stringBuilder = StringBuilder()
            weekStr?.run {
                val weekList = split(",")
                weekList.forEach { weekNum ->
                    loadWeekItems.forEach {
                        if (TextUtils.equals(weekNum, it.id.toString())) {
                            set.add(it)
                            stringBuilder.append(it.title).append(",")
                        }
                    }
                }
            }
            var weekFormatStr = ""
            if (stringBuilder.isNotEmpty()) {
                // Drops the trailing comma appended after the last title.
                weekFormatStr = stringBuilder.substring(0, stringBuilder.length - 1)
            }
            DataManager.setBottomDialogItems(set)
            updateSelectedList()
            return weekFormatStr
        }
    }

    /**
     * Besides building the repeat text, switches the reminder field between one-off and weekly
     * form. With an empty set, a time-only value gets the saved reminderDate, or nextDay in the
     * StringUtils.b case, put in front with a space, so going back from weekly to one-off restores
     * the earlier date.
     */
    private fun getWeekStr(set: LinkedHashSet<Item>?): String {
        if (CollectionUtils.isCollectionEmpty(set)) {
            if (5 == etvDailyReminder.value.length) {  //只有时间
                if (StringUtils.b(reminderDate)) {
                    reminderDate = nextDay
                }
                etvDailyReminder.value = reminderDate + " " + etvDailyReminder.value
            }
            isRepeat = false
            return mContext?.getString(R.string.un_repeat) ?: ""
        } else {
            isRepeat = true
            val stringBuilder = StringBuilder()
            // Titles are ordered by sort, so the item that loadWeekItems gives a third argument of
            // 0 comes first and the rest follow in the order 1 to 6.
            set?.sortedBy { it.sort }?.forEach {
                stringBuilder.append(it.title).append(",")
            }
            var weekStr = ""
            if (stringBuilder.isNotEmpty()) {
                weekStr = stringBuilder.substring(0, stringBuilder.length - 1)
            }
            // A date and time has its first ten characters saved in reminderDate for a later
            // switch back, and only the time from index 11 is kept; any other value that is not 5
            // characters long is replaced by nowTime.
            if (etvDailyReminder.value.length > 11) {//年月日 时间
                val dateTimeStr = etvDailyReminder.value
                reminderDate = dateTimeStr.substring(0, 10)
                etvDailyReminder.value = dateTimeStr.substring(11)
            } else if (5 != etvDailyReminder.value.length) {
                etvDailyReminder.value = nowTime
            }
            return weekStr
        }
    }

    private fun showDateRangePicker(pickerType: Int) {
        val dialog = DateTimePickerDialog(mContext)
        // The upper year is DateUtils.c(Date()) plus three; the lower year falls back to 2010 when
        // comeDate is too short.
        val startYear = if (!StringUtils.b(comeDate) && comeDate!!.length > 3) {
            StringUtils.R(comeDate?.substring(0, 4))
        } else {
            2010   //默认 2010
        }
        dialog.setYearRange(startYear, DateUtils.c(Date()) + 3)
        dialog.setStartTime(etvStartDate.value)
        dialog.setEndTime(etvEndDate.value)
        dialog.setTimePickerVisibility(false)
        dialog.setTabTitlesByRes(R.string.plan_start_date, R.string.plan_end_date)
        dialog.setCheckDate(true)
        dialog.setTitle(mContext?.getString(R.string.date_hint))
        dialog.setPickerType(pickerType)
        dialog.refresh()
        dialog.show()
        // All three callbacks compare DateUtils.l(Date()) with the picked value through
        // DateUtils.f; a result of 1 shows the choose_after_today_or_today_hint toast and leaves
        // the field unchanged. Only the first ten characters of a pick are kept, since the time
        // picker is hidden.
        dialog.setOnTimeSelectedListener(object : DateTimePickerDialog.OnTimeSelected {
            override fun onStartOnly(dateTime: String) {
                Log.i("onLeftTimeSelect===", "${dateTime}---")
                val dateComparison = DateUtils.f(DateUtils.l(Date()), dateTime)
                Log.i("时间比较结果===", "${dateComparison}---")
                if (1 == dateComparison) {
                    ToastUtils.showShort(R.string.choose_after_today_or_today_hint)
                    return
                }
                etvStartDate.value = dateTime.substring(0, 10)
            }

            override fun onEndSelected(dateTime: String) {
                Log.i("onRightTimeSelect===", "${dateTime}---")
                val dateComparison = DateUtils.f(DateUtils.l(Date()), dateTime)
                Log.i("时间比较结果===", "${dateComparison}---")
                if (1 == dateComparison) {
                    ToastUtils.showShort(R.string.choose_after_today_or_today_hint)
                    return
                }
                etvEndDate.value = dateTime.substring(0, 10)
            }

            override fun onStartSelected(dateTime: String, type: Int) {
                val dateComparison = DateUtils.f(DateUtils.l(Date()), dateTime)
                Log.i("时间比较结果===", "${dateComparison}---")
                if (1 == dateComparison) {
                    ToastUtils.showShort(R.string.choose_after_today_or_today_hint)
                    return
                }
                val date = dateTime.substring(0, 10)
                // Any type other than 1 or 2 changes neither field.
                if (type == 1) {
                    etvStartDate.value = date
                } else if (type == 2) {
                    etvEndDate.value = date
                }
            }
        }, pickerType)
    }

    /**
     * The isRepeat parameter shadows the field: the parameter picks the dialog layout and the
     * stored format, while the today check below reads the field through this@PlanEditView. The
     * only call in this file passes the field itself and checkDateOrder false.
     */
    private fun showDatePicker(valueView: ExplainTextView, pickerType: Int, isTimePickerVisibility: Boolean,
                               isRepeat: Boolean?, checkDateOrder: Boolean?) {
        try {
            dialog = DateTimePickerDialog(mContext)
            var title = mContext?.getString(R.string.selected_date)
            // A weekly reminder needs only a time, so all date columns are hidden and the title
            // switches to selected_time.
            if (true == isRepeat) {
                dialog?.setDatePickerVisibility(false, false, false)
                title = mContext?.getString(R.string.selected_time)
            }
            dialog?.setSingleTabTitle(title)
            dialog?.setTimePickerVisibility(isTimePickerVisibility)
            dialog?.setStartTime(valueView.value)
            dialog?.setPickerType(pickerType)
            dialog?.refresh()
            dialog?.show()
            dialog?.setOnTimeSelectedListener(object : DateTimePickerDialog.OnTimeSelected {
                override fun onStartOnly(dateTime: String) {
                }

                override fun onEndSelected(dateTime: String) {
                }

                override fun onStartSelected(dateTime: String, type: Int) {
                    try {
                        // The check runs only when checkDateOrder is true, and the return inside it
                        // leaves onStartSelected without setting the value.
                        if (true == checkDateOrder) {
                            val startDateTime = etvStartDate.value
                            val endDateTime = etvEndDate.value
                            val dateComparison = DateUtils.f(startDateTime, endDateTime)
                            Log.i("时间比较结果===", "${dateComparison}---")
                            if (1 == dateComparison) {
                                ToastUtils.showShort(mContext?.getString(R.string.date_hint))
                                return
                            }
                        }
                        // A weekly reminder skips this check, since only its time is kept; a
                        // one-off pick for which DateUtils.f returns 1 is refused with the toast
                        // and the field keeps its value.
                        val dateComparison = DateUtils.f(DateUtils.l(Date()), dateTime)
                        Log.i("时间比较结果===", "${dateComparison}---")
                        if (true != this@PlanEditView.isRepeat && 1 == dateComparison) {
                            ToastUtils.showShort(R.string.choose_after_today_or_today_hint)
                        } else {
                            // Stored form: repeating keeps the text from index 11 (time only), a
                            // one-off with the time picker shown keeps the full value, and
                            // otherwise the first ten characters (date only) are kept.
                            if (true == isRepeat) {
                                valueView.value = dateTime.substring(11)
                            } else {
                                if (isTimePickerVisibility) {
                                    valueView.setValue(dateTime)
                                } else {
                                    valueView.value = dateTime.substring(0, 10)
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        AppLog.logException(ex)
                    }
                }

            }, pickerType)
        } catch (ex: Exception) {
            AppLog.logException(ex)
        }
    }

    companion object {
        /**
         * Builds seven new unselected items from the week_num_str array: entries 0 to 5 get first
         * arguments 2 to 7 and third arguments 1 to 6, while entry 6 gets 1 and 0. A null context
         * gives an empty list, and an array with fewer than seven entries stops at the missing
         * index, returning the items added so far.
         */
        fun loadWeekItems(context: Context?): ArrayList<Item> {
            val itemsArray = context?.resources?.getStringArray(R.array.week_num_str)
            val items = ArrayList<Item>()
            itemsArray?.run {
                try {
                    items.add(Item(2, itemsArray[0], 1, false))
                    items.add(Item(3, itemsArray[1], 2, false))
                    items.add(Item(4, itemsArray[2], 3, false))
                    items.add(Item(5, itemsArray[3], 4, false))
                    items.add(Item(6, itemsArray[4], 5, false))
                    items.add(Item(7, itemsArray[5], 6, false))
                    items.add(Item(1, itemsArray[6], 0, false))
                } catch (e: Exception) {
                    AppLog.logException(e)
                }
            }
            return items
        }
    }

}
