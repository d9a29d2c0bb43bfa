/*
 * A PopupWindow that shows up to three linked ListViews of CommonItemVo items (left, right,
 * third), each backed by a PopupAdapter that highlights the entry whose display name matches a
 * preselected string. Every constructor funnels into one of two full constructors, which store the
 * lists, listeners and selected names and then run bindViews, initAdapters and setupWindow in that
 * order. A level is shown and wired only when its click listener is non-null; otherwise its list
 * view is hidden and no adapter is built. Tapping the blank areas dismisses the popup, and the
 * show methods place it by gravity, as a drop-down, or at full height.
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

import cn.finalteam.toolsfinal.DeviceUtils;
import cn.finalteam.toolsfinal.ResourceUtils;

import com.lorsatix.widget.R;
import com.evrotia.common.adapter.popup.PopupAdapter;
import com.evrotia.common.model.CommonItemVo;

import java.util.List;

/**
 * 第一级开启二级,多级窗口
 */
public class CommonListPopup <T extends CommonItemVo, E extends CommonItemVo, S extends CommonItemVo> extends PopupWindow {

    /**
     * Used as an index into layoutIds: 1 picks the upper-right layout and 0 the default layout;
     * index 2, the three-level layout, is passed as a literal by the three-level constructor.
     */
    public static final int MODE_LEFT_AND_RIGHT = 1;
    public static final int MODE_LEFT_ONLY = 0;

    private Context context;

    /**
     * Only a default, since each full constructor overwrites it with layoutIds[layout_mode].
     */
    private int layoutId = R.layout.common_list_popup;

    private View rootView;
    private ListView leftListView;
    private ListView rightListView;
    private TextView cancelView;
    private View emptyView;
    private View contentEmptyView;
    private LinearLayout dataLayout;
    private ListView thirdListView;
    private PopupAdapter leftAdapter;
    private PopupAdapter rightAdapter;
    private PopupAdapter thirdAdapter;

    private List<T> leftItems;
    private List<E> rightItems;
    private List<S> thirdDatas;

    /**
     * Matched against getDisplayColumnName() in initAdapters to decide which row starts
     * highlighted and scrolled to.
     */
    private String leftSelectedItem;
    private String rightSelectedItem;
    private String thirdSelectedItem;

    /**
     * Nullness matters: a null right or third listener hides that list in bindViews and skips its
     * adapter in initAdapters.
     */
    private AdapterView.OnItemClickListener leftItemListener;
    private AdapterView.OnItemClickListener rightItemListener;
    private AdapterView.OnItemClickListener thirdItemListener;

    /**
     * A colour resource id handed to the right adapter; 0 also makes the left adapter unstyled,
     * because isStyled is derived from it being non-zero.
     */
    private int adapterStyle;

    /**
     * Makes initAdapters a one-shot, so adapters are created only on the first call.
     */
    private boolean needsInit = true;

    private LayoutInflater inflater = null;

    private int[] layoutIds = new int[] { R.layout.common_list_popup, R.layout.common_list_popup_upper_right, R.layout.common_third_list_popup};

    /**
     * 左边列表
     * @param layout_mode 布局模式,对应layoutIds的下标,参见常量
     */
    public CommonListPopup(final Context context, int width, int height, int layout_mode, AdapterView.OnItemClickListener leftListener, List<T> leftdata, String leftSelectItem,
                           AdapterView.OnItemClickListener rightListener, List<E> rightdata, String rightSelectItem, int color) {
        try {
            // A layout_mode outside 0..2 throws ArrayIndexOutOfBoundsException, which the catch
            // below swallows, leaving a popup with no content view.
            layoutId = layoutIds[layout_mode];

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            setWidth(width);
            setHeight(height);

            // Inflated without a parent, so the popup size comes from setWidth/setHeight above
            // rather than the root's XML layout params.
            rootView = inflater.inflate(layoutId, null);

            this.context = context;
            this.leftItems = leftdata;
            this.leftSelectedItem = leftSelectItem;
            this.leftItemListener = leftListener;

            this.rightSelectedItem = rightSelectItem;
            this.rightItems = rightdata;

            Log.i("leftSelectItem=====", leftSelectItem + "----" + rightSelectItem);
            Log.i("leftDatas===", leftdata + "");
            Log.i("rightDatas===", rightdata + "");


            this.rightItemListener = rightListener;
            adapterStyle = color;

            // The order matters: bindViews needs the listeners stored above, initAdapters needs
            // the list views found by bindViews, and setupWindow installs rootView; an exception
            // at any step skips the later ones.
            bindViews();
            initAdapters();
            setupWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the two-level constructor, plus the third-level data, listener and selected
     * name.
     */
    public CommonListPopup(final Context context, int width, int height, int layout_mode, AdapterView.OnItemClickListener leftListener, List<T> leftdata, String leftSelectItem,
                           AdapterView.OnItemClickListener rightListener, List<E> rightdata, String rightSelectItem, int color,
                           AdapterView.OnItemClickListener thirdListener, List<S> thirddata, String thirdSelectItem) {
        try {
            layoutId = layoutIds[layout_mode];

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            setWidth(width);
            setHeight(height);

            rootView = inflater.inflate(layoutId, null);


            this.context = context;
            this.leftItems = leftdata;
            this.leftSelectedItem = leftSelectItem;
            this.leftItemListener = leftListener;

            this.rightSelectedItem = rightSelectItem;
            this.rightItems = rightdata;

            Log.i("leftSelectItem=====", leftSelectItem + "----" + rightSelectItem);
            Log.i("leftDatas===", leftdata + "");
            Log.i("rightDatas===", rightdata + "");


            this.rightItemListener = rightListener;
            adapterStyle = color;

            // These must be set before bindViews, or the null third listener there would hide
            // lv_third.
            thirdDatas = thirddata;
            thirdItemListener = thirdListener;
            thirdSelectedItem = thirdSelectItem;

            bindViews();
            initAdapters();
            setupWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置单级占满整个屏幕
     */
    public CommonListPopup(final Context context, AdapterView.OnItemClickListener leftListener, List<T> leftdata, String leftSelectItem) {
        // Full width, content height, and through the width/height overloads the MODE_LEFT_ONLY
        // layout.
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, leftListener, leftdata, leftSelectItem);
    }

    public CommonListPopup(final Context context, int layout_mode, AdapterView.OnItemClickListener leftListener, List<T> leftdata, String leftSelectItem ) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, layout_mode,leftListener, leftdata, leftSelectItem);
    }

    /**
     * 设置单级,可自由定义
     */
    public CommonListPopup(final Context context, int width, int height, AdapterView.OnItemClickListener leftListener, List<T> leftdata, String leftSelectItem) {
        // A null right listener hides the right list, and colour 0 makes the left adapter
        // unstyled.
        this(context, width, height, leftListener, leftdata, leftSelectItem, null, null, null, 0x0);
    }

    public CommonListPopup(final Context context, int width, int height, int layout_mode, AdapterView.OnItemClickListener leftListener, List<T> leftdata, String leftSelectItem) {
        this(context, width, height, layout_mode,leftListener, leftdata, leftSelectItem, null, null, null, 0x0);
    }

    /**
     * 左边列表加右边弹出二级列表,二级的颜色使用默认的配置(R.color.common_popup_cancel_select_bg)
     */
    public CommonListPopup(final Context context, AdapterView.OnItemClickListener leftListener, List<T> leftdata, String leftSelectItem,
                           AdapterView.OnItemClickListener rightListener, List<E> rightdata, String rightSelectItem) {
        // The default colour id is non-zero, so the left adapter is built as styled.
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, leftListener, leftdata, leftSelectItem,
                rightListener, rightdata, rightSelectItem, R.color.common_popup_cancel_select_bg);
    }

    public CommonListPopup(final Context context, int layout_mode, AdapterView.OnItemClickListener leftListener, List<T> leftdata, String leftSelectItem,
                           AdapterView.OnItemClickListener rightListener, List<E> rightdata, String rightSelectItem, int color) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, layout_mode,leftListener, leftdata, leftSelectItem,
                rightListener, rightdata, rightSelectItem, color);
    }

    /**
     * 左边列表加右边弹出二级列表，可自由设置颜色
     */
    public CommonListPopup(final Context context, int width, int height, AdapterView.OnItemClickListener leftListener, List<T> leftdata, String leftSelectItem,
                           AdapterView.OnItemClickListener rightListener, List<E> rightdata, String rightSelectItem, int color) {

        // Without a layout_mode argument the MODE_LEFT_ONLY layout is used even when a right list
        // is supplied.
        this(context, width, height, MODE_LEFT_ONLY, leftListener, leftdata, leftSelectItem,
                rightListener, rightdata, rightSelectItem, color);
    }

    /**
     * 三级列表,使用三级布局
     */
    public CommonListPopup(final Context context, AdapterView.OnItemClickListener leftListener, List<T> leftdata, String leftSelectItem,
                           AdapterView.OnItemClickListener rightListener, List<E> rightdata, String rightSelectItem, int color,
                           AdapterView.OnItemClickListener thirdListener, List<S> thirddata, String thirdSelectItem) {

        // The literal 2 selects the three-level layout in layoutIds.
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2, leftListener, leftdata, leftSelectItem,
                rightListener, rightdata, rightSelectItem, color, thirdListener, thirddata, thirdSelectItem);
    }

    private void bindViews() {
        try {

            // lv_left and lv_right are dereferenced below without null checks, so every layout in
            // layoutIds must contain both; the other views are null-checked and may be absent.
            this.leftListView = rootView.findViewById(R.id.lv_left);
            rightListView = rootView.findViewById(R.id.lv_right);
            //三级列表
            thirdListView =rootView.findViewById(R.id.lv_third);

            dataLayout = rootView.findViewById(R.id.llData);
            cancelView = rootView.findViewById(R.id.tv_cancel);

            //空白层
            emptyView = rootView.findViewById(R.id.view_empty);
            contentEmptyView = rootView.findViewById(R.id.view_content_empty);

            leftListView.setOnItemClickListener(leftItemListener);

            if(rightItemListener == null){
                rightListView.setVisibility(View.GONE);
            }else{
                rightListView.setOnItemClickListener(rightItemListener);
            }

            //三级列表
            if(thirdItemListener ==null){
                // The null check lets layouts without lv_third be used.
                if(thirdListView !=null)   thirdListView.setVisibility(View.GONE);
            }else{
                // Not null-checked: a third listener with a layout lacking lv_third throws here,
                // and the catch then skips the dismiss listeners below.
                thirdListView.setOnItemClickListener(thirdItemListener);
            }

            // Both blank areas close the popup on click.
            if (emptyView != null) {
                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
            //内容空白处点击监听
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
     * 设置左边列表的默认选中项
     * @param selectItem
     */
    public void selectLeftItem(String selectItem){
        // Unlike initAdapters, this matches on toString() rather than getDisplayColumnName(); only
        // the first match is selected, and with no match the current selection stays. It relies on
        // leftAdapter having been built by the constructor.
        for(int i = 0; i < leftItems.size(); i++){
            if(TextUtils.equals(leftItems.get(i).toString(), selectItem)){
                leftAdapter.setmSelctItem(i,false);
                leftAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void initAdapters() {
        try {
            Log.i("initData2===", needsInit + "---" + adapterStyle);
            // needsInit is cleared first, so even a failed run is not retried.
            if(needsInit) {
                needsInit = false;

                    // Single-level constructors pass a null right listener and colour 0, so both
                    // flags end up false there.
                    boolean hasRight = rightItemListener != null;
                    boolean isStyled = adapterStyle != 0x0;

                    //左边列表使用指定的adapter
                    leftAdapter = new PopupAdapter(context, leftItems, hasRight, isStyled);
                    leftAdapter.setColor(R.color.list_bg_selected,R.color.white);

                // Picks the first left item whose display name equals leftSelectedItem; with no
                // match the adapter's own default selection is scrolled to below. A null display
                // name throws and is swallowed by the catch.
                for (int i = 0; i < leftItems.size(); i++) {
                    if (leftItems.get(i).getDisplayColumnName().equals(leftSelectedItem)) {
                        leftAdapter.setmSelctItem(i,false);
                        break;
                    }
                }
                leftListView.setAdapter(leftAdapter);
                //滚动到项
                leftListView.setSelection(leftAdapter.getmSelctItem());

                //设置了二级列表的监听器，则使用默认的adapter
                if (rightItemListener != null) {
                    // The right adapter starts on the flat rightItems list; the loop at 318 may
                    // swap in a left item's sublist instead.
                    rightAdapter = new PopupAdapter(context, rightItems, R.layout.common_list_popup_item, adapterStyle, R.color.common_popup_list_view_right_txt_color,
                            true, true);
                    rightAdapter.setColor(R.color.list_bg_selected,R.color.second_list_bg);
                    // There is no break here, so with duplicate names the last match wins: names
                    // matching at rows 1 and 4 leave row 4 selected.
                    for (int i = 0; i < rightItems.size(); i++) {
                        if(rightItems.get(i).getDisplayColumnName().equals(rightSelectedItem)){
                            rightAdapter.setmSelctItem(i);
                        }
                    }
                    rightListView.setAdapter(rightAdapter);
                    rightListView.setSelection(rightAdapter.getmSelctItem());

                    //右边的列表默认显示左边选中的二级列表
                    for(int i = 0; i < leftItems.size(); i++) {
                        CommonItemVo itemVo = leftItems.get(i);
                        if (itemVo != null && itemVo.getSubList() != null && itemVo.getSubList().size() > 0) {
                            List subList = itemVo.getSubList();
                            for(int j = 0; j < subList.size();j++ ) {
                                if(((CommonItemVo)subList.get(j)).getDisplayColumnName().equals(rightSelectedItem)){
                                    getLeftAdapter().setmSelctItem(i);
                                    getRightAdapter().setList(subList);
                                    getRightAdapter().setmSelctItem(j);
                                    break;
                                }
                            }
                        }
                    }
                }

                //设置了三级列表的监听器，则使用默认的adapter
                if (thirdItemListener != null) {
                    // Built with fixed true/true flags, independent of adapterStyle.
                    thirdAdapter = new PopupAdapter(context,thirdDatas,true,true);
                    thirdAdapter.setColor(R.color.list_bg_selected,R.color.third_list_bg);
                    // As on the right, there is no break, so the last matching row is selected.
                    for (int i = 0; i < thirdDatas.size(); i++) {
                        if(thirdDatas.get(i).getDisplayColumnName().equals(thirdSelectedItem)){
                            thirdAdapter.setmSelctItem(i);
                        }
                    }
                    thirdListView.setAdapter(thirdAdapter);
                    thirdListView.setSelection(thirdAdapter.getmSelctItem());

                    //三级列表默认显示二级选中项的子列表
                    for(int i = 0; i < rightItems.size(); i++) {
                        CommonItemVo itemVo = rightItems.get(i);
                        if (itemVo != null && itemVo.getSubList() != null && itemVo.getSubList().size() > 0) {
                            List subList = itemVo.getSubList();
                            for(int j = 0; j < subList.size();j++ ) {
                                if(((CommonItemVo)subList.get(j)).getDisplayColumnName().equals(thirdSelectedItem)){
                                    getThirdAdapter().setList(subList);
                                    getThirdAdapter().setmSelctItem(j);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Uses the value DeviceUtils.a returns for 200.0F as top padding of llData; nothing happens
     * when the layout has no llData.
     */
    public void applyTopPadding() {
        if(dataLayout!=null)
            dataLayout.setPadding(0,DeviceUtils.a(context,200.0F),0,0);
    }

    /**
     * Any exception here is swallowed silently, unlike the other try blocks, which print a stack
     * trace.
     */
    private void setupWindow() {
        try {
            //设置布局窗口
            setContentView(rootView);
            //设置背景
            setBackgroundDrawable(new BitmapDrawable());
            //点击外部消失
            setOutsideTouchable(true);
            // On API 19 and up the popup is made non-focusable, so the window underneath keeps
            // focus and key input; older versions let the popup take focus.
            if (Build.VERSION.SDK_INT >= 19) {
                Log.i("上面===", "来了");
                setFocusable(false);
            } else {
                setFocusable(true);
            }
            //弹窗可接收触摸事件
            setTouchable(true);
            // Lets the window resize when the soft keyboard shows.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        } catch (Exception e) {

        }
    }


    public void showAtBottom(View v) {
        showAtGravity(v, Gravity.BOTTOM);
    }

    /**
     * Exceptions from showAtLocation, for example when the anchor is not attached to a window, are
     * printed and the popup stays hidden.
     */
    public void showAtGravity(View v, int gravity) {
        try {
            showAtLocation(v, gravity, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On HUAWEI devices running API 24, the popup is placed on the decor view just under the
     * anchor instead of using showAsDropDown, and yOffset is ignored. For an anchor at window y
     * 300 with height 120, the popup's top lands at 420. This path casts context to Activity.
     */
    public void showDropDown(View v, int yOffset) {
        if (TextUtils.equals(Build.MANUFACTURER, "HUAWEI") &&
                Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int arr[] = new int[2];
            v.getLocationInWindow(arr);
            showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, arr[1] + v.getHeight());
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                Log.i("上面===", "来了");
                // The four-argument showAsDropDown with a gravity exists only from API 19, hence
                // the fallback below.
                showAsDropDown(v, 0, yOffset, Gravity.START);
            } else {
                showAsDropDown(v, 0, yOffset);
            }
        }
    }

    public void showDropDown(View v) {
        showDropDown(v, 0);
    }

    /**
     * Below API 24 this is a plain drop-down that ignores topOffset. Otherwise the height becomes
     * the value ResourceUtils.b returns minus topOffset, so 1920 and 200 give 1720, and the popup
     * is pinned top-left 200 down. That height stays set for later shows.
     */
    public void showFullHeight(View v, int topOffset) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            showAsDropDown(v, 0, 0);
        } else {
            setHeight(ResourceUtils.b(context) - topOffset);
            showAtLocation(v, Gravity.LEFT | Gravity.TOP, 0, topOffset);
        }
    }

    /**
     * Returns null if initAdapters failed before building the left adapter.
     */
    public PopupAdapter getLeftAdapter(){
        return leftAdapter;
    }

    public ListView getLeftListView() {
        return leftListView;
    }

    /**
     * Null when no right listener was given, since the adapter is then never built; the same holds
     * for the third adapter.
     */
    public PopupAdapter getRightAdapter() {
        return rightAdapter;
    }

    public ListView getRightListView() {
        return rightListView;
    }

    public PopupAdapter getThirdAdapter() {
        return thirdAdapter;
    }

    public ListView getThirdListView() {
        return thirdListView;
    }

    /**
     * Safe to call only after construction succeeded, because rightListView is set by bindViews.
     */
    public void setRightBackground(int resId){
        rightListView.setBackgroundResource(resId);
    }
}
