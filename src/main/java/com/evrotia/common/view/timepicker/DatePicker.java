/*
 * The constructor stacks the weekday line over a row of four NumberPicker wheels of equal weight,
 * then shows today's date through setCalendar. setCalendar is the one method that sets all wheels
 * and the weekday text together. The range setters and visibility toggles change single wheels,
 * and the getters hand the wheels out so callers can attach listeners. Nothing here reacts when a
 * wheel turns, so the weekday text and day range stay as setCalendar left them until it is called
 * again.
 */
package com.evrotia.common.view.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Year / month / day wheels (plus a week wheel, hidden unless shown) under a line that names the
 * weekday. The month wheel holds Calendar.MONTH values, 0 for January, shown as 01..12. The
 * wheels do not listen to each other: whoever listens to them keeps the day range in step, as
 * setCalendar does.
 */
public class DatePicker extends LinearLayout {

    private final NumberPicker mYearPicker;
    private final NumberPicker mMonthPicker;
    private final NumberPicker mDayPicker;
    private final NumberPicker mWeekPicker;
    private final LinearLayout ll_week_layout;
    private final TextView weekDay;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        ll_week_layout = new LinearLayout(context);
        ll_week_layout.setGravity(Gravity.CENTER);
        weekDay = new TextView(context);
        weekDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        ll_week_layout.addView(weekDay);
        // Added first, so the weekday line sits above the wheels in this vertical layout.
        addView(ll_week_layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(HORIZONTAL);
        addView(wheels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Years start as 1900..2100, and setCalendar widens the range for a date outside it.
        mYearPicker = addWheel(wheels, 1900, 2100);
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            // Two-digit labels: index 0 shows 01 and index 11 shows 12, matching the 0-based
            // Calendar.MONTH values the wheel holds.
            months[i] = String.format(Locale.US, "%02d", i + 1);
        }
        mMonthPicker = addWheel(wheels, 0, 11);
        mMonthPicker.setDisplayedValues(months);
        mDayPicker = addWheel(wheels, 1, 31);
        // Day-of-week wheel 1..7, which stays hidden until setWeekPickerVisibility(true).
        mWeekPicker = addWheel(wheels, 1, 7);
        mWeekPicker.setVisibility(GONE);

        // Called last, once every wheel exists, since it sets them all.
        setCalendar(Calendar.getInstance());
    }

    private NumberPicker addWheel(LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Width 0 with weight 1 shares the row equally among the visible wheels; a GONE wheel
        // gives up its share.
        parent.addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Shows the date of calendar: the year range grows to take its year, the day range follows its
     * month, and the weekday line names its day.
     */
    public void setCalendar(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        // The range is widened rather than the year clamped: a year of 1850 lowers the minimum to
        // 1850 instead of showing 1900.
        if (year < mYearPicker.getMinValue()) {
            mYearPicker.setMinValue(year);
        }
        if (year > mYearPicker.getMaxValue()) {
            mYearPicker.setMaxValue(year);
        }
        mYearPicker.setValue(year);
        mMonthPicker.setValue(calendar.get(Calendar.MONTH));
        // The day range is set before the value because NumberPicker.setValue clamps to the
        // current range. For February 2023 the maximum becomes 28, and day 28 then fits.
        mDayPicker.setMinValue(calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        mDayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        // The weekday is named in the configuration locale.
        Locale locale = getResources().getConfiguration().locale;
        weekDay.setText(new SimpleDateFormat("EEEE", locale).format(calendar.getTime()));
    }

    public void setYearValue(int minValue, int maxValue) {
        // The minimum is set first. If it exceeds the current maximum, setMinValue lifts the
        // maximum to it, and setMaxValue then applies the real one; the value is clamped into the
        // new range.
        mYearPicker.setMinValue(minValue);
        mYearPicker.setMaxValue(maxValue);
    }

    /**
     * Takes the maximum first and the minimum second, the reverse of setYearValue's order.
     */
    public void setMonthValue(int maxValue, int minValue) {
        mMonthPicker.setMinValue(minValue);
        mMonthPicker.setMaxValue(maxValue);
    }

    /**
     * Same argument order as setMonthValue: maximum, then minimum.
     */
    public void setWeekValue(int maxValue, int minValue) {
        mWeekPicker.setMinValue(minValue);
        mWeekPicker.setMaxValue(maxValue);
    }

    public void setYearPickerVisibility(boolean visible) {
        mYearPicker.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMonthPickerVisibility(boolean visible) {
        mMonthPicker.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDayPickerVisibility(boolean visible) {
        mDayPicker.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setWeekPickerVisibility(boolean visible) {
        mWeekPicker.setVisibility(visible ? VISIBLE : GONE);
    }

    public NumberPicker getmYearPicker() {
        return mYearPicker;
    }

    public NumberPicker getmMonthPicker() {
        return mMonthPicker;
    }

    public NumberPicker getmDayPicker() {
        return mDayPicker;
    }

    public NumberPicker getmWeekPicker() {
        return mWeekPicker;
    }

    public View getLl_week_layout() {
        return ll_week_layout;
    }

    public TextView getWeekDay() {
        return weekDay;
    }
}
