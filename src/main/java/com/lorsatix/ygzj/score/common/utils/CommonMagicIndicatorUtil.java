/*
 * Connects a MagicIndicator tab bar to a ViewPager. A CommonNavigator adapter builds one custom
 * title view per title, a rounded line indicator, and 15dp dividers between the tabs. Clicking a
 * title moves the pager, and a page-change listener passes the selected position to a
 * FragmentContainerHelper that animates the indicator. Page 0 is selected before the adapter is
 * returned. The four-argument overload uses adjust mode, where tabs share the width equally.
 */
package com.lorsatix.ygzj.score.common.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.DeviceUtils;

import com.lorsatix.ygzj.score.R;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * CommonMagitIndicatorUitl 封装类
 *
 */
public class CommonMagicIndicatorUtil {

    /**
     * 抽出 CommonMagitIndicatorUtil 封装者类
     *
     * @param context        上下文
     * @param magicIndicator CommonMagitIndicatorUtil 控件
     * @param vp             vp 控件
     * @param titles         标题
     * @param adjustMode     控制切换adjust_mode   true ,false
     * @return
     */
    public static CommonNavigatorAdapter setupIndicator(Context context, MagicIndicator magicIndicator, ViewPager vp, String[] titles, boolean adjustMode) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(adjustMode); // 设置是否平分tab
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count equals titles.length, so a null array throws when the navigator
                // asks for the count.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // load custom layout
                View customLayout = LayoutInflater.from(context).inflate(R.layout.view_custom_title, null);
                final TextView titleText = customLayout.findViewById(R.id.tv_title);
                // 设置是否平分tab
                if (adjustMode) {
                    titleText.setPadding(0, 0, 0, 0);
                } else {
                    // In scrolling mode each title gets equal left and right padding computed from
                    // 16 by DeviceUtils.a. In adjust mode the padding is zero.
                    titleText.setPadding(DeviceUtils.a(context, 16), 0, DeviceUtils.a(context, 16), 0);
                }
                // The separator line is hidden on the first tab only, so lines sit between tabs.
                // With three titles, for example, tabs 1 and 2 show it.
                customLayout.findViewById(R.id.view_line).setVisibility(index == 0 ? View.GONE : View.VISIBLE);
                // Only the "\r\n" pair is removed, so "A\r\nB" shows as "AB" while a lone "\n"
                // still breaks the line.
                titleText.setText(titles[index].replace("\r\n", ""));
                titleText.setTextSize(15f);
                commonPagerTitleView.setContentView(customLayout);

                // Selection only recolours the title text: main blue when selected and the common
                // text colour when deselected. The leave and enter callbacks fired during swipes
                // do nothing.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(ContextCompat.getColor(context, R.color.common_main_blue));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(ContextCompat.getColor(context, R.color.common_txt_color));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });

                // A click only selects the matching page. The pager listener registered below then
                // moves the indicator.
                commonPagerTitleView.setOnClickListener(v -> {
                    vp.setCurrentItem(index);
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws a line of the fixed 15dp width instead of following the title
                // width. The line is 3dp high with a 3dp corner radius.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(ContextCompat.getColor(context, R.color.common_main_blue));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        // 间距属性\
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between titles, not at the ends. The ColorDrawable has no colour set,
        // so only its 15dp intrinsic width shows, as a gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(context, 15);
            }
        });
        // The helper attached to the indicator animates each move over 300 ms with an overshoot
        // interpolator of tension 2.0.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        // On each selected page the helper moves the indicator first, then b() is called on the
        // adapter.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
                commonNavigatorAdapter.b();
            }
        });
        // Page 0 is selected once up front so the indicator has a position before any swipe,
        // whatever the pager's current item is.
        fragmentContainerHelper.handlePageSelected(0);
        commonNavigatorAdapter.b();
        // The returned instance is the same adapter that is set on the navigator and called from
        // the page listener.
        return commonNavigatorAdapter;
    }

    /***
     * 抽出 CommonMagitIndicatorUtil Adjust_mode =true
     * @param context
     * @param magicIndicator CommonMagitIndicatorUtil 控件
     * @param vp             vp 控件
     * @param titles
     * @return
     */
    public static CommonNavigatorAdapter setupIndicator(Context context, MagicIndicator magicIndicator, ViewPager vp, String[] titles) {
        // Same setup with adjust mode on, so the tabs split the width equally and titles get no
        // side padding.
        return setupIndicator(context, magicIndicator, vp, titles, true);
    }
}
