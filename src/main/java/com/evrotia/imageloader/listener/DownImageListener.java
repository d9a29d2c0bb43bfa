package com.evrotia.imageloader.listener;

import android.graphics.Bitmap;

/**
 * Result of ImageLoader.downloadImage. Both calls may come on a background thread.
 */
public interface DownImageListener {

    /** The bitmap is only valid during this call; copy it to keep it. */
    void onSuccess(Bitmap bitmap);

    void onFailure();
}
