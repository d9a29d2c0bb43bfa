/*
 * Supplies Fresco's bitmap memory cache limits, sized from the device's per-app memory class. Both
 * SDK branches build the same values: the computed size as the total cache size and the
 * eviction-queue size, at most 20 cached entries, and no limit on eviction-queue entries or on the
 * size of a single entry.
 */
package com.evrotia.imageloader.configs;

import android.app.ActivityManager;
import android.os.Build;
import android.util.Log;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * @method 内存缓存策略
 */
public class BitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    private final ActivityManager activityManager;

    @Override
    public MemoryCacheParams get() {
        // Recomputes the limits on each call instead of keeping a copy.
        return this.getMemoryCacheParams();
    }

    public BitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }


    public MemoryCacheParams getMemoryCacheParams() {
        if (Build.VERSION.SDK_INT >= 21) {
            return new MemoryCacheParams(
                    this.computeMemoryCacheSize(),
                    20,
                    this.computeMemoryCacheSize(),
                    Integer.MAX_VALUE,
                    Integer.MAX_VALUE);
        } else {
            return new MemoryCacheParams(this.computeMemoryCacheSize(),
                    20,
                    this.computeMemoryCacheSize(), Integer.MAX_VALUE, Integer.MAX_VALUE);
        }
    }

    /**
     * Compute the memory cache size from the heap size
     */
    private int computeMemoryCacheSize() {
        // The memory class is reported in megabytes, so it is scaled to bytes first.
        final int maxMemory = Math.min(activityManager.getMemoryClass() * ByteConstants.MB, Integer.MAX_VALUE);
        Log.i("Max memory [%d] MB", (maxMemory / ByteConstants.MB) + "---");

        final int memoryCacheSize;
        // Tiers by memory class: 24 MB gives 4 MB, 48 MB gives 6 MB, and 256 MB gives a quarter of
        // itself, 64 MB, on SDK levels from Honeycomb up.
        if (maxMemory < 32 * ByteConstants.MB) {
            memoryCacheSize = 4 * ByteConstants.MB;
        } else if (maxMemory < 64 * ByteConstants.MB) {
            memoryCacheSize = 6 * ByteConstants.MB;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                memoryCacheSize = 8 * ByteConstants.MB;
            } else {
                memoryCacheSize = maxMemory / 4;
            }
        }
        return memoryCacheSize;
    }
}
