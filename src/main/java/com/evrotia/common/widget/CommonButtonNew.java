/*
 * A row of up to three text buttons with two divider views between them, whose clicks are reported
 * through one CallBack as positions 1, 2 and 3. setButtonText decides how many buttons show: the
 * first argument always goes to the third button, and any further arguments fill the first and
 * second buttons. setEnabledAndColor restyles only the third button, while setAllEnabled toggles
 * all three without restyling.
 */
package com.evrotia.common.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorsatix.widget.R;

public class CommonButtonNew extends FrameLayout {

    private Context mContext;
    private TextView tvFirst, tvSecond, tvThird;
    /**
     * These values equal the positions passed to onButtonClick for the first, second and third
     * button.
     */
    public static int LEFT = 1, CENTER = 2, RIGHT = 3;
    private CallBack mCallBack;
    private View viewFirst, viewSecond;

    public CommonButtonNew(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CommonButtonNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_common_button_new, this);
        tvFirst = findViewById(R.id.btn_first);
        tvSecond = findViewById(R.id.btn_second);
        tvThird = findViewById(R.id.btn_third);
        viewFirst = findViewById(R.id.view_first);
        viewSecond = findViewById(R.id.view_second);
        // All three buttons share one listener. It is already assigned here because field
        // initializers run after super() and before the constructor body calls initView.
        tvFirst.setOnClickListener(listener);
        tvSecond.setOnClickListener(listener);
        tvThird.setOnClickListener(listener);
    }

    private OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clicks are ignored while no callback is set. Otherwise the view id picks the
            // position: 1 for btn_first, 2 for btn_second, 3 for btn_third.
            if (mCallBack != null) {
                if (view.getId() == R.id.btn_first) {
                    mCallBack.onButtonClick(1);
                } else if (view.getId() == R.id.btn_second) {
                    mCallBack.onButtonClick(2);
                } else if (view.getId() == R.id.btn_third) {
                    mCallBack.onButtonClick(3);
                }
            }
        }
    };

    public void setButtonText(Object... text) {
        // An empty call changes nothing. Otherwise the first and second buttons and both dividers
        // are hidden, then shown again as the count requires. The third button's visibility is
        // never changed here.
        if (text.length > 0) {
            viewFirst.setVisibility(View.GONE);
            viewSecond.setVisibility(View.GONE);
            tvFirst.setVisibility(View.GONE);
            tvSecond.setVisibility(View.GONE);
            // Example: ("OK", "Mid", "Back") puts OK on the third button, Mid on the second and
            // Back on the first, and shows both dividers. Arguments past the third are ignored.
            if (text.length > 2) {
                tvFirst.setVisibility(VISIBLE);
                tvFirst.setText((String) text[2]);//left
                tvSecond.setVisibility(VISIBLE);
                tvSecond.setText((String) text[1]);//center
                viewFirst.setVisibility(View.VISIBLE);
                viewSecond.setVisibility(View.VISIBLE);
            } else if (text.length == 2) {
                tvFirst.setVisibility(View.VISIBLE);
                tvFirst.setText((String) text[1]);//left
                viewFirst.setVisibility(View.VISIBLE);
            }
            // Each argument used must be a String, or the cast throws ClassCastException.
            tvThird.setText((String) text[0]);
        }
    }

    public void setAllEnabled(boolean enabled) {
        if (tvFirst != null) {
            tvFirst.setEnabled(enabled);
        }
        if (tvSecond != null) {
            tvSecond.setEnabled(enabled);
        }
        if (tvThird != null) {
            tvThird.setEnabled(enabled);
        }
    }


    public void setEnabledAndColor(boolean enabled) {
        if (tvThird != null) {
            tvThird.setEnabled(enabled);
            // When disabled, the button gets a gray round background with main-blue text. When
            // enabled, it gets a blue background with white text.
            if (!enabled) {
                tvThird.setBackgroundResource(R.drawable.bg_gray_round_btn);
                tvThird.setTextColor(ContextCompat.getColor(mContext, R.color.common_main_blue));
            } else {
                tvThird.setBackgroundResource(R.drawable.bg_blue_round_btn);
                tvThird.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        }
    }

    public TextView getTvThird() {
        return tvThird;
    }

    public TextView getTvSecond() {
        return tvSecond;
    }

    public TextView getTvFirst() {
        return tvFirst;
    }

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }


    public interface CallBack {
        void onButtonClick(int position);
    }
}
