/*
 * Binds a list of CommonItemVo-derived items into popup list rows. Each row shows the item's
 * display name with all whitespace stripped, and one selected position is highlighted. getView
 * inflates common_list_popup_item only for new rows and caches the child views in a PopupHolder
 * tag. Every bind then sets text, background, text colour and the optional check icon from the
 * shared mSelctItem, isNeedSelected and colour fields. Setters that change the list or the
 * selection call notifyDataSetChanged so visible rows rebind. setmSelctItemNotRefresh and
 * setBackColor only store values, which take effect on the next bind.
 */
package com.evrotia.common.adapter.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsatix.widget.R;
import com.evrotia.common.model.CommonItemVo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 分类选择弹窗适配
 */
public class CategoryPopupAdapter<T extends CommonItemVo> extends BaseAdapter {
    private Context myContext;
    private List<T> myItems;
    private LayoutInflater inflater;
    private int layoutId = R.layout.common_list_popup_item;

    /**
     * Starts at 0, so the first row is drawn as selected until a setter changes it. A value
     * outside 0..count-1 leaves every row unselected.
     */
    private int mSelctItem = 0;
    private boolean isNeedSelected = false;//是否显示选中图标

    /**
     * Both are resource ids handed to setBackgroundResource. While selectBackColor is 0, the
     * built-in white and all_activity_bg backgrounds are used instead of this pair.
     */
    private int selectBackColor;//被选中时颜色
    private int normalBackColor;//默认颜色

    public CategoryPopupAdapter(Context context, List<T> list) {
        this.myContext = context;
        this.myItems = list;
        inflater = LayoutInflater.from(myContext);
    }

    public CategoryPopupAdapter(Context context, List<T> list, boolean isNeedSelected) {
        this.myContext = context;
        this.myItems = list;
        this.isNeedSelected = isNeedSelected;
        inflater = LayoutInflater.from(myContext);
    }

    public void setList(List<T> list) {
        myItems = list;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any exception while binding is printed and rethrown as a RuntimeException, so a failing
        // item still stops the list rather than leaving a half-bound row.
        try {
            PopupHolder holder;
            View mView = convertView;
            if (convertView == null) {
                holder = new PopupHolder();
                mView = inflater.inflate(layoutId, null);
                holder.icon = mView.findViewById(R.id.iv_icon);
                holder.textView = mView.findViewById(R.id.textView);
                holder.rlLayout = mView.findViewById(R.id.rl_layout);
                holder.llLayout = mView.findViewById(R.id.ll_layout);
                holder.chooseIcon = mView.findViewById(R.id.ic_choose);
                mView.setTag(holder);

            } else {
                holder = (PopupHolder) mView.getTag();
            }
            T t = getItem(position);
            // Falls back to toString() when the display name is empty. Both paths go through
            // replaceAllBlank, so a name such as "A  B\n" is shown as "AB".
            if (!TextUtils.isEmpty(t.getDisplayColumnName())) {
                holder.getTextView().setText(replaceAllBlank(t.getDisplayColumnName()));
            } else {
                holder.getTextView().setText(replaceAllBlank(t.toString()));
            }
            // Both branches set the background and text colour explicitly, so a recycled row never
            // keeps the previous position's styling.
            if (mSelctItem == position) {
                if (selectBackColor == 0) {
                    mView.setBackgroundResource(R.color.white);
                } else {
                    mView.setBackgroundResource(selectBackColor);
                }
                holder.getTextView().setTextColor(myContext.getResources().getColor(R.color.colorPrimary));
                // The check icon is only changed while isNeedSelected is true. Otherwise it keeps
                // the visibility the layout or an earlier bind gave it.
                if (isNeedSelected) {
                    holder.chooseIcon.setVisibility(View.VISIBLE);
                }
            } else {
                // Whether the custom pair is used depends on selectBackColor alone, so
                // setBackColor needs both values for unselected rows to get normalBackColor.
                if (selectBackColor == 0) {
                    mView.setBackgroundResource(R.color.all_activity_bg);
                } else {
                    mView.setBackgroundResource(normalBackColor);
                }
                holder.getTextView().setTextColor(myContext.getResources().getColor(R.color.common_txt_deep_gary));
                if (isNeedSelected) {
                    holder.chooseIcon.setVisibility(View.GONE);
                }
            }

            return mView;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    class PopupHolder {
        ImageView icon, chooseIcon;
        TextView textView;
        RelativeLayout rlLayout;
        LinearLayout llLayout;

        TextView getTextView() {
            return textView;
        }
    }

    public void setmSelctItem(int mSelctItem) {
        this.mSelctItem = mSelctItem;
        notifyDataSetChanged();
    }

    /**
     * 选中item,不刷新列表
     * @param mSelctItem
     */
    public void setmSelctItemNotRefresh(int mSelctItem) {
        this.mSelctItem = mSelctItem;
    }

    /**
     * 选中item,并设置是否显示选中图标
     * @param mSelctItem
     * @param isNeedSelected
     */
    public void setmSelctItem(int mSelctItem, boolean isNeedSelected) {
        this.mSelctItem = mSelctItem;
        this.isNeedSelected = isNeedSelected;
        notifyDataSetChanged();
    }

    public void setBackColor(int normalBackColor, int selectBackColor) {
        this.normalBackColor = normalBackColor;
        this.selectBackColor = selectBackColor;
    }

    public int getmSelctItem() {
        return mSelctItem;
    }

    public List<T> getList() {
        return myItems;
    }

    /**
     * 去除空格以及所有换行符 制表符
     */
    public static String replaceAllBlank(String str) {
        // Null and empty input both return an empty string, never null.
        if (TextUtils.isEmpty(str)) return "";
        // The \s* alternative matches whitespace runs anywhere in the text, so replaceAll strips
        // inner spaces as well as the ends. For example, " a b\t" becomes "ab".
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }
}
