/*
 * A form row made of a label, a value shown as read-only text or as an edit field, a right image,
 * a bottom line and a top spacer. initView inflates the layout, reads the XML attributes into
 * fields and applies them through fluent setters that each return this. While the important flag
 * is shown, the label is drawn through an HTML format. mExplain and isImportantHidden are kept so
 * that either setter can redraw the label. setValue and getValue use the read-only text,
 * setContent and getContent use the edit field, and edits reach the CallBack.
 */
package com.evrotia.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsatix.widget.R;
import com.evrotia.common.utils.ToolsManager;

public class ExplainTextView extends RelativeLayout {
    private static final int DEFAULT_EXPLAIN_RIGHT_SPACE = 30;
    private Context mContext;
    private RelativeLayout rlRoot;
    private TextView tvExplain;
    private EditText etValue;
    private TextView tvValue;
    private ImageView ivRightImg;
    private ImageView ivImportantFlag;
    private String mExplain;
    private String mValue;
    private String mHint;
    /**
     * Holds -1 when the attribute is absent, which setExplainRightSpace treats as keeping the
     * layout's own margin.
     */
    private Integer mExplainRightSpace;
    private boolean mValueHidden;
    private int mRightImg;
    private boolean mRightImgHidden;
    private boolean isImportantHidden;
    private boolean isBottomLineHidden;
    private View line;
    private boolean isEdit;
    private boolean isRight;
    private RelativeLayout rlLayout;
    private View viewTop;
    /**
     * Maximum input length in edit mode, where 0 means no length filter. Only setEdit reads it.
     */
    private int maxNum;
    private FrameLayout flRedBorderRemind;
    public interface CallBack {
        public void onValueChanged(String value);
    }

    private CallBack callBack;
    private boolean isValueWatcherAdded;
    /**
     * Minimum label width counted in characters, where -1 leaves the label's width alone.
     */
    private int mMinEms = -1;


    public ExplainTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
         initView(attrs, 0);
    }

    public ExplainTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs, defStyleAttr);
    }

    private void initView(AttributeSet attrs, int defStyle) {

        LayoutInflater.from(mContext).inflate(R.layout.view_explain_text, this);
        rlRoot = findViewById(R.id.rl_root);
        rlLayout = findViewById(R.id.rl_layout);
        tvExplain = findViewById(R.id.tv_explain);
        etValue = findViewById(R.id.et_value);
        tvValue = findViewById(R.id.tv_value);
        ivRightImg = findViewById(R.id.iv_right_img);
        ivImportantFlag = findViewById(R.id.iv_important_flag);
        flRedBorderRemind = findViewById(R.id.fl_red_border_remind);
        line = findViewById(R.id.bottom_line);
        viewTop = findViewById(R.id.view_top);

        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.ExplainTextView, defStyle, defStyle);

        //获得传入的属性值
        mExplain = a.getString(R.styleable.ExplainTextView_explain);
        mValue = a.getString(R.styleable.ExplainTextView_value);
        mHint = a.getString(R.styleable.ExplainTextView_hint);
        mValueHidden = a.getBoolean(R.styleable.ExplainTextView_valueHidden, false);
        // getDimension returns pixels as a float and the cast truncates it, e.g. 12.7 becomes 12.
        // The default of -1 marks the attribute as absent.
        mExplainRightSpace = (int) a.getDimension(R.styleable.ExplainTextView_explainRightSpace, -1);
        // Without the attribute, btn_bills_details is used. The important flag and the bottom line
        // both default to hidden.
        mRightImg = a.getResourceId(R.styleable.ExplainTextView_rightImg, R.drawable.btn_bills_details);
        mRightImgHidden = a.getBoolean(R.styleable.ExplainTextView_rightImgHidden, false);
        isImportantHidden = a.getBoolean(R.styleable.ExplainTextView_isImportantHidden, true);
        isBottomLineHidden = a.getBoolean(R.styleable.ExplainTextView_isBottomLineHidden, true);
        isEdit = a.getBoolean(R.styleable.ExplainTextView_isEdit, false);
        isRight = a.getBoolean(R.styleable.ExplainTextView_isRight, false);
        maxNum = a.getInt(R.styleable.ExplainTextView_maxNum, 0);
        // The setter chain below relies on these fields. setExplain already sees the XML
        // isImportantHidden. setEdit runs after setValueHidden and sets tvValue's visibility in
        // both branches, so at inflation the edit mode decides whether the read-only text shows.
        mMinEms = a.getInt(R.styleable.ExplainTextView_minTitleEms, -1);

        //进行UI赋值
        setExplain(mExplain)
                .setExplainRightSpace(mExplainRightSpace)
                .setValue(mValue)
                .setHint(mHint)
                .setValueHidden(mValueHidden)
                .setRightImage(mRightImg)
                .setRightImageHidden(mRightImgHidden)
                .setImportantFlagHidden(isImportantHidden)
                .setBottomLineHidden(isBottomLineHidden)
                .applyMinTitleWidth()
                .setEdit(isEdit)
                .setRight(isRight);

        a.recycle();
    }




    public void setMaxNum(int maxNum)
    {
        // Only stored here. It takes effect the next time setEdit(true) runs.
        this.maxNum = maxNum;
    }




    /**
     * Only the first setEdit(true) adds the TextWatcher, so the callback fires once per change. A
     * maxNum of 0 leaves existing filters in place. Otherwise the length filter replaces all
     * earlier filters.
     */
    public ExplainTextView setEdit(boolean isEdit)
    {
        if(isEdit)
        {
            etValue.setVisibility(VISIBLE);
            tvValue.setVisibility(GONE);
            if(maxNum!=0)
            {
                etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});
            }

            if(!isValueWatcherAdded)
            {
            isValueWatcherAdded = true;
            // The callback is looked up on each change, so setCallBack works before or after
            // setEdit. setEdit(false) leaves this watcher attached.
            etValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if(callBack!=null)
                    {
                        callBack.onValueChanged(editable.toString());
                    }
                }
            });
            }
        }
        else
        {
            // Leaving edit mode shows the read-only text even if setValueHidden hid it before.
            etValue.setVisibility(GONE);
            tvValue.setVisibility(VISIBLE);
        }
        return this;
    }

    public ExplainTextView setRight(boolean isRight)
    {
        if(isRight)
        {
            // Both fields get the same alignment, so the value stays on the same side when edit
            // mode switches.
            etValue.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            tvValue.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        }
        else
        {
            etValue.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            tvValue.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        }
        return this;
    }


    public ExplainTextView setExplain(String explain) {
        if (tvExplain != null) {
            // A null label becomes empty and is stored, so setImportantFlagHidden can redraw it
            // later.
            if (explain == null) {
                explain = "";
            }
            this.mExplain = explain;
            // Reads the field set from XML or by setImportantFlagHidden.
            if (!isImportantHidden) {
                tvExplain.setText(ToolsManager.getFormattedHtml(mContext, R.string.important_hint, explain));

            } else {
                tvExplain.setText(explain);
            }

        }

        return this;
    }

    public ExplainTextView setExplainRightSpace(Integer explainRightSpace) {
        if (tvExplain != null) {
            // The value is a pixel margin, and the cast requires the label's layout params to
            // support margins.
            if (-1 != explainRightSpace) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) tvExplain.getLayoutParams();
                marginParams.rightMargin = explainRightSpace;
                tvExplain.setLayoutParams(marginParams);
            }
        }

        return this;
    }

    /**
     * Sets value.
     *
     * @param value the value
     */
    public ExplainTextView setValue(String value) {
        // The view is looked up again if the field is null before it is written.
        if (tvValue == null) {
            tvValue = findViewById(R.id.tv_value);
        }
        if (tvValue != null) {
            tvValue.setText(value);
            // ""+value turns null into "null", so contains cannot throw. Text containing the
            // "please choose" prompt is shown in the light placeholder gray.
            if((""+value).contains(getContext().getString(R.string.please_choose_str))){
                tvValue.setTextColor(getContext().getResources().getColor(R.color.common_txt_shallow_gary));
            }else{
                tvValue.setTextColor(getContext().getResources().getColor(R.color.common_txt_deep_gary));
            }

        }
        return this;
    }

    /**
     * Writes only the edit field; getValue keeps returning the read-only text.
     */
    public ExplainTextView setContent(String value)
    {
        if(etValue==null)
        {
            etValue = findViewById(R.id.et_value);
        }

        if(etValue!=null)
        {
            etValue.setText(value);
        }
        return this;
    }

    /**
     * Sets hint.
     *
     * @param hint the hint
     */
    public ExplainTextView setHint(String hint) {

        // The hint applies only to the edit field; the read-only text gets none.
        if (etValue != null) {
            etValue.setHint(hint);
        }
        return this;
    }

    /**
     * Sets value hidden.
     *
     * @param mValueHidden the m value hidden
     */
    public ExplainTextView setValueHidden(boolean mValueHidden) {
        // A later setEdit call sets this visibility again.
        if (tvValue != null) {
            if (mValueHidden) {
                tvValue.setVisibility(View.GONE);
            } else {
                tvValue.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    /**
     * Sets right image.
     *
     * @param mRightImg the m right img
     */
    public ExplainTextView setRightImage(int mRightImg) {
        if (ivRightImg != null) {
            // An id that does not resolve to a drawable throws Resources.NotFoundException.
            ivRightImg.setImageDrawable(mContext.getResources().getDrawable(mRightImg));
        }
        return this;
    }

    /**
     * Sets right image hidden.
     *
     * @param mRightImgHidden the m right img hidden
     */
    public ExplainTextView setRightImageHidden(boolean mRightImgHidden) {
        if (ivRightImg != null) {
            if (mRightImgHidden) {
                ivRightImg.setVisibility(View.GONE);
            } else {
                ivRightImg.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    /**
     * Sets important flag hidden.
     *
     * @param isImportantHidden the is important hidden
     */
    public ExplainTextView setImportantFlagHidden(boolean isImportantHidden) {
        this.isImportantHidden = isImportantHidden;
        if (tvExplain != null) {
            // The separate flag image is always hidden, so the important state shows only through
            // the formatted label text.
            ivImportantFlag.setVisibility(View.GONE);
            if (!isImportantHidden) {
                tvExplain.setText(ToolsManager.getFormattedHtml(mContext, R.string.important_hint, mExplain));
            } else {
                tvExplain.setText(mExplain);
            }

        }
        return this;
    }

    /**
     * Sets bottom line hidden.
     *
     * @param isBottomLineHidden the is bottom line hidden
     */
    public ExplainTextView setBottomLineHidden(boolean isBottomLineHidden) {
        if (line != null) {
            if (isBottomLineHidden) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    /**
     * Sets enable.
     *
     * @param isEnable the is enable
     */
    public ExplainTextView setEnable(boolean isEnable) {
        if (rlRoot != null) {
            // Only the root layout's enabled flag changes, and the child fields keep theirs.
            rlRoot.setEnabled(isEnable);
        }
        return this;
    }


    @Override
    public void setBackground(Drawable background) {
        // The background goes to the inner root layout, not to this view, and the call does
        // nothing while rlRoot is null.
        if (rlRoot != null) {
            rlRoot.setBackground(background);
        }
    }

    /**
     * Gets value.
     *
     * @return the value
     */
    public String getValue() {
        if (tvValue != null) {
            return tvValue.getText().toString();
        }
        return "";
    }

    /**
     * 获取过滤后的值
     */
    public String getFilterValue() {

        if (tvValue != null) {

            // Text that starts with the please-choose prompt counts as no selection and returns
            // empty. setValue uses contains for its gray color, so text with the prompt later in
            // it is gray but is still returned here.
            if ((""+tvValue.getText().toString()).startsWith(getContext().getString(R.string.please_choose_str))) {
                return "";
            }else{
                return tvValue.getText().toString();
            }
        }
        return "";
    }

    public void setViewTopVisiably(boolean visible) {
        if (viewTop != null) {
            viewTop.setVisibility(visible ? VISIBLE : GONE);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void releaseResources() {
        rlRoot = null;
        tvExplain = null;
        etValue = null;
        tvValue = null;
        ivRightImg = null;
        mExplain = null;
        mValue = null;
        mExplainRightSpace = null;
        System.gc();

    }

    public ExplainTextView applyMinTitleWidth() {
        if (mMinEms != -1) {
            StringBuffer sb = new StringBuffer();
            // Example: mMinEms 4 measures four 一 characters plus the full-width colon with the
            // label's paint. A value of 0, or a negative other than -1, measures only the colon.
            while (sb.length() < mMinEms) {
                sb.append("一");
            }
            // Uses the label's paint as it is now, so the width follows the current text size and
            // is not updated if that changes later.
            tvExplain.setMinWidth((int) tvExplain.getPaint().measureText(sb.toString() + "："));
        }
        return this;
    }

    public String getContent() {
        if (etValue == null) {
            return "";
        }
        return etValue.getText().toString();
    }

    public FrameLayout getFlRedBorderRemind() {
        return flRedBorderRemind;
    }

	public RelativeLayout getRlRoot() {
		return rlRoot;
	}

    public TextView getTvExplain() {
        return tvExplain;
    }

    public void setRlLayoutWidth(int width)
    {
        if(rlLayout!=null)
        {
            // LayoutParams here is RelativeLayout.LayoutParams, so rlLayout's parent must be a
            // RelativeLayout. The width is in pixels.
            LayoutParams layoutParams = (LayoutParams)rlLayout.getLayoutParams();
            layoutParams.width = width;
            rlLayout.setLayoutParams(layoutParams);
        }
    }

    public TextView getTvValue() {
        return tvValue;
    }

    public EditText getEtValue() {
        return etValue;
    }

    public ImageView getIvRightImg() {
        return ivRightImg;
    }

    public void setCallBack(CallBack callBack)
    {
        this.callBack = callBack;
    }
}
