/*
 * Contract that ImageLoader forwards to, with one implementation per image library, typed by that
 * library's own ImageConfig subclass. It covers loading into a view, downloading a bitmap through
 * a listener, and cache work: clearing memory and disk caches, evicting or looking up one Uri, and
 * sizing the disk cache.
 */
package com.evrotia.imageloader.base;

import android.content.Context;
import android.net.Uri;

import com.evrotia.imageloader.configs.ImageConfig;
import com.evrotia.imageloader.listener.DownImageListener;

import java.io.File;

/**
 * What ImageLoader forwards to: one implementation per image library.
 */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    void loadImage(Context context, T config);

    void loadImageResource(Context context, int resId);

    void downloadImage(Context context, T config, DownImageListener downImageListener);

    void clearMemoryCaches();

    void evictFromMemoryCache(Uri uri);

    void clearDiskCaches();

    void clearCaches();

    long getDiskCacheSize(Context context);

    boolean isInDiskCache(Context context, Uri uri);

    File getCachedFile(Context context, Uri uri);

    File cacheLocalFile(Uri uri, File file);
}
