/*
 * Adapts a list of CommonItemVo-derived items to popup list rows. A row can show an optional icon,
 * a check mark on the selected position, grey text on one disabled position and an optional
 * remaining-hours or remaining-days line. Constructors store layout, background and colour
 * options. getView inflates a row only when no recycled view is passed, picking the layout from
 * showType, and caches the children in a PopupHolder tag. It then restyles the row on every bind
 * in a fixed order, where later steps override earlier ones. setList, the setmSelctItem overloads,
 * setDisabledItem and setLeftTimeUnit refresh the list; setSingleLine, setShowType, setColor and
 * setSelctItem only store values.
 */
package com.evrotia.common.adapter.popup;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.lorsatix.widget.R;
import com.evrotia.common.model.CommonItemVo;
import com.evrotia.common.utils.ToolsManager;
import com.evrotia.common.utils.log.AppLog;

import java.util.List;

public class PopupAdapter<T extends CommonItemVo> extends BaseAdapter {

    private Context myContext;
    private List<T> myItems ;
    private LayoutInflater inflater;
    private int layoutId = R.layout.common_list_popup_item;

    private boolean isSingleLine = false ;//是否单行显示
    /**
     * -1 means no row is selected, so by default no check mark or selection highlight is drawn.
     */
    private int mSelctItem = -1;
    /**
     * -1 turns the greying off. Any other value greys the text of that one position.
     */
    private int mDisabledPosition = -1;//不可选择项
    public static final int NORMAL = 0; // 普通显示 可以选择
    public static final int FILTER = 1; // 过滤显示
    /**
     * Only read when a new row is inflated. setShowType does not refresh, and recycled rows keep
     * the layout they were inflated with.
     */
    private int showType = NORMAL;

    private boolean isHiddenArrow; // 隐藏选择
    private boolean isNeedBackGround;
    private int itemBackgroundResId ; //item背景
    private int textViewColorResId ;// 文字默认颜色

    private int selectedColor = 0; // 选择时背景颜色
    private int notSelectedColor = 0; // 非选择状态背景颜色

    public PopupAdapter(Context context, List<T> list) {
        // Delegates to the five-argument constructor with no item background, so layoutId keeps
        // its field default and textViewColorResId stays 0.
        this(context, list, 0, false, true);
    }

    public PopupAdapter(Context context, List<T> list, boolean isHiddenArrow , boolean isNeedBackGround) {
        this(context, list, 0, isHiddenArrow, isNeedBackGround);
    }

    public PopupAdapter(Context context, List<T> list, int itemBackgroundResId, int textViewColorResId) {
        // Pins the default row layout. Through the chained constructor it also leaves the arrow
        // shown and the selection background enabled.
        this(context, list, R.layout.common_list_popup_item, itemBackgroundResId, textViewColorResId);


    }

    public PopupAdapter(Context context, List<T> list, @LayoutRes int layoutId, int itemBackgroundResId, int textViewColorResId) {
        this(context, list, layoutId, itemBackgroundResId, textViewColorResId, false , true);
    }
    public PopupAdapter(Context context, List<T> list, @LayoutRes int layoutId, int itemBackgroundResId, int textViewColorResId, boolean isHiddenArrow , boolean isNeedBackGround) {


        this.myContext = context;
        this.myItems = list;
        this.layoutId = layoutId;
        this.itemBackgroundResId = itemBackgroundResId;
        this.textViewColorResId = textViewColorResId;
        this.isHiddenArrow = isHiddenArrow;
        this.isNeedBackGround = isNeedBackGround;

        inflater = LayoutInflater.from(myContext);
    }

    /**
     * Unlike the seven-argument constructor, this one leaves layoutId and textViewColorResId at
     * their field defaults.
     */
    public PopupAdapter(Context context, List<T> list, int itemBackgroundResId, boolean isHiddenArrow , boolean isNeedBackGround) {
        this.myContext = context;
        this.myItems = list;
        this.itemBackgroundResId = itemBackgroundResId;
        this.isHiddenArrow = isHiddenArrow;
        this.isNeedBackGround = isNeedBackGround;

        inflater = LayoutInflater.from(myContext);
    }

    public void setList(List<T> list){
        myItems = list ;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return myItems.size();
    }

    @Override
    public T getItem(int position) {
        return myItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Compared with "0" at bind time: "0" picks hours and any other value that passes the
     * StringUtils.b check picks days.
     */
    private String mLeftTimeUnit;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            PopupHolder holder;
            View mView = convertView;
            if (convertView == null) {
                holder = new PopupHolder();
                // For NORMAL (the default) and FILTER this replaces whatever layoutId the
                // constructor stored. Only another showType value keeps it.
                switch (showType) {
                    case NORMAL:
                        layoutId = R.layout.common_list_popup_item;
                        break;
                    case FILTER:
                        layoutId = R.layout.common_list_popup_filter_item;
                        break;
                    default:
                        break;
                }
                mView = inflater.inflate(layoutId, null);
                holder.icon = mView.findViewById(R.id.iv_icon);
                holder.textView = mView.findViewById(R.id.textView);
                holder.rlLayout = mView.findViewById(R.id.rl_layout);
                holder.llLayout = mView.findViewById(R.id.ll_layout);
                // The unselected branch below reapplies this colour on every bind; the selected
                // branch replaces it.
                if(textViewColorResId != 0){
                    holder.getTextView().setTextColor(myContext.getResources().getColor(textViewColorResId));
                }

                holder.chooseIcon = mView.findViewById(R.id.ic_choose);
                // tv_content may be missing from the chosen layout, in which case findViewById
                // gives null. The remaining-time block checks for that before using it.
                holder.contentText = mView.findViewById(R.id.tv_content);
                mView.setTag(holder);

            } else {
                holder = (PopupHolder) mView.getTag();
            }
            T t = getItem(position);


            // Uses toString() when the display name is empty. The text is shown as is, whitespace
            // included.
            if (!TextUtils.isEmpty(t.getDisplayColumnName())) {
                holder.getTextView().setText(t.getDisplayColumnName());
            } else {
                holder.getTextView().setText(t.toString());
            }
            // Only ever turns single-line on. A row bound while isSingleLine was true keeps that
            // setting after the flag is cleared, because nothing resets it.
            if(isSingleLine){
                holder.getTextView().setSingleLine(true);
                holder.getTextView().setEllipsize(TextUtils.TruncateAt.END);
            }
            // Hides the icon when the item has no image, so a recycled row does not show the
            // previous item's picture.
            if(t.getImgResId() != 0){
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(t.getImgResId());
            } else if (holder.icon != null) {
                holder.icon.setVisibility(View.GONE);
            }
            // A selected row gets the check mark and blue text. With isNeedBackGround it also gets
            // selectedColor, or the built-in highlight when selectedColor is 0; otherwise its
            // background is plain white.
            if (mSelctItem == position) {
                holder.chooseIcon.setVisibility(View.VISIBLE);

                if(isNeedBackGround){
                    if (selectedColor == 0) {
                        mView.setBackgroundResource(R.color.common_popup_cancel_select_bg);
                    } else {
                        mView.setBackgroundResource(selectedColor);
                    }
                }else{
                    mView.setBackgroundResource(R.color.white);
                }

                holder.getTextView().setTextColor(myContext.getResources().getColor(R.color.common_main_blue));
            } else {
                // The unselected background depends on selectedColor alone. Once setColor stores a
                // non-zero selectedColor, notSelectedColor is applied as given.
                if (selectedColor == 0) {
                    mView.setBackgroundResource(R.color.white);
                } else {
                    mView.setBackgroundResource(notSelectedColor);
                }
                holder.chooseIcon.setVisibility(View.GONE);
                holder.getTextView().setTextColor(myContext.getResources().getColor(textViewColorResId != 0 ? textViewColorResId : R.color.common_txt_color));
            }

            // Runs after the selection styling, so the disabled position shows grey text even when
            // it is also the selected one. Its background and check mark stay as set above.
            if (mDisabledPosition != -1) {
                if (mDisabledPosition == position) {
                    holder.getTextView().setTextColor(ContextCompat.getColor(myContext, R.color.common_txt_shallow_gary));
                }
            }

            // Runs after the selection branch, so a non-zero itemBackgroundResId replaces both
            // selected and unselected backgrounds on every row.
            if(itemBackgroundResId!= 0 ){//默认不传背景
                mView.setBackgroundResource(itemBackgroundResId);
            }
            // Applied last, so hiding wins over the check mark shown for the selected row.
            if(isHiddenArrow){//隐藏选择图标
                holder.chooseIcon.setVisibility(View.GONE);
            }

            /** 显示剩余小时数或天数 */
            try {
                // Has its own try block, so a failure here is logged and the row is still
                // returned. Examples are a value that is not a String at the cast, or text that
                // Double.parseDouble rejects.
                if (holder.contentText != null) {
                    if (!StringUtils.b(mLeftTimeUnit)) {
                        holder.contentText.setVisibility(View.VISIBLE);
                        // The field name and the string resource are picked together: "0" gives
                        // ChargeHours with left_hours, and anything else gives ChargeDays with
                        // left_days.
                        String dataType = TextUtils.equals(mLeftTimeUnit, "0") ? "ChargeHours" : "ChargeDays";
                        Object chargeData = StringUtils.a(dataType, t);
                        int textResId = TextUtils.equals(mLeftTimeUnit, "0") ? R.string.left_hours : R.string.left_days;
                        holder.contentText.setText(ToolsManager.getFormattedHtml(myContext,textResId, chargeData == null ? "0" : (StringUtils.U(StringUtils.d(Double.parseDouble((String) chargeData)) + ""))));
                        // Hides the line when chargeData is null, even though the text above was
                        // set with "0".
                        holder.contentText.setVisibility(chargeData == null ? View.GONE : View.VISIBLE);
                    } else {
                        holder.contentText.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                AppLog.logException(e);
            }
            return mView;
        } catch (Exception e) {
            // Any exception outside the inner time block is printed and rethrown unchecked, so a
            // binding failure still surfaces.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Stores the unit and refreshes, so every visible row shows or hides its remaining-time line.
     */
    public void setLeftTimeUnit(String data) {
        this.mLeftTimeUnit = data;
        notifyDataSetChanged();
    }

    public void setDisabledItem(int mDisabledPosition) {
        this.mDisabledPosition = mDisabledPosition;
        notifyDataSetChanged();
    }


    /**
     * Always re-enables the selection background. Use the two-argument form to select without it.
     */
    public void setmSelctItem(int mSelctItem) {
        this.setmSelctItem(mSelctItem , true);
    }

    /**
     * 默认高亮
     * @param mSelctItem
     */
    public void setmSelctItem(int mSelctItem , boolean isNeedBackGround) {
        this.mSelctItem = mSelctItem;
        this.isNeedBackGround = isNeedBackGround;
        notifyDataSetChanged();
    }

    /**
     * Changes the selection without notifyDataSetChanged, so rows only redraw on the next refresh
     * or rebind.
     */
    public void setSelctItem(int mSelctItem){
        this.mSelctItem = mSelctItem;
    }

    public int getmSelctItem() {
        return mSelctItem;
    }
    /**
     * Needs a selection first: with the default -1, or an index past the end, List.get throws
     * IndexOutOfBoundsException.
     */
    public T getSelectItem() {
        return myItems.get(mSelctItem);
    }

    class PopupHolder {
        ImageView icon,chooseIcon;
        TextView textView,contentText;
        RelativeLayout rlLayout;
        LinearLayout llLayout;

        TextView getTextView() {
            return textView;
        }
    }

    public void setSingleLine(boolean isSingleLine) {
        this.isSingleLine = isSingleLine;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * Resource ids passed straight to setBackgroundResource. No refresh is triggered, so call this
     * before the list is shown or refresh afterwards.
     */
    public void setColor(int selectedColor, int notSelectedColor) {
        this.selectedColor = selectedColor;
        this.notSelectedColor = notSelectedColor;
    }

    public List<T> getList() {
        return myItems;
    }
}
