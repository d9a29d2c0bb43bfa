/*
 * Builds a vertical layout whose first row holds the hour wheel, a colon and the minute wheel,
 * with a hidden clear text under the row. The constructor seeds both wheels from the current time
 * through setCalendar. Callers read and change the wheels through getHourPicker and getMinPicker,
 * and reveal the clear text through getClearDateView. The callback is read only when the clear
 * text is tapped, so it can be set or replaced at any point after construction.
 */
package com.evrotia.common.view.timepicker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsatix.widget.R;

import java.util.Calendar;

/**
 * Hour (0..23) and minute (0..59) wheels, with a "clear" control under them that stays hidden
 * until someone shows it; tapping it calls the callback's onClear.
 */
public class TimePicker extends LinearLayout {

    /**
     * Its maximum is fixed at 23 in the constructor before any value is set; minPicker gets 59 the
     * same way.
     */
    private final NumberPicker hourPicker;
    private final NumberPicker minPicker;
    private final TextView tvClearDate;

    private CallBack mCallBack;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(HORIZONTAL);
        wheels.setGravity(Gravity.CENTER_VERTICAL);
        addView(wheels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        hourPicker = new NumberPicker(context);
        hourPicker.setMaxValue(23);
        // Width 0 with weight 1 on both wheels splits the row width left over after the colon
        // evenly, so each wheel gets half.
        wheels.addView(hourPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView colon = new TextView(context);
        colon.setText(":");
        colon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        wheels.addView(colon);
        minPicker = new NumberPicker(context);
        minPicker.setMaxValue(59);
        wheels.addView(minPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvClearDate = new TextView(context);
        tvClearDate.setText(R.string.clear_date);
        tvClearDate.setGravity(Gravity.CENTER);
        tvClearDate.setTextColor(ContextCompat.getColor(context, R.color.common_main_blue));
        // 10dp converted to pixels for the current screen, for example 20 px at density 2.0; the
        // cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        tvClearDate.setPadding(padding, padding, padding, padding);
        // GONE, so the row takes no space until a caller makes it visible through
        // getClearDateView.
        tvClearDate.setVisibility(GONE);
        tvClearDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, a tap does nothing.
                if (mCallBack != null) {
                    mCallBack.onClear();
                }
            }
        });
        addView(tvClearDate, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Runs after both maxima are set, so the wheels open on the current hour and minute.
        setCalendar(Calendar.getInstance());
    }

    public void setCalendar(Calendar calendar) {
        // HOUR_OF_DAY is the 24-hour field, which matches the 0..23 wheel; 3:45 pm gives 15 and
        // 45. All other fields of the Calendar, such as the date, are ignored.
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minPicker.setValue(calendar.get(Calendar.MINUTE));
    }

    public NumberPicker getHourPicker() {
        return hourPicker;
    }

    public NumberPicker getMinPicker() {
        return minPicker;
    }

    public View getClearDateView() {
        return tvClearDate;
    }

    /**
     * Only one callback is held; a new one replaces the previous one, and null turns taps off.
     */
    public void setmCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void onClear();
    }
}
