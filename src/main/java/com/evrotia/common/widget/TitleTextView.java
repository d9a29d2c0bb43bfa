/*
 * Read-only row that shows a title, followed by a full-width colon, and a value text. The
 * constructor inflates the layout. Only when attributes are given does it read the texts, both
 * colors, a minimum title width in characters and a line limit for the value, then apply them
 * through the same chainable setters that callers use. applyMinTitleWidth gives titles a common
 * minimum width, so the values in stacked rows start at the same x position.
 */
package com.evrotia.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsatix.widget.R;

public class TitleTextView extends RelativeLayout {
    private Context mContext;

    private TextView tvTitle, tvValue;//标题 ,内容
    private RelativeLayout rlRoot;
    private String mTitle, mValue;
    private int mTitleColor; // 标题颜色
    private int mValueColor; // value文字颜色
    /**
     * -1 means unset for both: no minimum title width, and the layout's own max lines.
     */
    private int mMinEms = -1;
    private int mMaxLine = -1;

    private CallBack callBack;

    public TitleTextView(Context context) {
        super(context);
        this.mContext = context;
        initView(null, 0);
    }

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(attrs, 0);
    }

    public TitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(attrs, defStyleAttr);
    }

    private void initView(AttributeSet attrs, int defStyleAttr) {

        LayoutInflater.from(mContext).inflate(R.layout.view_title_text, this);

        rlRoot = findViewById(R.id.rl_root);
        tvTitle = findViewById(R.id.tv_title);
        tvValue = findViewById(R.id.tv_value);

        // When the view is built from code without attributes, the texts, colors, minimum width
        // and max lines all stay as the layout defines them.
        if (attrs != null) {

            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TitleTextView, defStyleAttr, defStyleAttr);
            mTitle = typedArray.getString(R.styleable.TitleTextView_headline);
            mValue = typedArray.getString(R.styleable.TitleTextView_text);
            mTitleColor = typedArray.getColor(R.styleable.TitleTextView_titleColor, Color.parseColor("#666666"));
            mValueColor = typedArray.getColor(R.styleable.TitleTextView_valueColor, Color.parseColor("#333333"));
            mMinEms = typedArray.getInt(R.styleable.TitleTextView_minEms, -1);
            mMaxLine = typedArray.getInt(R.styleable.TitleTextView_maxLines, -1);

            if (mMaxLine != -1) {
                tvValue.setMaxLines(mMaxLine);
            }


            setTitle(mTitle)
                    .setValue(mValue)
                    .applyMinTitleWidth();
            tvTitle.setTextColor(mTitleColor);
            tvValue.setTextColor(mValueColor);
            typedArray.recycle();
        }

    }

    /**
     * A null title gives an empty text with no colon; any other title, even an empty one, gets the
     * colon appended.
     */
    public TitleTextView setTitle(String title) {
        if (tvTitle != null) {
            // applyMinTitleWidth also counts this full-width colon, so titles of different lengths line up.
            tvTitle.setText(title == null ? "" : title + "：");
        }
        return this;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }


    public TitleTextView setValue(String value) {
        if (tvValue == null) {
            tvValue = findViewById(R.id.tv_value);
        }
        if (tvValue != null) {
            tvValue.setText(value);
        }
        return this;
    }

    /**
     * Builds a string of mMinEms copies of "一" plus the colon and measures it with the title's
     * current paint. For example, mMinEms 4 measures "一一一一：" and sets that pixel width, truncated
     * to int, as the minimum. A later change of text size is not reflected until this is called
     * again.
     */
    public TitleTextView applyMinTitleWidth() {
        if (mMinEms != -1) {
            StringBuffer text = new StringBuffer();
            while (text.length() < mMinEms) {
                text.append("一");
            }
            int length = (int) tvTitle.getPaint().measureText(text.toString() + "：");
            tvTitle.setMinWidth(length);
        }
        return this;
    }

    /**
     * Only the root layout's enabled state changes; the two text views keep theirs.
     */
    public TitleTextView setEnable(boolean isEnable) {
        if (rlRoot != null) {
            rlRoot.setEnabled(isEnable);
        }
        return this;
    }

    public String getValue() {
        return tvValue == null ? "" : tvValue.getText().toString();
    }

    public RelativeLayout getRlRoot() {
        return rlRoot;
    }

    public TextView getTvValue() {
        return tvValue;
    }

    /**
     * Only stores the callback.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 回调
     */
    public interface CallBack {
        void onValueChanged(String value);
    }

}
