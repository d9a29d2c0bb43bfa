package com.evrotia.imageloader.constants;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Scale type codes of ImageConfig, as fresco.ImageLoaderUtil maps them; 0 (or any other value)
 * keeps the default.
 */
public class ScaleUtils {
    public static final int FIT_CENTER = 1;
    public static final int CENTER_INSIDE = 2;
    public static final int CENTER_CROP = 3;
    public static final int FIT_XY = 4;

    @IntDef({0, FIT_CENTER, CENTER_INSIDE, CENTER_CROP, FIT_XY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScaleType {
    }
}
