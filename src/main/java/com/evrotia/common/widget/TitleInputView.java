/*
 * Compound input widget made of a title row, a collapsible container holding a multi-line
 * EditText, and a text showing how many characters remain. The constructor inflates the layout,
 * reads styled attributes and applies visibility and minimum heights. It then passes the title,
 * hint and length limit through the same chainable setters that callers use. An
 * EditChangedListener watches the EditText, updates the remaining-count text and reports whether
 * the input may be submitted; that report is cached in canCommit for isCanCommit. Tapping the
 * expand image toggles the description container and its arrow, and isExpand tracks the current
 * state.
 */
package com.evrotia.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.ResourceUtils;

import com.lorsatix.widget.R;
import com.evrotia.common.utils.ToolsManager;
import com.evrotia.common.utils.log.AppLog;
import com.evrotia.common.utils.viewtool.EditChangedListener;

/**
 * 输入View
 */
public class TitleInputView extends LinearLayout {

    private Context mContext;

    private TextView tvTitle, tvRemind, tvSubtitle;//标题 ,剩余字符提示
    private EditText etDescription;//描述
    private RelativeLayout rlTitle;
    private FrameLayout flDescription;
    private ImageView ivExpandImg, ivRightArrowImg;

    private String mTitle, mDescriptionHint;
    /**
     * Stays false until the text listener first reports a state, so isCanCommit is false before
     * any typing.
     */
    private boolean canCommit;  //是否能提交，由输入的字数和maxlength 动态改变
    private boolean canEdit;  //是否能编辑
    private boolean isShowSubtitle;  //是否显示副标题
    private boolean canInputEmoij = false;  //是否允许输入表情

    /**
     * Read once in initView, with a default of 10, and used for the remind text and the listener;
     * later setDescriptionMaxLength calls do not update it.
     */
    private Integer mDescriptionMaxLength;    //描述最大值
    private boolean isExpand; // 是否展开
    private boolean isShowExpandImg; // 是否显示展开图
    private boolean isShowRightArrowImg; // 是否显示右箭头图
    private boolean waveHidden;

    /**
     * Value applied as padding on all four sides of the expand image after passing through
     * ResourceUtils.a; default 16.
     */
    private int imgPadding = 16; // 图片的padding

    public TitleInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(attrs, 0);
    }

    public TitleInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(attrs, defStyleAttr);
    }

    private void initView(AttributeSet attrs, int defStyleAttr) {

        // Inflating into this must come first, because every findViewById below and every setter
        // relies on the child views existing.
        LayoutInflater.from(mContext).inflate(R.layout.view_title_description, this);

        tvTitle = findViewById(R.id.tv_title);
        etDescription = findViewById(R.id.et_description);
        tvRemind = findViewById(R.id.tv_remind);
        ivExpandImg = findViewById(R.id.iv_right_img);
        ivRightArrowImg = findViewById(R.id.iv_right_arrow_img);
        flDescription = findViewById(R.id.fl_description);
        tvSubtitle = findViewById(R.id.tv_subtitle);
        rlTitle = findViewById(R.id.rl_title);

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TitleInputView, defStyleAttr, defStyleAttr);
        mTitle = typedArray.getString(R.styleable.TitleInputView_titleExplain);
        mDescriptionHint = typedArray.getString(R.styleable.TitleInputView_descriptionHint);

        mDescriptionMaxLength = typedArray.getInteger(R.styleable.TitleInputView_descriptionMaxLength, 10);
        isExpand = typedArray.getBoolean(R.styleable.TitleInputView_isExpand, true);
        isShowExpandImg = typedArray.getBoolean(R.styleable.TitleInputView_isShowExpandImg, false);// 默认不显示
        isShowRightArrowImg = typedArray.getBoolean(R.styleable.TitleInputView_isShowRightArrowImg, false);
        canEdit = typedArray.getBoolean(R.styleable.TitleInputView_canEdit, true);
        isShowSubtitle = typedArray.getBoolean(R.styleable.TitleInputView_isShowSubtitle, false);
        imgPadding = typedArray.getInteger(R.styleable.TitleInputView_imgPadding, 16);
        canInputEmoij = typedArray.getBoolean(R.styleable.TitleInputView_canInputEmoij, false);
        waveHidden = typedArray.getBoolean(R.styleable.TitleInputView_waveHidden, true);

        // The arrow points up while expanded and down while collapsed; the click listener below
        // keeps this pairing.
        if (isExpand) {
            ivExpandImg.setImageResource(R.mipmap.ic_gray_up_arrow);
            flDescription.setVisibility(VISIBLE);
        } else {
            ivExpandImg.setImageResource(R.mipmap.ic_gray_down_arrow);
            flDescription.setVisibility(GONE);
        }

        if (isShowExpandImg) {
            int py = ResourceUtils.a(mContext, (float) imgPadding);
            ivExpandImg.setPadding(py, py, py, py);
            ivExpandImg.setVisibility(VISIBLE);
        } else {
            ivExpandImg.setVisibility(GONE);
        }

        if (isShowRightArrowImg) {
            ivRightArrowImg.setVisibility(VISIBLE);
        } else {
            ivRightArrowImg.setVisibility(GONE);
        }

        if (isShowSubtitle) {
            tvSubtitle.setVisibility(VISIBLE);
        } else {
            tvSubtitle.setVisibility(GONE);
        }

        // A read-only description hides the remaining-count text and gets a far smaller minimum
        // height, 10 instead of 130, both passed through ResourceUtils.a.
        if (!canEdit) {
            etDescription.setEnabled(false);
            tvRemind.setVisibility(GONE);
            etDescription.setMinHeight(ResourceUtils.a(mContext, 10f));
        } else {
            etDescription.setMinHeight(ResourceUtils.a(mContext, 130f));
        }


        // These setters run only after the views are looked up; each one checks its view for null
        // and returns this, which allows the chain.
        setTitle(mTitle)
                .setDescriptionHint(mDescriptionHint)
                .setDescriptionMaxLength(mDescriptionMaxLength);

        // The remind text starts from the full limit, so a limit of 10 fills the format string
        // with "10"; the listener updates it as text changes.
        tvRemind.setText(String.format(mContext.getString(R.string.tdv_remind_str), "" + mDescriptionMaxLength));
        Log.i("canInputEmoij===", canInputEmoij + "---");
        // The listener receives the limit as read here, so later setDescriptionMaxLength calls do
        // not affect it; its callback is the only writer of canCommit.
        etDescription.addTextChangedListener(new EditChangedListener(mContext, tvRemind, etDescription, mDescriptionMaxLength, 0, new EditChangedListener.CanCommitListener() {
            @Override
            public void onCommitStateChanged(boolean canCommit) {
                TitleInputView.this.canCommit = canCommit;
            }
        }));

        ivExpandImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the stored flag, not from the container's current visibility.
                if (isExpand) {
                    flDescription.setVisibility(GONE);
                    ivExpandImg.setImageResource(R.mipmap.ic_gray_down_arrow);
                    isExpand = false;
                } else {
                    flDescription.setVisibility(VISIBLE);
                    ivExpandImg.setImageResource(R.mipmap.ic_gray_up_arrow);
                    isExpand = true;
                }
            }
        });
        // All attribute values have already been copied into fields, so the array is no longer
        // needed here.
        typedArray.recycle();

    }


    public TitleInputView setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(ToolsManager.fromHtml(title));
        }
        return this;
    }

    public TitleInputView setDescription(String description) {
        // Looks the EditText up again if the reference was cleared, as releaseResources does.
        if (etDescription == null) {
            etDescription = findViewById(R.id.et_description);
        }
        if (etDescription != null) {
            etDescription.setText(description);
        }
        return this;
    }

    public TitleInputView setDescription(Spanned s) {
        if (etDescription == null) {
            etDescription = findViewById(R.id.et_description);
        }
        if (etDescription != null) {
            etDescription.setText(s);
        }
        return this;
    }


    public TitleInputView setDescriptionHint(String hint) {
        if (etDescription != null) {
            etDescription.setHint(hint);
        }
        return this;
    }

    /**
     * Replaces every existing input filter with a single length filter, so any other filter on the
     * EditText is dropped.
     */
    public TitleInputView setDescriptionMaxLength(Integer length) {
        if (etDescription != null) {
            etDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
        return this;
    }

    public TitleInputView setDesciptionEnable(boolean enable) {
        if (etDescription != null) {
            etDescription.setEnabled(enable);
        }
        return this;
    }

    public EditText getEtDescription() {
        if (etDescription == null) {
            etDescription = findViewById(R.id.et_description);
        }
        return etDescription;
    }

    public FrameLayout getFlDescription() {
        return flDescription;
    }

    public TextView getTvSubtitle() {
        return tvSubtitle;
    }

    public String getValue() {
        return etDescription == null ? "" : etDescription.getText().toString();
    }

    /**
     * Only sets focusability; requestFocusByEt also enables focus in touch mode and actually
     * requests focus.
     */
    public TitleInputView setFocus(boolean isFocus) {
        if (etDescription != null) {
            etDescription.setFocusable(isFocus);
        }
        return this;
    }

    /**
     * setEnable, setEditEnable and setDesciptionEnable all toggle only the EditText's enabled
     * state.
     */
    public TitleInputView setEnable(boolean enable) {
        if (etDescription != null) {
            etDescription.setEnabled(enable);
        }
        return this;
    }

    public TitleInputView setEditEnable(boolean isEdit) {
        if (etDescription != null) {
            etDescription.setEnabled(isEdit);
        }
        return this;
    }

    /**
     * 设置图片资源文件
     *
     * @param resourceId
     */
    public TitleInputView setExpandImg(int resourceId) {
        ivExpandImg.setImageResource(resourceId);
        return this;
    }


    /**
     * Each call replaces the title row's click listener; a null callback leaves the row clickable
     * but doing nothing.
     */
    public TitleInputView setCallback(final Callback callback) {
        rlTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick();
                }
            }
        });
        return this;
    }


    //设置输入焦点状态
    public void requestFocusByEt() {
        // Focusable in touch mode is also set so that requestFocus succeeds in touch mode,
        // including after setFocus(false).
        if (etDescription != null) {
            etDescription.setFocusable(true);
            etDescription.setFocusableInTouchMode(true);
            etDescription.requestFocus();
        }
    }

    /**
     * Passing true hides the remind text with GONE, so it takes no layout space.
     */
    public TitleInputView setRemindHidden(boolean hidden) {
        if (tvRemind != null) {
            tvRemind.setVisibility(hidden ? GONE : VISIBLE);
        }
        return this;
    }

    public TextView getTvRemind() {
        return tvRemind;
    }

    public Integer getDescriptionMaxLength() {
        return mDescriptionMaxLength;
    }

    /**
     * Returns the last state pushed by the text listener; the value is not recomputed from the
     * current text.
     */
    public boolean isCanCommit() {
        return canCommit;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public interface Callback {
        void onClick();
    }


    /**
     * Clears view references and cached values. Afterwards only the setDescription overloads and
     * getEtDescription look the EditText up again, other setters do nothing, and
     * getDescriptionMaxLength returns null.
     */
    private void releaseResources() {
        tvTitle = null;
        etDescription = null;
        tvRemind = null;
        mTitle = null;
        mDescriptionHint = null;
        mDescriptionMaxLength = null;
        System.gc();
    }

    /**
     * Makes the subtitle visible regardless of isShowSubtitle and applies the deep gray text
     * color; a missing color resource is logged, and the text already set stays.
     */
    public void setSubTitle(String subTitle) {
        try {
            tvSubtitle.setVisibility(VISIBLE);
            tvSubtitle.setText(subTitle);
            tvSubtitle.setTextColor(getResources().getColor(R.color.common_txt_deep_gary));
        } catch (Resources.NotFoundException e) {
            AppLog.logException(e);
        }
    }

}
