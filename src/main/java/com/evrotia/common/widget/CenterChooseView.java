/*
 * Builds a centred horizontal row of three children in order: a single-line title cut with an
 * ellipsis at its end, the choose arrow, and a 16dp small spinner that starts hidden. The arrow's
 * visibility depends on two flags, chooseImgVisible and loading. setChooseImgVisible and
 * setChooseLoadding both compute it with the same expression, so the result does not depend on
 * which of them is called last. The click listener sits on the row itself and reads the callback
 * only at tap time.
 */
package com.evrotia.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Toolbar centre title with a "choose" arrow after it; tapping it calls the callback. While
 * loading, a small spinner stands in for the arrow.
 */
public class CenterChooseView extends LinearLayout {

    private TextView tvName;
    private ImageView ivImg;
    private ProgressBar pbLoading;

    /**
     * True by default, so the arrow shows unless a caller hides it.
     */
    private boolean chooseImgVisible = true;
    /**
     * While true, the arrow stays hidden whatever chooseImgVisible says.
     */
    private boolean loading;

    private CenterChooseViewCallBack callBack;

    public CenterChooseView(Context context) {
        this(context, null);
    }

    public CenterChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // The 16dp size is used only for the spinner's width and height.
        int size = dp(16);
        tvName = new TextView(context);
        tvName.setSingleLine(true);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvName.setTextColor(Color.parseColor("#333333"));
        addView(tvName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ivImg = new ImageView(context);
        ivImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams imgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A 4dp gap between the title and the arrow; the spinner gets the same gap.
        imgParams.leftMargin = dp(4);
        addView(ivImg, imgParams);

        // The small platform spinner style, forced to a 16dp square by pbParams.
        pbLoading = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        LayoutParams pbParams = new LayoutParams(size, size);
        pbParams.leftMargin = dp(4);
        // Hidden until setChooseLoadding(true).
        pbLoading.setVisibility(GONE);
        addView(pbLoading, pbParams);

        // The listener is on the whole row, not on the arrow, and with no callback set a tap does
        // nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onCenterChooseClick();
                }
            }
        });
    }

    /**
     * Converts dp to pixels for this screen, for example dp(4) at density 3.0 gives 12; the cast
     * drops any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TextView getTvName() {
        return tvName;
    }

    public ImageView getIvImg() {
        return ivImg;
    }

    public void setTitle(String title) {
        tvName.setText(title);
    }

    public void setTitle(@StringRes int resId) {
        tvName.setText(resId);
    }

    public void setChooseImg(int resId) {
        ivImg.setImageResource(resId);
    }

    public void setChooseImgVisible(boolean visible) {
        chooseImgVisible = visible;
        // The arrow shows only if it is wanted and nothing is loading. For example,
        // setChooseImgVisible(true) during loading keeps it GONE until loading ends.
        ivImg.setVisibility(visible && !loading ? VISIBLE : GONE);
    }

    public void setChooseLoadding(boolean loading) {
        // Stored so that a later setChooseImgVisible still keeps the arrow hidden while loading.
        this.loading = loading;
        pbLoading.setVisibility(loading ? VISIBLE : GONE);
        // When loading turns false, the arrow comes back only if chooseImgVisible is still true.
        ivImg.setVisibility(chooseImgVisible && !loading ? VISIBLE : GONE);
    }

    /**
     * Longer titles end in an ellipsis after about maxLength characters.
     */
    public void setMaxLength(int maxLength) {
        // This caps the view's width in ems rather than cutting the string, so the full text stays
        // in tvName.
        tvName.setMaxEms(maxLength);
    }

    public void setCallBack(CenterChooseViewCallBack callBack) {
        // Only one callback is held; null turns taps off.
        this.callBack = callBack;
    }

    public interface CenterChooseViewCallBack {
        void onCenterChooseClick();
    }
}
