package com.evrotia.imageloader.listener;

import com.evrotia.imageloader.model.ImageInfo;

/**
 * Result of loading an image into its view.
 */
public interface ImageLoaderListener {

    void onSuccess(ImageInfo info);

    void onFailure();
}
