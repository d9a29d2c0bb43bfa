package com.evrotia.imageloader.utils;

import android.content.Context;

import java.io.File;

/**
 * Files of the image loader.
 */
public class FileUtils {

    /**
     * Parent directory of the image disk caches: "images" in the external cache directory, or in
     * the internal one when no external storage is mounted.
     */
    public static File getImageCacheDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        return new File(base, "images");
    }
}
