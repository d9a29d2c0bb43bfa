/*
 * A form row that collects a study session's course, start time, study type and remark, and
 * packages them into a LearnRequest. init inflates the layout, seeds the start field, and wires
 * clicks: the course row opens a routed list screen, the start field opens a date-time picker, and
 * the type field opens a bottom popup of SysType entries from DataManager. A RxBus subscription to
 * SysTypeEvent rebuilds that popup whenever the types change; it is disposed on detach and renewed
 * on attach. The popup, its backing list and selectSysType are shared state, kept in step by
 * initCommonPopup and setSelectType.
 */
package com.lorsatix.ygzj.score.modules.study.learn.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.LinearLayout

import cn.finalteam.toolsfinal.DateUtils

import com.lorsatix.kotgo.component.rx.RxBus
import com.lorsatix.template.data.DO.common.SysType
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.constants.DataManager
import com.lorsatix.ygzj.score.modules.study.learn.event.SysTypeEvent
import com.evrotia.common.easy.utils.ToastUtils
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.WindowsUtil
import com.evrotia.common.utils.log.AppLog
import com.evrotia.common.view.CommonListPopup
import com.evrotia.common.view.timepicker.DateTimePickerDialog
import com.evrotia.common.widget.ExplainTextView
import com.evrotia.common.widget.TitleInputView
import com.garrotra.nonview.router.Router

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.study_item_learn.view.*

import java.util.Date

class LearnView : LinearLayout {

    private var mContext: Context? = null
    private var view: View? = null
    var mCommonListPopup: CommonListPopup<SysType, SysType, SysType>? = null
    private var dialog: DateTimePickerDialog? = null
    /**
     * List backing the popup; it stays null until initCommonPopup gets a non-empty list, and
     * setSelectType indexes into it.
     */
    private var sysTypeDatas: ArrayList<SysType>? = null
    private var sysTypeDisposable: Disposable? = null

    /**
     * Current study type; its ItemID becomes studyType in getLearnRequest, and its ItemName is
     * what etvLearnType shows.
     */
    var selectSysType: SysType? = null

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        init(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * All three constructors call this after super, so the synthetic view references are usable
     * only after the inflate below attaches the layout to this view.
     */
    fun init(context: Context?) {
        this.mContext = context
        view = LayoutInflater.from(context).inflate(R.layout.study_item_learn, this)
        val dateSb = StringBuilder()
        // Only the first 11 characters of the formatted string are kept, and 18:00 is appended to
        // form the default start value.
        dateSb.append(DateUtils.a(DateUtils.a(Date(), 1)).subSequence(0, 11))
        dateSb.append("18:00")
        etvLearnStartDate.value = dateSb.toString()
        etvLearnStartDate.setOnClickListener { showDatePicker(etvLearnStartDate,1,true) }
        tdvLearnCourse.setExpandImg(R.drawable.btn_bills_details)
        tdvLearnCourse.setCallback(object : TitleInputView.Callback {
            override fun onClick() {
                try {
                    WindowsUtil.hideSoftInput(mContext)
                } catch (e: Exception) {
                    AppLog.logException(e)
                }

                // The keyboard is hidden first, and a failure there is only logged, so the course
                // list screen still opens with the current language code.
                var lang = LanguageUtil.getLanguageCode(context)
                Router.create("score://study/learnList?language=$lang").open(context)
            }
        })



        subscribeSysType()
        etvLearnType.setOnClickListener {
            try {
                WindowsUtil.hideSoftInput(mContext)
            } catch (e: Exception) {
                AppLog.logException(e)
            }

            // When DataManager has no types, the field shows the load-failure text and a toast
            // appears instead of a popup.
            if (!CollectionUtils.isListEmpty(DataManager.getSysTypes())) {
                val sysTyps = DataManager.getSysTypes()!!
                val value = etvLearnType.value
                //弹框展示
                setCommonPopup(sysTyps, value,it)
            } else {
                etvLearnType.value = mContext?.getString(R.string.load_data_fail)
                ToastUtils.showToast(R.string.load_data_fail)
            }
        }

    }

    private fun subscribeSysType() {
        // Each SysTypeEvent rebuilds the popup from DataManager, and the rebuild resets the
        // selection to the first type.
        sysTypeDisposable = RxBus.toObservable(SysTypeEvent::class.java).subscribe(Consumer{
            val sysTyps = DataManager.getSysTypes()!!
            val value = etvLearnType.value
            initCommonPopup(sysTyps, value)
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check is true when there is no disposable yet or it was disposed on detach, so
        // re-attaching subscribes again without stacking a second subscription onto the one init
        // made.
        if (sysTypeDisposable?.isDisposed != false) {
            subscribeSysType()
        }
    }

    override fun onDetachedFromWindow() {
        sysTypeDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * 设置课程
     */
    fun setCourseName(courseName:String){
        tdvLearnCourse.setDescription(courseName)
    }

    /**
     * 返回对象
     */
    fun getLearnRequest(): LearnRequest {

        // courseId is filled from the DataManager learn list item's lessonNo, not from this view,
        // and is null when no item is stored; studyType is null until a type is selected.
        return LearnRequest(
            tdvLearnCourse?.value,
            etvLearnStartDate?.value,
            selectSysType?.ItemID,
            tdvRemark?.value,
            DataManager.getLearnListItem()?.lessonNo
        )
    }


    fun setData(courseId:String?, back: CallBack?){

    }

    fun initCommonPopup(sysTypes: ArrayList<SysType>?) {
        initCommonPopup(sysTypes, etvLearnType.value)
    }

    fun initCommonPopup(sysTypeDatas: ArrayList<SysType>?, selectItem: String) {
        if (!CollectionUtils.isListEmpty(sysTypeDatas)) {
            this.sysTypeDatas = sysTypeDatas
            // The first entry becomes the default choice, so the field and the popup's highlighted
            // row both start on it.
            selectSysType = sysTypeDatas?.get(0)
            etvLearnType?.value =  selectSysType?.ItemName
            mCommonListPopup = CommonListPopup(
                mContext,
                commonOnItemClickListener,
                sysTypeDatas,
                etvLearnType?.value
            )
        }
    }

    /**
     * Marks the tapped row, then records it through setSelectType, then closes the popup.
     */
    private val commonOnItemClickListener =
        AdapterView.OnItemClickListener { adapterView, view, i, l ->
            val leftAdapter = mCommonListPopup?.leftAdapter
            leftAdapter?.setmSelctItem(i,false)
            setSelectType(i)
            mCommonListPopup?.dismiss()
        }

    /**
     * 弹框出来 并 选中默认值
     */
    private fun setCommonPopup(sysTypeDatas: ArrayList<SysType>?, selectType: String,view:View) {
        // The popup is only built lazily here when nothing was loaded before; otherwise the
        // existing popup and list are reused and the passed list is ignored.
        if (CollectionUtils.isListEmpty(this.sysTypeDatas)) {
            initCommonPopup(sysTypeDatas, selectType)
        }
        //软键盘弹出时调整布局大小
        mCommonListPopup?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        //在底部显示
        mCommonListPopup?.showAtBottom(view)
    }

    /**
     * 记录选中的数据
     */
    fun setSelectType(clickIndex: Int) {
        if (CollectionUtils.isListEmpty(sysTypeDatas)) {
            return
        }
        // With three types, an index of 3 or -1 returns here and leaves the selection and field
        // unchanged.
        if (clickIndex < 0 || clickIndex >= (sysTypeDatas!!.size)){
            return
        }

        selectSysType = sysTypeDatas?.get(clickIndex)
        selectSysType?.let{
            etvLearnType?.value = selectSysType?.ItemName
        }


        var leftAdapter = mCommonListPopup?.leftAdapter
        leftAdapter?.setmSelctItem(clickIndex)
    }

    private fun showDatePicker(view:ExplainTextView,pickerType:Int, showTime:Boolean){

        // If logging the keyboard failure itself throws, the picker is not opened at all.
        try {
            WindowsUtil.hideSoftInput(mContext)
        } catch (e: Exception) {
            try {
                AppLog.logException(e)
            } catch (e: Exception) {
                AppLog.logException(e)
                return
            }
        }

        try {
            dialog  = DateTimePickerDialog(mContext)


            dialog?.setSingleTabTitle(mContext?.getString(R.string.selected_date))
            dialog?.setTimePickerVisibility(showTime)
            // The picker starts from the field's current text, so it reopens on the last chosen
            // value.
            dialog?.setStartTime(view.value)
            dialog?.setPickerType(pickerType)
            dialog?.refresh()
            dialog?.show()
            // The listener is attached after show; any exception while building or showing the
            // dialog is only logged.
            dialog?.setOnTimeSelectedListener(object :DateTimePickerDialog.OnTimeSelected{
                override fun onStartSelected(dateTime: String, type: Int) {
                    try {
                        val dateComparison = DateUtils.f(DateUtils.l(Date()), dateTime)
                        Log.i("时间比较结果===", "$dateComparison---")
                        // A comparison result of 0 or 1 rejects the pick with a toast and leaves
                        // the field unchanged; any other result is written back.
                        if (dateComparison == 0||1==dateComparison){
                            //时间小于当前时间
                            ToastUtils.showToast(R.string.choose_after_today_hint)
                            return
                        }
                        if (showTime){
                            view.value = dateTime
                        }else{
                            // Without the time part, only the first 10 characters are kept; a
                            // shorter string throws, and the catch below only logs it.
                            var value = dateTime.substring(0,10)
                            view.value = value
                        }

                    } catch (e: Exception) {
                        AppLog.logException(e)
                    }
                }

                override fun onEndSelected(time2: String) {

                }

                override fun onStartOnly(dateTime: String) {

                }



            },pickerType)
        }catch (e:Exception){
            AppLog.logException(e)
        }
    }

    /**
     * Plain holder whose five fields are all nullable, so a blank form still yields a request.
     */
    class LearnRequest(
        var lessonName: String? = null,
        var studyInterval: String? = null,
        var studyType: String? = null,
        var remark: String? = null,
        var courseId: String? = null
    ) {
        override fun toString(): String {
            return "LearnRequest(lessonName=$lessonName, studyInterval=$studyInterval, studyType=$studyType, remark=$remark, courseId=$courseId)"
        }
    }

    interface CallBack{
        fun onCallback()
    }

}
