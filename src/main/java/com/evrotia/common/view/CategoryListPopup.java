/*
 * Builds a popup window from a layout that holds a left list and an optional right list, filled
 * from two item lists with one preselected name each. The constructor stores its arguments and
 * then builds the popup in three private steps: view lookup, adapter setup with selection by
 * display name, and window settings. Callers show it with one of the show methods and can reach
 * the adapters and list views through the getters. The right side is present only when a right
 * click listener is given.
 */
package com.evrotia.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorsatix.widget.R;
import com.evrotia.common.adapter.popup.CategoryPopupAdapter;
import com.evrotia.common.model.CommonItemVo;

import java.util.List;

/**
 * 类名：CategoryListPopup
 * <p>
 * 描述：两个列表组成的popup(两级联动多用)
 */
public class CategoryListPopup<T extends CommonItemVo, E extends CommonItemVo> extends PopupWindow {
    private Context context;
    private int screenHeight;
    private View contentView;
    private LinearLayout contentLayout;
    /**
     * The inflated layout is the whole content; lv_left and lv_right are used without null checks,
     * while view_empty and view_content_empty may be absent.
     */
    private int popupLayoutId = R.layout.common_category_list_popup;
    private ListView leftListView;
    private ListView rightListView;
    private TextView cancelButton;
    private View emptyView;
    private View contentEmptyView;

    private CategoryPopupAdapter leftAdapter;
    private CategoryPopupAdapter rightAdapter;

    private List<T> leftItems;
    private List<E> rightItems;

    private String leftSelected;
    private String rightSelected;
    private AdapterView.OnItemClickListener leftClickListener;
    private AdapterView.OnItemClickListener rightClickListener;
    private int cancelBackground;
    /**
     * Makes initAdapters run its body at most once for each popup.
     */
    private boolean needsInit = true;
    private LayoutInflater inflater = null;

    public CategoryListPopup(Context context, int screenHeight,
                             AdapterView.OnItemClickListener leftClickListener, List<T> leftItems, String leftSelectName,
                             AdapterView.OnItemClickListener rightClickListener, List<E> rightItems, String rightSelectName) {
        // Defaults are full width, wrap-content height and the default cancel background colour.
        this(context, screenHeight, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                leftClickListener, leftItems, leftSelectName, rightClickListener, rightItems, rightSelectName,
                R.color.common_popup_cancel_select_bg);
    }


    public CategoryListPopup(Context context, int screenHeight, int width, int height,
                             AdapterView.OnItemClickListener leftClickListener, List<T> leftItems, String leftSelectName,
                             AdapterView.OnItemClickListener rightClickListener, List<E> rightItems, String rightSelectName,
                             int cancelBackground) {

        // Any exception stops construction at that point and is only printed, which can leave the
        // popup without views, adapters or its content view.
        try {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //设置popup的大小
            setWidth(width);
            setHeight(height);
            contentView = inflater.inflate(popupLayoutId, null);
            this.context = context;
            this.screenHeight = screenHeight;
            this.leftItems = leftItems;
            this.leftSelected = leftSelectName;
            this.leftClickListener = leftClickListener;

            this.rightSelected = rightSelectName;
            this.rightItems = rightItems;

            Log.i("leftSelectItem=====", leftSelectName + "----" + rightSelectName);
            Log.i("leftDatas===", leftItems + "");
            Log.i("rightDatas===", rightItems + "");

            this.rightClickListener = rightClickListener;
            this.cancelBackground = cancelBackground;

            // The order is required: initViews uses the stored listeners and screenHeight,
            // initAdapters fills the list views that initViews found, and setupPopupWindow
            // installs contentView last.
            initViews();
            initAdapters();
            setupPopupWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        try {
            contentLayout = contentView.findViewById(R.id.ll_layout);
            leftListView = contentView.findViewById(R.id.lv_left);
            rightListView = contentView.findViewById(R.id.lv_right);
            cancelButton = contentView.findViewById(R.id.tv_cancel);
            emptyView = contentView.findViewById(R.id.view_empty);
            contentEmptyView = contentView.findViewById(R.id.view_content_empty);

            leftListView.setOnItemClickListener(leftClickListener);
            // Without a right listener the right list is hidden, and initAdapters then creates no
            // right adapter.
            if (rightClickListener == null) {
                rightListView.setVisibility(View.GONE);
            } else {
                rightListView.setOnItemClickListener(rightClickListener);
            }
            // A zero screenHeight keeps the layout's own height; otherwise the height is 60% of
            // it, e.g. 1920 gives 1152. The cast needs ll_layout's parent to be a LinearLayout, or
            // the catch below ends initViews here.
            if (screenHeight != 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
                params.height = (int) (screenHeight * 0.6);
                contentLayout.setLayoutParams(params);
            }


            // Taps on the optional empty areas close the popup.
            if (emptyView != null) {
                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            if (contentEmptyView != null) {
                contentEmptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Matches on toString(), while initAdapters matches on the display name; the first match is
     * selected and an unknown name changes nothing. leftAdapter must exist, so this works only
     * after construction succeeded.
     */
    public void selectLeftItem(String name) {
        for (int i = 0; i < leftItems.size(); i++) {
            if (TextUtils.equals(leftItems.get(i).toString(), name)) {
                leftAdapter.setmSelctItem(i, false);
                leftAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void initAdapters() {
        try {
            Log.i("initData2===", needsInit + "---" + cancelBackground);
            if (needsInit) {
                needsInit = false;
                leftAdapter = new CategoryPopupAdapter<>(context, leftItems, false);
                leftAdapter.setBackColor(R.color.all_activity_bg, R.color.white);
                //当前左边选中的item 所在position
                for (int i = 0; i < leftItems.size(); i++) {
                    // A null display name throws here, and the catch then skips the rest, the
                    // right adapter included; a null leftSelected just matches nothing.
                    if (leftItems.get(i).getDisplayColumnName().equals(leftSelected)) {
                        leftAdapter.setmSelctItem(i);
                        break;
                    }
                }
                leftListView.setAdapter(leftAdapter);
                leftListView.setSelection(leftAdapter.getmSelctItem());

                if (rightClickListener != null) {
                    rightAdapter = new CategoryPopupAdapter<>(context, rightItems, true);
                    rightAdapter.setBackColor(R.color.white, R.color.white);
                    //当前右边选中的item 所在position
                    for (int i = 0; i < rightItems.size(); i++) {
                        // There is no break, so when several right items share the name the last
                        // one is selected.
                        if (rightItems.get(i).getDisplayColumnName().equals(rightSelected)) {
                            rightAdapter.setmSelctItem(i);
                        }
                    }
                    rightListView.setAdapter(rightAdapter);
                    // The lists are scrolled before the sync loop below, so a selection that this
                    // loop moves is not scrolled to.
                    rightListView.setSelection(rightAdapter.getmSelctItem());
                    //右边选中项在某个左边项的子列表中时，同步选中左右两边
                    for (int i = 0; i < leftItems.size(); i++) {
                        T left = leftItems.get(i);
                        // Each left item whose sub-list holds rightSelected overrides the one
                        // before, and only the inner loop breaks, so the last such item wins.
                        // Example: left [A{a1,a2}, B{b1}] with rightSelected b1 selects left 1,
                        // sets the right list to [b1] and selects 0.
                        if (left != null && left.getSubList() != null && left.getSubList().size() > 0) {
                            // Unchecked cast: the sub-list's elements are taken to be E and handed
                            // to the right adapter.
                            List<E> subList = (List<E>) left.getSubList();
                            for (int j = 0; j < subList.size(); j++) {
                                if (subList.get(j).getDisplayColumnName().equals(rightSelected)) {
                                    //左
                                    getLeftAdapter().setmSelctItem(i);
                                    //右
                                    getRightAdapter().setList(subList);
                                    getRightAdapter().setmSelctItem(j);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupPopupWindow() {
        setContentView(contentView);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // From API 19 the popup is not focusable, so the window underneath keeps input focus;
        // below 19 the popup takes focus.
        if (Build.VERSION.SDK_INT >= 19) {
            Log.i("上面===", "来了");
            this.setFocusable(false);
        } else {
            this.setFocusable(true);
        }
        this.setTouchable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void showAtBottom(View parent) {

        showAtGravity(parent, Gravity.BOTTOM);
    }

    public void showDropDown(View anchor) {

        //华为 Android 7.0 单独计算显示位置
        if (TextUtils.equals(Build.MANUFACTURER, "HUAWEI") && Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            return;
        }

        if (Build.VERSION.SDK_INT >= 19) {
            Log.i("上面===", "来了");
            // The showAsDropDown overload that takes a gravity exists from API 19, hence the
            // version check.
            showAsDropDown(anchor, 0, 0, Gravity.START);
        } else {
            showAsDropDown(anchor, 0, 0);
        }
    }

    public void showAtOffsetY(View parent, int offsetY) {
        // Below API 24 offsetY is ignored and the popup drops below parent; from API 24 it is
        // placed at x 0 and y offsetY in parent's window.
        if (Build.VERSION.SDK_INT < 24) {
            showAsDropDown(parent, 0, 0);
        } else {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, offsetY);
        }
    }

    public void showAtGravity(View parent, int gravity) {
        try {
            // Failures are printed here and are not thrown to the caller.
            showAtLocation(parent, gravity, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CategoryPopupAdapter getLeftAdapter() {
        return leftAdapter;
    }

    public ListView getLeftListView() {
        return leftListView;
    }

    /**
     * Null when no right click listener was given, and also when construction stopped early.
     */
    public CategoryPopupAdapter getRightAdapter() {
        return rightAdapter;
    }

    public ListView getRightListView() {
        return rightListView;
    }

    /**
     * Uses rightListView directly, so construction must have found it; drawableId is a resource
     * id.
     */
    public void setRightListBackground(int drawableId) {
        rightListView.setBackgroundResource(drawableId);
    }
}
