package com.evrotia.common.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that shows a RecyclePagerAdapter (adapter.RecyclePagerAdapter), whose page views are
 * recycled between pages.
 */
public class RecycleViewPager extends ViewPager {

    public RecycleViewPager(Context context) {
        super(context);
    }

    public RecycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
