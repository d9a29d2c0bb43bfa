/*
 * Builds two TextView segments with createSegment: left is index 0 and right is index 1, added in
 * that order. Their look depends on three values, accentColor, plainColor and selectedIndex, and
 * applyStyle rebuilds both backgrounds whenever any of them changes. The selected segment is
 * filled with the accent colour and uses the plain colour for its text. The other segment is
 * transparent and uses the accent colour for its text. The left segment starts selected, and taps
 * are the only thing here that change the selection.
 */
package com.evrotia.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsatix.widget.R;

/**
 * Two-segment switch (left / right) for the toolbar centre. The default style suits a coloured
 * toolbar (white outline); setWhiteStyle suits a white one (blue outline). Tapping the segment that
 * is not selected selects it and calls the callback.
 */
public class SwitchBarView extends LinearLayout {

    private final TextView tvLeft;
    private final TextView tvRight;

    /**
     * The main blue, kept so setWhiteStyle can swap it into the accent.
     */
    private final int blue;
    /**
     * Colour of both outlines, of the selected fill and of the unselected text.
     */
    private int accentColor = Color.WHITE;
    /**
     * Text colour on the selected segment; blue at first, so the default style shows blue text on
     * a white fill.
     */
    private int plainColor;
    /**
     * 0 for left, 1 for right; the left segment starts selected.
     */
    private int selectedIndex = 0;

    private SwitchBarViewCallBack callBack;

    public SwitchBarView(Context context) {
        this(context, null);
    }

    public SwitchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        blue = ContextCompat.getColor(context, R.color.common_main_blue);
        plainColor = blue;
        tvLeft = createSegment(context, 0);
        // Both segments must exist before applyStyle runs, because it styles them both.
        tvRight = createSegment(context, 1);
        applyStyle();
    }

    private TextView createSegment(Context context, final int index) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setPadding(dp(16), dp(4), dp(16), dp(4));
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the segment that is already selected neither restyles nor calls back.
                if (selectedIndex != index) {
                    selectedIndex = index;
                    // The state and the style change before the callback runs, so the callback
                    // sees the new selection.
                    applyStyle();
                    if (callBack != null) {
                        callBack.onSwitchChanged(index);
                    }
                }
            }
        });
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void applyStyle() {
        // Corner arrays are x,y pairs for top-left, top-right, bottom-right and bottom-left. The
        // left segment rounds its outer left corners and the right segment its outer right
        // corners, so together they form one rounded bar.
        float r = dp(4);
        styleSegment(tvLeft, selectedIndex == 0, new float[]{r, r, 0, 0, 0, 0, r, r});
        styleSegment(tvRight, selectedIndex == 1, new float[]{0, 0, r, r, r, r, 0, 0});
    }

    private void styleSegment(TextView tv, boolean selected, float[] radii) {
        // Each segment gets a new drawable on every restyle, so no drawable state is shared
        // between the two.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadii(radii);
        // A 1dp accent outline on each segment.
        bg.setStroke(dp(1), accentColor);
        bg.setColor(selected ? accentColor : Color.TRANSPARENT);
        tv.setBackgroundDrawable(bg);
        tv.setTextColor(selected ? plainColor : accentColor);
    }

    /**
     * Blue outline and blue selected segment, for a white toolbar.
     */
    public void setWhiteStyle() {
        accentColor = blue;
        // After the swap, the selected segment is a blue fill with white text and the other shows
        // blue text on a transparent background.
        plainColor = Color.WHITE;
        applyStyle();
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public void setCallBack(SwitchBarViewCallBack callBack) {
        this.callBack = callBack;
    }

    public interface SwitchBarViewCallBack {
        /**
         * @param index 0 for the left segment, 1 for the right
         */
        void onSwitchChanged(int index);
    }
}
