/*
 * A composite button that inflates a layout holding a text button, a hint text and a wrapping
 * linear layout, and passes setter calls on to those child views. setText writes the same string
 * to both the button and the hint, and showHideHint picks which of the two is visible. Enabled,
 * clickable and color changes go to the inner button, not to this frame. A blue or a deep gray
 * rounded background marks the enabled state.
 */
package com.evrotia.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.ResourceUtils;

import com.lorsatix.widget.R;
import com.evrotia.common.utils.LanguageUtil;

/**
 * @Description 带提示，话的通用按钮
 */

public class CommonButton extends FrameLayout {

    private LinearLayout ll_btn;
    private Context mContext;
    private TextView btn;
    private TextView tvHint;

    public CommonButton(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Inflating with this as the root attaches the layout to the frame, so the findViewById
     * lookups below search the new children. Both constructors run this before any setter can be
     * called.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_common_button, this);
        ll_btn = findViewById(R.id.ll_btn);
        btn = findViewById(R.id.tv_btn);
        tvHint = findViewById(R.id.tv_hint);
    }

    public void setLLBackgroundRes(int resId) {
        if (ll_btn != null) {
            ll_btn.setBackgroundResource(resId);
        }
    }

    public void setBtnBackgroundRes(int resId) {
        if (btn != null) {
            btn.setBackgroundResource(resId);
        }
    }

   /**
    * Resolves the resource through the stored context and goes through setText(String), so the
    * English Submit rewrite also applies to resource text.
    */
   public void setText(int resId){
	   if(btn!=null){
		   setText(mContext.getString(resId));
	   }
	   
   }

    /**
     * Sets the text of the button and of the hint.
     */

    public void setText(String text) {
        // In an English locale any text containing Submit becomes exactly that word, e.g. "Submit
        // order" becomes "Submit". Other locales pass the text through unchanged.
        if(mContext!=null&&LanguageUtil.isEnglish(mContext)){
            if(text.contains("Submit")){
                text="Submit";
            }
        }
        if (btn != null) {
            btn.setText(text);
        }
        if (tvHint != null) {
            tvHint.setText(text);
        }
    }

    /**
     * Gets text.
     *
     * @return the text
     */
    public String getText(){
        if(btn!=null){
            return btn.getText().toString();
        }
        return "";
    }

    public void setTextColor(int colorRes){
        if(btn!=null){
            btn.setTextColor(mContext.getResources().getColor(colorRes));
        }

    }

    /**
     * Shows the hint instead of the button, or the button instead of the hint.
     */

    public void showHideHint(boolean isHint) {
        // Visibility is exclusive: true shows only the hint and false shows only the button. The
        // hidden view is GONE, so it takes no space.
        if (tvHint != null) {
            tvHint.setVisibility(isHint ? VISIBLE : GONE);
        }
        if (btn != null) {
            btn.setVisibility(!isHint ? VISIBLE : GONE);
        }
    }

    /**
     * Sets enable.
     *
     * @param enabled the enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Does not call super, so only the inner button changes state and this frame keeps its own
        // enabled flag.
        if (btn != null) {
            btn.setEnabled(enabled);
        }
    }

    public void setBtnEnabled(boolean enabled) {
        if (btn != null) {
            btn.setEnabled(enabled);
            // setEnabledAndColor sets the enabled flag again and also applies the white text and
            // the gray or blue background.
            setEnabledAndColor(enabled);
        }
    }

    /**
     * Gets btn.
     *
     * @return the btn
     */
    public TextView getBtn() {
        return btn;
    }

    /**
     * Sets enable.
     *
     * @param enabled the enabled
     */
    public void setEnabledAndColor(boolean enabled) {
        if (btn != null) {
            btn.setEnabled(enabled);
            btn.setTextColor(ResourceUtils.a(mContext, R.color.white));
            if (!enabled) {
                setBtnBackgroundRes(R.drawable.bg_gray_round_deep);
            } else {
                setBtnBackgroundRes(R.drawable.bg_blue_round_btn);
            }
        }
    }

    /**
     * Same styling as setEnabledAndColor, but the button's enabled flag is left as it is, so the
     * look and the real state can differ.
     */
    public void setColor(boolean enabled) {
        if (btn != null) {
            btn.setTextColor(ResourceUtils.a(mContext, R.color.white));
            if (!enabled) {
                setBtnBackgroundRes(R.drawable.bg_gray_round_deep);
            } else {
                setBtnBackgroundRes(R.drawable.bg_blue_round_btn);
            }
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        if (btn != null) {
            btn.setClickable(clickable);
        }
    }
    public void setClickListener(View.OnClickListener listener){
        // The listener goes on the inner text button, not on this frame.
        btn.setOnClickListener(listener);
    }
}
