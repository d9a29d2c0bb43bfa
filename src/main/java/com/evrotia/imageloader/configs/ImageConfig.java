/*
 * Holds one image request's options. This class has only getters and protected fields, so only
 * subclasses or code in the same package write the values. Every field starts at zero, null or
 * false except autoRotateEnabled, which starts true. Some fields are exposed under two names:
 * getBackupUrl reads localFileUrl, getLowResUrl and getThumbUrl both read thumbUrl, and
 * getTargetView and getImageView both read targetView.
 */
package com.evrotia.imageloader.configs;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.evrotia.imageloader.constants.ScaleUtils;
import com.evrotia.imageloader.listener.ImageLoaderListener;
import com.evrotia.imageloader.widget.FixImageView;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * What to load and how to show it. Subclasses (fresco.ImageLoaderConfig) fill the fields. The
 * local file url is the fallback when url is empty, and the thumbnail url is the low-resolution
 * image shown until the full one arrives.
 */
public class ImageConfig {
    protected String url;
    protected String thumbUrl;
    protected String localFileUrl;
    protected int resId;
    protected FixImageView targetView;
    protected int placeholderResId;
    /**
     * Kept alongside placeholderResId; this class does not decide which of the two is used.
     */
    protected Drawable placeholderDrawable;
    protected int failureResId;
    /**
     * circle and the radius fields are independent values; nothing here chooses between them.
     */
    protected boolean circle;
    protected float cornerRadius;
    protected float cornersRadiusX;
    protected float cornersRadiusY;
    /**
     * Width and height are plain ints with no unit or range checked here.
     */
    protected int width;
    protected int height;
    protected ImageLoaderListener listener;
    /**
     * The IntDef has source retention, so only lint checks that values are 0 or a ScaleUtils
     * constant; any int compiles at runtime.
     */
    @ScaleUtils.ScaleType
    protected int actualScaleType;
    @ScaleUtils.ScaleType
    protected int placeholderScaleType;
    @ScaleUtils.ScaleType
    protected int failureScaleType;
    /**
     * The size has its own flag; isResize reports resizeEnabled, not whether resizeSize is set.
     */
    protected Point resizeSize;
    protected boolean resizeEnabled;
    protected BasePostprocessor postprocessor;
    /**
     * The only option that defaults to on, so a subclass must set it to false to turn it off.
     */
    protected boolean autoRotateEnabled = true;
    protected boolean autoPlayAnimations;
    protected boolean tapToRetryEnabled;

    public String getUrl() {
        return url;
    }

    /**
     * The backup URL is the local file URL under another name.
     */
    public String getBackupUrl() {
        return localFileUrl;
    }

    public String getLowResUrl() {
        return thumbUrl;
    }

    /**
     * Returns the same field as getLowResUrl.
     */
    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getResId() {
        return resId;
    }

    public FixImageView getTargetView() {
        return targetView;
    }

    /**
     * Returns the same view as getTargetView.
     */
    public FixImageView getImageView() {
        return targetView;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public boolean isCircle() {
        return circle;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public float getCornersRadiusX() {
        return cornersRadiusX;
    }

    public float getCornersRadiusY() {
        return cornersRadiusY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ImageLoaderListener getLoadListener() {
        return listener;
    }

    public int getActualScaleType() {
        return actualScaleType;
    }

    public int getPlaceholderScaleType() {
        return placeholderScaleType;
    }

    public int getFailureScaleType() {
        return failureScaleType;
    }

    /**
     * Reads resizeEnabled, as set by the subclass.
     */
    public boolean isResize() {
        return resizeEnabled;
    }

    public Point getResizeSize() {
        return resizeSize;
    }

    public BasePostprocessor getPostprocessor() {
        return postprocessor;
    }

    public boolean isAutoRotateEnabled() {
        return autoRotateEnabled;
    }

    public boolean isAutoPlayAnimations() {
        return autoPlayAnimations;
    }

    public boolean isTapToRetryEnabled() {
        return tapToRetryEnabled;
    }
}
