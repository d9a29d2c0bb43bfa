/*
 * Adapts CommonItemVo-derived items to popup rows that carry an icon, a bottom divider and a check
 * mark on the selected position. getView inflates the stored layout for new rows and caches the
 * child views in a PopupHolder tag. It restyles every row on each bind: text, divider and icon,
 * then selection colours. Last come overrides from the fixed item background, the item's own text
 * colour and the hidden-arrow flag. setList and the selection setters call notifyDataSetChanged;
 * setColor only stores values.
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

import com.lorsatix.widget.R;
import com.evrotia.common.model.CommonItemVo;

import java.util.List;

public class PopupIconAdapter<T extends CommonItemVo> extends BaseAdapter {

    private Context myContext;
    private List<T> myItems ;
    private LayoutInflater inflater;
    private int layoutId = R.layout.common_list_popup_item_icon;

    /**
     * Starts at 0, so the first row is shown as selected until a setter changes it.
     */
    private int mSelctItem = 0;
    public static final int NORMAL = 0; // 普通显示 可以选择
    public static final int FILTER = 1; // 过滤显示
    private int showType = NORMAL;

    private boolean isHiddenArrow; // 隐藏选择
    private boolean isNeedBackGround;
    private int itemBackgroundResId ; //item背景
    private int textViewColorResId ;// 文字默认颜色

    private int selectedColor = 0; // 选择时背景颜色
    private int notSelectedColor = 0; // 非选择状态背景颜色

    public PopupIconAdapter(Context context, List<T> list) {
        this(context, list, 0, false, true);
    }

    public PopupIconAdapter(Context context, List<T> list, boolean isHiddenArrow , boolean isNeedBackGround) {
        this(context, list, 0, isHiddenArrow, isNeedBackGround);
    }

    public PopupIconAdapter(Context context, List<T> list, int itemBackgroundResId, int textViewColorResId) {
        // Passes the plain common_list_popup_item layout rather than this class's
        // common_list_popup_item_icon default.
        this(context, list, R.layout.common_list_popup_item, itemBackgroundResId, textViewColorResId);


    }

    public PopupIconAdapter(Context context, List<T> list, @LayoutRes int layoutId, int itemBackgroundResId, int textViewColorResId) {
        this(context, list, layoutId, itemBackgroundResId, textViewColorResId, false , true);
    }
    public PopupIconAdapter(Context context, List<T> list, @LayoutRes int layoutId, int itemBackgroundResId, int textViewColorResId, boolean isHiddenArrow , boolean isNeedBackGround) {


        this.myContext = context;
        this.myItems = list;
        this.layoutId = layoutId;
        this.itemBackgroundResId = itemBackgroundResId;
        this.textViewColorResId = textViewColorResId;
        this.isHiddenArrow = isHiddenArrow;
        this.isNeedBackGround = isNeedBackGround;

        inflater = LayoutInflater.from(myContext);
    }

    public PopupIconAdapter(Context context, List<T> list, int itemBackgroundResId, boolean isHiddenArrow , boolean isNeedBackGround) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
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
                // Every bind calls setVisibility on this view, so the inflated layout needs a
                // view_line child.
                holder.lineView = mView.findViewById(R.id.view_line);
                if(textViewColorResId != 0){
                    holder.getTextView().setTextColor(myContext.getResources().getColor(textViewColorResId));
                }

                holder.chooseIcon = mView.findViewById(R.id.ic_choose);
                mView.setTag(holder);

            } else {
                holder = (PopupHolder) mView.getTag();
            }
            T t = getItem(position);


            if (!TextUtils.isEmpty(t.getDisplayColumnName())) {
                holder.getTextView().setText(t.getDisplayColumnName());
            } else {
                holder.getTextView().setText(t.toString());
            }
            // For a three-item list, position 2 hides the divider and positions 0 and 1 show it.
            // Setting both states keeps recycled rows correct.
            if(null != myItems && myItems.size() > 0){
                // 最后一条数据隐藏其底部分割线
                if(position == myItems.size() - 1){
                    holder.lineView.setVisibility(View.GONE);
                }else{
                    holder.lineView.setVisibility(View.VISIBLE);
                }
            }
            // Hides the icon when the item has no image, so a recycled row does not keep the
            // previous picture.
            if(t.getImgResId() != 0){
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(t.getImgResId());
            } else {
                holder.icon.setVisibility(View.GONE);
            }
            // A selected row gets the check mark and blue text. With isNeedBackGround it also gets
            // selectedColor, or the built-in highlight when selectedColor is 0; otherwise its
            // background is white.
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

                holder.getTextView().setTextColor(ContextCompat.getColor(myContext, R.color.common_main_blue));
            } else {
                // The unselected background depends on selectedColor alone. After setColor with a
                // non-zero selectedColor, notSelectedColor is used as given.
                if (selectedColor == 0) {
                    mView.setBackgroundResource(R.color.white);
                } else {
                    mView.setBackgroundResource(notSelectedColor);
                }
                holder.chooseIcon.setVisibility(View.GONE);
                // Both branches set the text colour, so the textViewColorResId applied at
                // inflation is replaced on every bind. Only the per-item colour below overrides
                // these.
                holder.getTextView().setTextColor(myContext.getResources().getColor(R.color.common_txt_deep_gary));
            }

            // Runs after the selection branch, so a non-zero itemBackgroundResId replaces the
            // background of selected and unselected rows alike.
            if(itemBackgroundResId!= 0 ){//默认不传背景
                mView.setBackgroundResource(itemBackgroundResId);
            }
            // Checked after the selection styling, so an item with its own colour keeps it even
            // when selected.
            if(t.getColorResId()!= 0 ){//item自定义文字颜色
                holder.getTextView().setTextColor(myContext.getResources().getColor(t.getColorResId()));
            }
            // Applied last, so hiding wins over the check mark of the selected row.
            if(isHiddenArrow){//隐藏选择图标
                holder.chooseIcon.setVisibility(View.GONE);
            }


            return mView;
        } catch (Exception e) {
            // Any binding exception is printed and rethrown unchecked.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }


    /**
     * Always re-enables the selection background. The two-argument form can select without it.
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

    public int getmSelctItem() {
        return mSelctItem;
    }

    class PopupHolder {
        ImageView icon,chooseIcon;
        TextView textView;
        RelativeLayout rlLayout;
        LinearLayout llLayout;
        View lineView;

        TextView getTextView() {
            return textView;
        }
    }


    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * Only stores the resource ids, without a refresh. They apply from the next bind.
     */
    public void setColor(int selectedColor, int notSelectedColor) {
        this.selectedColor = selectedColor;
        this.notSelectedColor = notSelectedColor;
    }

    public List<T> getList() {
        return myItems;
    }
}
