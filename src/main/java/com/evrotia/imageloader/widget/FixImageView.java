package com.evrotia.imageloader.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.GenericDraweeView;

/**
 * The Fresco view that ImageLoader loads into: ImageLoaderUtil gives it its hierarchy and
 * controller. Unlike SimpleDraweeView it can be inflated before Fresco is initialized.
 */
public class FixImageView extends GenericDraweeView {

    public FixImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public FixImageView(Context context) {
        super(context);
    }

    public FixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
