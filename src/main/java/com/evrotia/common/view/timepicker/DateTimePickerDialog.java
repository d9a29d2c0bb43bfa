/*
 * Shows a bottom-anchored dialog where the user picks a start and an end date-time on two tabs,
 * each with its own date and time pickers backed by leftCalendar or rightCalendar. Picker change
 * listeners write the new value into that tab's calendar, then call updateDatePickers or
 * updateTimePickers, which copy the normalised calendar back into the pickers and into the start
 * or end tip text. With range syncing on, switching tabs clamps the calendars so the start is not
 * after the end. Callers set visibility, ranges and initial values through the setters, then call
 * show(). The confirm button can validate the tip texts and reports them through OnTimeSelected,
 * along a different path when only one tab title is set.
 */
package com.evrotia.common.view.timepicker;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.DateUtils;
import cn.finalteam.toolsfinal.DeviceUtils;
import cn.finalteam.toolsfinal.StringUtils;

import com.lorsatix.widget.R;
import com.evrotia.common.easy.utils.ToastUtils;
import com.evrotia.common.utils.LanguageUtil;
import com.evrotia.common.utils.log.AppLog;

import java.util.Calendar;
import java.util.Date;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * InflateParams is suppressed because the layout is inflated with a null parent; its window-level
 * layout params are applied in show() instead.
 */
@SuppressLint("InflateParams")
public class DateTimePickerDialog implements View.OnClickListener{
    private Context mContext;
    private AlertDialog dialog;                               //弹窗Dialog
    /**
     * Inflated once in the constructor and set as the window content on every show(), so every
     * view looked up below lives inside it for the dialog's lifetime.
     */
    private View dialogView;

    private DatePicker datePicker;                                      //日期选择器左
    private TimePicker timePicker;                                      //时间选择器左
    private View horizontalLine;                              //日期与时间的分隔线
    private View horizontalLine1;                              //日期与时间的分隔线右

    private TextView startTimeTip;                           //弹窗选择结果

    private DatePicker datePickerRight;
    private RelativeLayout leftTabView;
    private RelativeLayout rightTabView;
    private TimePicker timePickerRight;
    private TextView endTimeTip;                           //弹窗选择结果

    private TextView sureButton;
    /**
     * Both calendars start at the current instant and hold the real values; the pickers and tip
     * texts are copies refreshed by updateDatePickers and updateTimePickers.
     */
    Calendar leftCalendar = Calendar.getInstance();                  //左边的日历类实例
    Calendar rightCalendar = Calendar.getInstance();                  //右边的日历类实例
    /**
     * These fields are parse scratch shared by setStartTime and setEndTime. After parsing, month
     * holds a 0-based month.
     */
    int year;
    int day;
    int hour;
    int minute;

    private String[] mTitles;
    private MagicIndicator magicIndicator;
    private CommonNavigatorAdapter navigatorAdapter;
    private FragmentContainerHelper mFragmentHelper;
    private boolean syncRange = true;  // 是否同步开始和结束时间，防止开始时间晚于结束时间
    private boolean emptyEndAllowed = false;// 结束时间为空时返回当前时间
    private boolean returnRawDate = false;// 单页签时只回调一个时间

    private OnTimeSelected onTimeSelectedListener;                        //日期选择完成侦听
    OnClearData onClearDataListener;  // 清除按钮侦听

    /**
     * Read only when a title view is built, to pick its white or transparent background.
     */
    private int selectedTab = 0;
    /**
     * Starts at 1, not 0: if setStartTime's full date-time parse fails before any parse has
     * succeeded, this 1 is applied as Calendar.MONTH, which Calendar reads as February.
     */
    int month = 1;

    /**
     * 1 opens on the start tab and 2 on the end tab through refresh(); onClick also uses it to
     * decide which empty side falls back to the current time.
     */
    private int pickerType;
    /**
     * Either flag turns on order validation in onClick; when both are set, checkDateOrder decides,
     * so DateUtils.f is used instead of DateUtils.e.
     */
    private boolean checkDate,checkDateOrder;
    /**
     * Passed together with the date_error string to StringUtils.c to build the validation toast.
     */
    private String title;

    /**
     * Order matters: initMagicIndicator must run before initViews, which reads mFragmentHelper and
     * navigatorAdapter, and initViews before bindListeners, which attaches listeners to the views
     * it looks up. An exception stops construction at the failing step and is only logged, so
     * later fields can stay null; show() returns early when dialog is null.
     */
    public DateTimePickerDialog(Context context){
        try{
            mContext = context;
            LayoutInflater inflater = LayoutInflater.from(context);
            dialogView = inflater.inflate(R.layout.date_time_picker_dialog, null);

            // Two titles by default, so range syncing and the two-tab confirm path apply until a
            // single-title setter replaces this array.
            mTitles = new String[]{mContext.getString(R.string.begin_time),mContext.getString(R.string.end_time_str)};
            initMagicIndicator();
            initViews();
            bindListeners();
            createDialog();
        }catch (Exception e){
            AppLog.logException(e);
        }
    }

    /**
     * Only creates the dialog; its content view and window layout are applied in show().
     */
    public void createDialog(){
        dialog = new AlertDialog.Builder(mContext).create();
    }

    /**
     * Builds the tab strip from whatever mTitles holds at call time, creating a new navigator,
     * adapter and FragmentContainerHelper each time; the single-title setters call it again after
     * replacing mTitles.
     */
    private void initMagicIndicator() {
        magicIndicator = dialogView.findViewById(R.id.magic_indicator);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int a() {
                // Read live from mTitles, so the tab count follows the current titles array.
                return mTitles.length;
            }

            @Override
            public IPagerTitleView a(Context context,final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext,R.color.common_txt_color));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext,R.color.common_main_blue));
                simplePagerTitleView.setPadding(DeviceUtils.a(mContext, 20),0,DeviceUtils.a(mContext, 20),0);
                // The background is fixed from selectedTab when the view is built, so the white
                // highlight only moves when title views are built again.
                simplePagerTitleView.setBackgroundResource(selectedTab == index ? R.color.white : R.color.transparent);

                simplePagerTitleView.setText(mTitles[index]);

                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selectTab runs first so selectedTab and any range clamping are updated
                        // before the two calls that follow use selectedTab.
                        selectTab(index);
                        mFragmentHelper.a(selectedTab);
                        navigatorAdapter.b();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator a(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.a(context, 3));
                indicator.setLineWidth(UIUtil.a(context, 36));
                indicator.setRoundRadius(UIUtil.a(context, 3));
                indicator.setColors(ContextCompat.getColor(mContext,R.color.common_main_blue));
                return indicator;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set is transparent, so this divider only contributes its
        // intrinsic width as a gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.a(mContext, 15);
            }
        });

        mFragmentHelper = new FragmentContainerHelper(magicIndicator);
        mFragmentHelper.a(new OvershootInterpolator(2.0f));
        mFragmentHelper.b(300);
    }

    /**
     * Shows only the chosen tab's view and, when syncing is on with two titles, clamps the
     * calendar of the tab being opened so start is never after end. Example on tab 0: start on day
     * 10 at 14:00, end on day 8 at 09:00; the first step moves start to day 8 at 14:00, which is
     * still later, so the second step copies the full instant and start becomes day 8 at 09:00.
     */
    private void selectTab(int index) {
        selectedTab = index;
        if (index == 0) {
            hideTabViews();
            leftTabView.setVisibility(View.VISIBLE);
            if (syncRange && mTitles.length > 1) {
                if (leftCalendar.after(rightCalendar)) {
                    leftCalendar.set(rightCalendar.get(Calendar.YEAR), rightCalendar.get(Calendar.MONTH), rightCalendar.get(Calendar.DAY_OF_MONTH));
                    updateDatePickers(0);
                }
                // Checked again after the date copy because Calendar.set with year, month and day
                // keeps hour and minute, so a same-day later time still needs the full instant
                // copied.
                if (leftCalendar.after(rightCalendar)) {
                    leftCalendar.setTimeInMillis(rightCalendar.getTimeInMillis());
                    updateTimePickers(0);
                }
            }
        }

        // Mirror of tab 0: here the end calendar is pushed forward to the start, so opening a tab
        // only ever adjusts that tab's own value and leaves the other calendar unchanged.
        if (index == 1) {
            hideTabViews();
            rightTabView.setVisibility(View.VISIBLE);
            if (syncRange && mTitles.length > 1) {
                if (leftCalendar.after(rightCalendar)) {
                    rightCalendar.set(leftCalendar.get(Calendar.YEAR), leftCalendar.get(Calendar.MONTH), leftCalendar.get(Calendar.DAY_OF_MONTH));
                    updateDatePickers(1);
                }
                if (leftCalendar.after(rightCalendar)) {
                    rightCalendar.setTimeInMillis(leftCalendar.getTimeInMillis());
                    updateTimePickers(1);
                }
            }
        }
    }

    public void setYearRange(int minYear,int maxYear){
        datePicker.setYearValue(minYear,maxYear);
        datePickerRight.setYearValue(minYear,maxYear);
    }

    /**
     * The maximum comes before the minimum, in the order DatePicker.setMonthValue receives them.
     * Bounds go to both pickers, while labels and text size go to the left month picker only; a
     * null list keeps the current labels and a size of 0 keeps the text size.
     */
    public void setMonthPickerValues(int maxValue,int minValue,String[] monthList,int size){
        datePicker.setMonthValue(maxValue,minValue);
        datePickerRight.setMonthValue(maxValue,minValue);
        if(monthList != null){
            datePicker.getmMonthPicker().setDisplayedValues(monthList);
        }
        if(size != 0){
            datePicker.getmMonthPicker().setmTextSize(size);
        }
    }


    /**
     * Same parameter order as setMonthPickerValues: labels and text size, skipped for null and 0,
     * go to the left week picker, while the value bounds go to both pickers.
     */
    public void setWeekPickerValues(int maxValue,int minValue,String[] weekList,int size){
        if(weekList != null){
            datePicker.getmWeekPicker().setDisplayedValues(weekList);
        }
        if(size != 0){
            datePicker.getmWeekPicker().setmTextSize(size);
        }
        datePicker.setWeekValue(maxValue,minValue);
        datePickerRight.setWeekValue(maxValue,minValue);
    }

    /**
     * Looks up every view from dialogView; it must run before bindListeners and before any setter
     * that touches the pickers or tips.
     */
    private void initViews() {
        try{
            startTimeTip = dialogView.findViewById(R.id.tv_start_time_tip);
            endTimeTip = dialogView.findViewById(R.id.tv_end_time_tip);
            sureButton = dialogView.findViewById(R.id.tv_sure);
            horizontalLine = dialogView.findViewById(R.id.view_horizontal_line);
            horizontalLine1 = dialogView.findViewById(R.id.view_horizontal_line1);

            leftTabView = dialogView.findViewById(R.id.rl_left_tab_view);
            rightTabView = dialogView.findViewById(R.id.rl_right_tab_view);
            datePicker = dialogView.findViewById(R.id.datePicker);
            timePicker = dialogView.findViewById(R.id.timePicker);

            datePickerRight = dialogView.findViewById(R.id.datePicker_right);
            timePickerRight = dialogView.findViewById(R.id.timePicker_right);

            // pickerType is still 0 while the constructor runs, so neither branch fires then; an
            // opening tab chosen with setPickerType takes effect through refresh().
            if (pickerType == 1) {
                selectTab(0);
                mFragmentHelper.a(0);
            }else if(pickerType ==2){
                selectTab(1);
                mFragmentHelper.a(1);
            }

            // new Handler() binds to the calling thread's Looper, so construction needs a thread
            // that has one, normally the main thread; the adapter call runs 50 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigatorAdapter.b();
                }
            }, 50);
            // Both time pickers forward their clear event to the same listener; while it is null,
            // a clear does nothing here.
            timePicker.setmCallBack(new TimePicker.CallBack() {
                @Override
                public void onClear() {
                    if (onClearDataListener != null) {
                        onClearDataListener.onClear();
                    }
                }
            });

            timePickerRight.setmCallBack(new TimePicker.CallBack() {
                @Override
                public void onClear() {
                    if (onClearDataListener != null) {
                        onClearDataListener.onClear();
                    }
                }
            });
        }catch (Exception e){
            AppLog.logException(e);
        }
    }

    // 绑定侦听器
    private void bindListeners() {
        // The confirm button is the only view given this class's onClick; tab titles carry their
        // own click listeners.
        sureButton.setOnClickListener(this);

        // 弹窗选择日期监听
        bindPickerListeners(datePicker, timePicker, 0);
        // Index 1 routes every right-side picker change into rightCalendar and the end tip.
        bindPickerListeners(datePickerRight, timePickerRight, 1);
    }


    // 绑定侦听器
    private void bindPickerListeners(DatePicker dialogDatePicker, final TimePicker dialogTimePicker, final int tabIndex) {
        // Each listener writes the new picker value into the tab's calendar, then redraws that tab
        // from the calendar, so Calendar's lenient normalisation decides the final date shown.
        dialogDatePicker.getmMonthPicker().setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (tabIndex == 0) {
                    // The month picker value goes straight into Calendar.MONTH, so it is 0-based,
                    // matching what updateDatePickers writes back. With day 31, choosing a 30-day
                    // month makes the lenient calendar roll over to the 1st of the next month, and
                    // the redraw moves the month picker along with it.
                    leftCalendar.set(Calendar.MONTH, newVal);
                } else if (tabIndex == 1) {
                    rightCalendar.set(Calendar.MONTH, newVal);
                }
                updateDatePickers(tabIndex);
            }
        });
        dialogDatePicker.getmDayPicker().setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (tabIndex == 0) {
                    leftCalendar.set(Calendar.DAY_OF_MONTH, newVal);
                } else if (tabIndex == 1) {
                    rightCalendar.set(Calendar.DAY_OF_MONTH, newVal);
                }
                updateDatePickers(tabIndex);
            }
        });
        dialogDatePicker.getmYearPicker().setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (tabIndex == 0) {
                    // Changing the year can shift the day too: the 29th of February becomes the
                    // 1st of March in a non-leap year, and the redraw shows that result.
                    leftCalendar.set(Calendar.YEAR, newVal);
                } else if (tabIndex == 1) {
                    rightCalendar.set(Calendar.YEAR, newVal);
                }
                updateDatePickers(tabIndex);
            }
        });

        // Time changes redraw through updateTimePickers, which resets the hour bounds to 0..23 and
        // rewrites both time pickers and the tip.
        dialogTimePicker.getMinPicker().setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (tabIndex == 0) {
                    leftCalendar.set(Calendar.MINUTE, newVal);
                } else if (tabIndex == 1) {
                    rightCalendar.set(Calendar.MINUTE, newVal);
                }
                updateTimePickers(tabIndex);
            }
        });
        dialogTimePicker.getHourPicker().setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (tabIndex == 0) {
                    leftCalendar.set(Calendar.HOUR_OF_DAY, newVal);
                } else if (tabIndex == 1) {
                    rightCalendar.set(Calendar.HOUR_OF_DAY, newVal);
                }
                updateTimePickers(tabIndex);
            }
        });
    }

    /**
     * Copies the tab's calendar back into its date pickers and tip. The day bounds are set before
     * the day value so it fits: for February in a leap year the range becomes 1..29 first. Any
     * exception is logged, not thrown.
     */
    private void updateDatePickers(int tabIndex) {
        try{
            // 更新日期控件显示
            // 更新日期、月份及年控件
            if (tabIndex == 0) {
                datePicker.getmDayPicker().setMinValue(leftCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                datePicker.getmDayPicker().setMaxValue(leftCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                datePicker.getmDayPicker().setValue(leftCalendar.get(Calendar.DAY_OF_MONTH));
                datePicker.getmMonthPicker().setValue(leftCalendar.get(Calendar.MONTH));
                datePicker.getmYearPicker().setValue(leftCalendar.get(Calendar.YEAR));
                // DateUtils.a receives whether the app language is English and the calendar's time
                // in yyyyMMdd form; its result becomes the weekday label.
                datePicker.getWeekDay().setText(DateUtils.a(LanguageUtil.isEnglish(mContext),DateUtils.c(leftCalendar.getTime(),"yyyyMMdd")));
                // The tip gets DateUtils.b of the calendar's time; onClick later reads this text
                // as the chosen start.
                startTimeTip.setText(DateUtils.b(leftCalendar.getTime()));
                Log.d("tag===","left选择时间为："+startTimeTip.getText().toString());
            } else if (tabIndex == 1) {
                datePickerRight.getmDayPicker().setMinValue(rightCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                datePickerRight.getmDayPicker().setMaxValue(rightCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                datePickerRight.getmDayPicker().setValue(rightCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerRight.getmMonthPicker().setValue(rightCalendar.get(Calendar.MONTH));
                datePickerRight.getmYearPicker().setValue(rightCalendar.get(Calendar.YEAR));
                datePickerRight.getWeekDay().setText(DateUtils.a(LanguageUtil.isEnglish(mContext),DateUtils.c(rightCalendar.getTime(),"yyyyMMdd")));
                endTimeTip.setText(DateUtils.b(rightCalendar.getTime()));
                Log.d("tag===","left时间为："+startTimeTip.getText().toString());
            }
        }catch (Exception e){
            AppLog.logException(e);
        }
    }

    // 更新时间控件显示
    private void updateTimePickers(int tabIndex) {
        // Unlike updateDatePickers, this leaves the minute picker's bounds as they are and has no
        // exception guard; the tip gets DateUtils.b of the calendar's time.
        if (tabIndex == 0) {
            // 更新时、分控件
            timePicker.getHourPicker().setMinValue(0);
            timePicker.getHourPicker().setMaxValue(23);
            timePicker.getHourPicker().setValue(leftCalendar.get(Calendar.HOUR_OF_DAY));
            timePicker.getMinPicker().setValue(leftCalendar.get(Calendar.MINUTE));
            startTimeTip.setText(DateUtils.b(leftCalendar.getTime()));
        } else if (tabIndex == 1) {
            // 更新时、分控件
            timePickerRight.getHourPicker().setMinValue(0);
            timePickerRight.getHourPicker().setMaxValue(23);
            timePickerRight.getHourPicker().setValue(rightCalendar.get(Calendar.HOUR_OF_DAY));
            timePickerRight.getMinPicker().setValue(rightCalendar.get(Calendar.MINUTE));
            endTimeTip.setText(DateUtils.b(rightCalendar.getTime()));
        }

    }

    /**
     * Re-showing dismisses first, then shows. Content and window attributes are set after show()
     * because AlertDialog installs its own layout when first shown, and this view replaces it. The
     * window becomes full width, content height and bottom-aligned on a transparent background.
     */
    public void show() {
        if (mContext == null||dialog==null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(true); // 窗口可取消

        dialog.getWindow().setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Called before one tab view is made visible, so exactly one tab's view shows.
     */
    private void hideTabViews() {
        leftTabView.setVisibility(View.GONE);
        rightTabView.setVisibility(View.GONE);
    }

    public AlertDialog getDialog(){
        return dialog;
    }

    /**
     * Hiding also removes both separator lines, but showing does not restore them. With one title
     * only the left picker is touched, and showDay and showMonth can only hide those pickers here,
     * never show them again.
     */
    public void setDatePickerVisibility(boolean visibility,boolean showDay,boolean showMonth){
        if(visibility){
            if (mTitles.length > 1) {
                datePicker.setVisibility(View.VISIBLE);
                datePickerRight.setVisibility(View.VISIBLE);
            } else {
                datePicker.setVisibility(View.VISIBLE);
            }
            if(!showDay){
                datePicker.setDayPickerVisibility(false);
                datePickerRight.setDayPickerVisibility(false);
            }
            if(!showMonth){
                datePicker.setMonthPickerVisibility(false);
                datePickerRight.setMonthPickerVisibility(false);
            }
        }else{
            if (mTitles.length > 1) {
                datePicker.setVisibility(View.GONE);
                datePickerRight.setVisibility(View.GONE);
            } else {
                datePicker.setVisibility(View.GONE);
            }
            horizontalLine.setVisibility(View.GONE);
            horizontalLine1.setVisibility(View.GONE);
        }
    }

    /**
     * Always hides both year pickers and shows both date pickers with their month pickers. The
     * week row layout is toggled on the left picker only: showDay hides it, then showWeek shows
     * it, so with both true it stays visible.
     */
    public void setMonthDayWeekVisibility(boolean showDay,boolean showWeek){
        datePicker.setYearPickerVisibility(false);
        datePickerRight.setYearPickerVisibility(false);

        datePicker.setVisibility(View.VISIBLE);
        datePickerRight.setVisibility(View.VISIBLE);

        datePicker.setMonthPickerVisibility(true);
        datePickerRight.setMonthPickerVisibility(true);

        datePicker.setDayPickerVisibility(showDay);
        datePickerRight.setDayPickerVisibility(showDay);

        if(showDay){
            datePicker.getLl_week_layout().setVisibility(View.GONE);
        }
        datePicker.setWeekPickerVisibility(showWeek);
        datePickerRight.setWeekPickerVisibility(showWeek);
        if(showWeek){
            datePicker.getLl_week_layout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rules as setDatePickerVisibility for the time pickers: one title touches only the left
     * picker, and hiding drops both separator lines.
     */
    public void setTimePickerVisibility(boolean visibility){
        if(visibility){
            if (mTitles.length > 1) {
                timePicker.setVisibility(View.VISIBLE);
                timePickerRight.setVisibility(View.VISIBLE);
            } else {
                timePicker.setVisibility(View.VISIBLE);
            }
        }else{
            if (mTitles.length > 1) {
                timePicker.setVisibility(View.GONE);
                timePickerRight.setVisibility(View.GONE);
            } else {
                timePicker.setVisibility(View.GONE);
            }
            horizontalLine.setVisibility(View.GONE);
            horizontalLine1.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when both flags are true and there are two titles: the start tab then shows only
     * its date picker and the end tab only its time picker, with both separators hidden. Every
     * other combination changes nothing.
     */
    public void setMixedPickerVisibility(boolean isHideDate,boolean isHideTime){
        if(isHideDate && isHideTime){
            if (mTitles.length > 1) {
                datePicker.setVisibility(View.VISIBLE);
                timePicker.setVisibility(View.GONE);
                datePickerRight.setVisibility(View.GONE);
                timePickerRight.setVisibility(View.VISIBLE);
                horizontalLine.setVisibility(View.GONE);
                horizontalLine1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Accepts three shapes: date and time with dashes, a space and a colon; a dashed date alone;
     * or a time with a colon. Other non-empty input is ignored. Parsed parts go into the shared
     * fields, then into leftCalendar and the left pickers; the start tip is not written here.
     */
    public void setStartTime(String dataTime) {
        try{
            Log.i("MyInput",dataTime);
            if (!TextUtils.isEmpty(dataTime)) {
                if (dataTime.contains("-")) {
                    // For a value shaped YYYY-MM-DD hh:mm, dropping dashes leaves an eight-digit
                    // date before the space, read at fixed offsets: year 0..4, month 4..6, day
                    // 6..8. A month of 05 becomes 4 for Calendar.MONTH. Unpadded parts, such as a
                    // one-digit month, shift these offsets.
                    String dateTimeNoDashes = dataTime.replace("-", "");
                    if (dateTimeNoDashes.contains(" ") && dateTimeNoDashes.contains(":")) {
                        String[] dataTimes = dateTimeNoDashes.split(" ");
                        String date = dataTimes[0];
                        String[] time = dataTimes[1].split(":");

                        if (dataTime != null) {
                            try {
                                hour = Integer.valueOf(time[0]);
                                minute = Integer.valueOf(time[1]);
                                day = Integer.parseInt(date.substring(6, 8));
                                month = Integer.parseInt(date.substring(4, 6)) - 1;
                                year = Integer.parseInt(date.substring(0, 4));
                            } catch (Exception e) {
                            }
                        }
                        // A failed parse is swallowed. The shared year, month, day, hour and
                        // minute fields then keep their previous values, possibly left by
                        // setEndTime, and those are applied.
                        leftCalendar.set(Calendar.YEAR, year);
                        leftCalendar.set(Calendar.MONTH, month);
                        leftCalendar.set(Calendar.DAY_OF_MONTH, day);
                        leftCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        leftCalendar.set(Calendar.MINUTE, minute);
                        datePicker.setCalendar(leftCalendar);
                        timePicker.setCalendar(leftCalendar);
                    } else {
                        if (!TextUtils.isEmpty(dateTimeNoDashes)) {
                            try {
                                // This branch splits the original text on dashes, so unpadded
                                // parts like a one-digit month or day still parse, unlike the
                                // fixed offsets in setEndTime.
                                String[] dates = dataTime.split("-");
                                month = Integer.parseInt(dates[1]) - 1;
                                day = Integer.parseInt(dates[2]);
                                year = Integer.parseInt(dates[0]);
                            } catch (Exception e) {
                            }
                        }
                        Log.i("MyInput", year + "==" + month + "==" + day);
                        leftCalendar.set(Calendar.YEAR, year);
                        leftCalendar.set(Calendar.MONTH, month);
                        leftCalendar.set(Calendar.DAY_OF_MONTH, day);
                        datePicker.setCalendar(leftCalendar);
                    }
                } else if (dataTime.contains(":")) {
                    String[] arr = dataTime.split(":");
                    if (!TextUtils.isEmpty(arr.toString())) {
                        try {
                            hour = Integer.valueOf(arr[0]);
                            minute = Integer.valueOf(arr[1]);
                        } catch (Exception e) {

                        }
                    }
                    // Time-only input changes hour and minute and leaves the date part of
                    // leftCalendar untouched.
                    leftCalendar.set(Calendar.HOUR_OF_DAY, hour);
                    leftCalendar.set(Calendar.MINUTE, minute);
                    timePicker.setCalendar(leftCalendar);
                }
            }
        }catch(Exception e){
            // Exceptions outside the inner catches end the method here and are only logged,
            // keeping whichever calendar fields were already set.
            AppLog.debug(e.toString());
        }
    }

    /**
     * Parses the same shapes as setStartTime into rightCalendar and the right pickers, with
     * differences: the date-time branch only checks for a space, and a failed date parse returns
     * without touching rightCalendar instead of applying stale shared fields. The date-only branch
     * reads fixed offsets from the dash-free text, so it needs a zero-padded YYYY-MM-DD. There is
     * no outer catch, so other exceptions reach the caller.
     */
    public void setEndTime(String dataTime) {
        if (!TextUtils.isEmpty(dataTime)) {
            if (dataTime.contains("-")) {
                String dateTimeNoDashes = dataTime.replace("-", "");
                if (dateTimeNoDashes.contains(" ")) {
                    String[] dataTimes = dateTimeNoDashes.split(" ");
                    String date = dataTimes[0];
                    String[] time = dataTimes[1].split(":");

                    if (dataTime != null) {
                        try {
                            hour = Integer.valueOf(time[0]);
                            minute = Integer.valueOf(time[1]);
                            day = Integer.parseInt(date.substring(6, 8));
                            month = Integer.parseInt(date.substring(4, 6)) - 1;
                            year = Integer.parseInt(date.substring(0, 4));
                        }catch (Exception e){
                            return;
                        }
                    }
                    rightCalendar.set(Calendar.YEAR, year);
                    rightCalendar.set(Calendar.MONTH, month);
                    rightCalendar.set(Calendar.DAY_OF_MONTH, day);
                    rightCalendar.set(Calendar.HOUR_OF_DAY, hour);
                    rightCalendar.set(Calendar.MINUTE, minute);
                    datePickerRight.setCalendar(rightCalendar);
                    timePickerRight.setCalendar(rightCalendar);
                } else {
                    if (!TextUtils.isEmpty(dateTimeNoDashes)) {
                        try{
                            day = Integer.parseInt(dateTimeNoDashes.substring(6, 8));
                            month = Integer.parseInt(dateTimeNoDashes.substring(4, 6)) - 1;
                            year = Integer.parseInt(dateTimeNoDashes.substring(0, 4));
                        }catch (Exception e){
                            return;
                        }
                    }
                    rightCalendar.set(Calendar.YEAR, year);
                    rightCalendar.set(Calendar.MONTH, month);
                    rightCalendar.set(Calendar.DAY_OF_MONTH, day);
                    datePickerRight.setCalendar(rightCalendar);
                }
            } else if (dataTime.contains(":")) {
                // A failed hour or minute parse is swallowed here, unlike the date branches, and
                // the previous shared hour and minute are applied.
                String[] arr = dataTime.split(":");
                if (!TextUtils.isEmpty(arr.toString())) {
                    try {
                        hour = Integer.valueOf(arr[0]);
                        minute = Integer.valueOf(arr[1]);
                    } catch (Exception e) {
                    }
                }
                rightCalendar.set(Calendar.HOUR_OF_DAY, hour);
                rightCalendar.set(Calendar.MINUTE, minute);
                timePickerRight.setCalendar(rightCalendar);
            }
        }
    }

    /**
     * Only the right date picker receives this calendar; rightCalendar, the right time picker and
     * the end tip keep their values.
     */
    public void setRightCalendar(Calendar calendar) {
        datePickerRight.setCalendar(calendar);
    }

    /**
     * Selects the tab given by pickerType again and runs selectTab's range clamping, so call it
     * after setPickerType and after the initial times are set. Type 0 leaves the current tab as
     * is.
     */
    public void refresh() {
        try{
            if (getPickerType() == 1) {
                selectTab(0);
                mFragmentHelper.a(0);
            }else if(getPickerType() == 2){
                selectTab(1);
                mFragmentHelper.a(1);
            }
            navigatorAdapter.b();
        }catch (Exception e){
            AppLog.logException(e);
        }
    }

    /**
     * Replaces the two titles without building a new navigator, unlike the single-title setters;
     * the adapter reads mTitles whenever it builds title views.
     */
    public void setTabTitles(String left, String right) {
        if (magicIndicator != null) {
            mTitles = new String[]{left, right};
            magicIndicator.invalidate();
        }
    }

    public void setTabTitlesByRes(int left, int right) {
        if (magicIndicator != null) {
            mTitles = new String[]{mContext.getString(left), mContext.getString(right)};
            magicIndicator.invalidate();
        }
    }

    /**
     * Switching to one title rebuilds the indicator, and from then on mTitles.length is 1:
     * selectTab skips range syncing, setDatePickerVisibility and setTimePickerVisibility touch
     * only the left pickers, and onClick takes the single-tab path.
     */
    public void setTabTitleByRes(int left) {
        if (magicIndicator != null) {
            mTitles = new String[]{mContext.getString(left)};
            initMagicIndicator();
        }
    }

    /**
     * Same as setTabTitleByRes, but with a literal title.
     */
    public void setSingleTabTitle(String left) {
        if (magicIndicator != null) {
            mTitles = new String[]{left};
            initMagicIndicator();
        }
    }


    /**
     * Must be set before the confirm button is used, since onClick calls this listener without a
     * null check.
     */
    public void setOnTimeSelectedListener(OnTimeSelected listener, int date) {
        onTimeSelectedListener = listener;
    }

    /**
     * When false, switching tabs no longer clamps start and end against each other.
     */
    public void setSyncRange(boolean syncRange) {
        this.syncRange = syncRange;
    }

    /**
     * Only affects onClick's single-title path: when set, one callback reports the tip chosen by
     * pickerType, without a current-time fallback for an empty tip.
     */
    public void setReturnRawDate(boolean returnRawDate) {
        this.returnRawDate = returnRawDate;
    }

    /**
     * Besides storing the listener, this makes the clear control of each time picker visible;
     * nothing in this class hides them again.
     */
    public void setOnClearDataListener(OnClearData listener) {
        try{
            onClearDataListener = listener;
            if (timePicker != null) {
                timePicker.getClearDateView().setVisibility(View.VISIBLE);
            }
            if (timePickerRight != null) {
                timePickerRight.getClearDateView().setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            AppLog.logException(e);
        }

    }

    @Override
    public void onClick(View v) {
        // The tip texts are what gets validated and reported. In this class only updateDatePickers
        // and updateTimePickers write them, so a side the user never changed can be empty and is
        // then replaced by the current time or skipped, as below.
        if(v.getId() == R.id.tv_sure){
            Log.i("isCheckDate===",checkDate + "---"+mTitles.length);
            // Validation compares the two tip texts, each replaced by DateUtils.b of the current
            // time when empty. A comparison result of 1 shows the toast and returns before hide(),
            // leaving the dialog open for correction.
            if(checkDate||checkDateOrder){
                String beginTimeStr = "";
                String endTimeStr = "";
                if(!TextUtils.isEmpty(startTimeTip.getText().toString())){
                    beginTimeStr = startTimeTip.getText().toString();
                }else{
                    beginTimeStr = DateUtils.b(new Date());
                }

                if(!TextUtils.isEmpty(endTimeTip.getText().toString())){
                    endTimeStr = endTimeTip.getText().toString();
                }else{
                    endTimeStr =  DateUtils.b(new Date());
                }

                Integer isBiggerDate = 0;
                if(checkDateOrder){
                    isBiggerDate = DateUtils.f(beginTimeStr,endTimeStr);
                }else{
                    isBiggerDate = DateUtils.e(beginTimeStr,endTimeStr);
                }
                Log.i("确定日期比较===", isBiggerDate + "===" + beginTimeStr+"---"+endTimeStr);
                if(isBiggerDate == 1){
                    ToastUtils.showToast(StringUtils.c(title,mContext.getString(R.string.date_error)));
                    return;
                }
            }
            // Once validation passes, the dialog is dismissed before any callback runs.
            hide();
            if(mTitles!=null){
                // Single title: without returnRawDate, both onStartSelected, carrying pickerType,
                // and onEndSelected fire, each using the current time for an empty tip. With
                // returnRawDate only one fires: onStartOnly for pickerType 1, otherwise
                // onEndSelected, passing the tip as is even when empty.
                if(mTitles.length <= 1){
                    if(!returnRawDate){
                        if(!TextUtils.isEmpty(startTimeTip.getText().toString())){
                            onTimeSelectedListener.onStartSelected(startTimeTip.getText().toString(),pickerType);
                        }else{
                            onTimeSelectedListener.onStartSelected(DateUtils.b(new Date()),pickerType);
                        }

                        if(!TextUtils.isEmpty(endTimeTip.getText().toString())){
                            onTimeSelectedListener.onEndSelected(endTimeTip.getText().toString());
                        }else{
                            onTimeSelectedListener.onEndSelected(DateUtils.b(new Date()));
                        }
                    }else{
                        if(pickerType == 1){
                            onTimeSelectedListener.onStartOnly(startTimeTip.getText().toString());
                        }else{
                            onTimeSelectedListener.onEndSelected(endTimeTip.getText().toString());
                        }
                    }
                }else if(mTitles.length > 1){
                    if(!TextUtils.isEmpty(startTimeTip.getText().toString())){
                        onTimeSelectedListener.onStartOnly(startTimeTip.getText().toString());
                    }else if(getPickerType() == 1){
                        onTimeSelectedListener.onStartOnly(DateUtils.b(new Date()));
                    }

                    if(!TextUtils.isEmpty(endTimeTip.getText().toString())){
                        onTimeSelectedListener.onEndSelected(endTimeTip.getText().toString());
                    }else if(getPickerType() == 2||emptyEndAllowed){
                        onTimeSelectedListener.onEndSelected(DateUtils.b(new Date()));
                    }
                }
            }
        }
    }

    /**
     * onClear is called when either time picker reports a clear.
     */
    public interface OnClearData {
        void onClear();

        void onCancel();
    }

    /**
     * onStartSelected is used only on the single-title path, where its int carries pickerType; the
     * two-title path uses onStartOnly and onEndSelected.
     */
    public interface OnTimeSelected {
        void onStartSelected(String dateTime, int date);

        void onEndSelected(String dateTime);

        void onStartOnly(String dateTime);
    }

    public DatePicker getDatePicker(){
        return datePicker;
    }

    public TimePicker getTimePicker(){
        return timePicker;
    }

    public void dismiss(){
        if(dialog!=null) {
            dialog.dismiss();
        }
    }

    public RelativeLayout getRightTabView() {
        return rightTabView;
    }


    public int getPickerType() {
        return pickerType;
    }


    /**
     * Only stored here; call refresh() to open the matching tab. It also decides the empty-tip
     * fallbacks in onClick.
     */
    public void setPickerType(int pickerType) {
        this.pickerType = pickerType;
    }


    /**
     * Lets the two-title path report the current time for an empty end tip whatever pickerType is.
     */
    public void setEmptyEndAllowed(boolean emptyEndAllowed) {
        this.emptyEndAllowed = emptyEndAllowed;
    }

    public void setCheckDate(boolean checkDate){
        this.checkDate = checkDate;
    }

    public void setCheckDateOrder(boolean checkDateOrder){
        this.checkDateOrder = checkDateOrder;
    }

    public void setTitle(String title){
        this.title = title;
    }
}
