/*
 * Builds the Fresco image pipeline configuration once and returns the same object afterwards. It
 * sets an OkHttp network layer, RGB_565 bitmaps, downsampling, a progressive JPEG policy, the
 * memory cache limits and two disk caches under the app's image cache directory. It also wires the
 * system's low-memory callbacks through a trim registry. That trims Fresco's registered caches
 * plus one extra trimmable, which clears all memory caches through ImageLoader. ImageLoader's
 * constructor passes this config to Fresco.initialize.
 */
package com.evrotia.imageloader.configs;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.Log;

import com.evrotia.imageloader.ImageLoader;
import com.evrotia.imageloader.utils.FileUtils;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.logging.FLog;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.OkHttpClient;

/**
 * @method 初始化相关的配置...
 */
public class ImageBaseConfig {
    private static final String MAIN_DISK_CACHE_NAME = "ygzj_image_cache";
    private static final String SMALL_DISK_CACHE_NAME = "ygzj_image_small_cache";
    /**
     * Used only as the small-image cache's normal size limit; the main cache sets no limit and
     * keeps the builder's default.
     */
    private static final int MAIN_DISK_MAX_CACHE_SIZE = 40 * ByteConstants.MB;
    /**
     * Limit for the small-image cache when the device is low on disk space.
     */
    private static final int SMALL_DISK_LOW_SPACE_CACHE_SIZE = (int) (ByteConstants.MB * 35);
    /**
     * Built on the first call and reused. The context from that first call fixes the directory,
     * the ActivityManager and the application whose low-memory signals trim the caches.
     */
    private static ImagePipelineConfig imagePipelineConfig;

    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        if (imagePipelineConfig == null) {
            File directory = FileUtils.getImageCacheDir(context);
            // Both disk caches live under this directory, so it is created first if it is absent.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            Log.i("图片缓存目录===", directory + "---");
            //主要缓存配置
            DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                    .setBaseDirectoryName(MAIN_DISK_CACHE_NAME)//文件夹名
                    .setBaseDirectoryPath(directory)//文件路径
                    .build();

            //小图缓存配置（当图片尺寸小于某个值时，使用该配置进行缓存）
            DiskCacheConfig smallDiskCacheConfig = DiskCacheConfig.newBuilder(context)
                            .setBaseDirectoryPath(directory)
                            .setBaseDirectoryName( SMALL_DISK_CACHE_NAME)
                            .setMaxCacheSize(MAIN_DISK_MAX_CACHE_SIZE)
                            .setMaxCacheSizeOnLowDiskSpace(SMALL_DISK_LOW_SPACE_CACHE_SIZE)
                            .build();

            // Fresco logs at verbose level, and the request listener logs each request's events.
            FLog.setMinimumLoggingLevel(FLog.VERBOSE);

            Set<RequestListener> requestListeners = new HashSet<>();
            requestListeners.add(new RequestLoggingListener());
            // Keeps what registers here (this trimmable and Fresco's own caches) and hands the
            // system's low-memory signals to it.
            final Set<MemoryTrimmable> trimmables = new CopyOnWriteArraySet<>();
            // A copy-on-write set lets trim iterate while caches register or unregister, and it
            // ignores a trimmable added twice.
            MemoryTrimmableRegistry memoryTrimmableRegistry = new MemoryTrimmableRegistry() {
                @Override
                public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
                    trimmables.add(trimmable);
                }

                @Override
                public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
                    trimmables.remove(trimmable);
                }
            };
            // Registered on the application context so the callbacks are not tied to one activity,
            // and only once because the config is built once.
            context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks2() {
                @Override
                public void onTrimMemory(int level) {
                    // With the platform levels, BACKGROUND, MODERATE and COMPLETE (40 and above)
                    // count as background. RUNNING_LOW and RUNNING_CRITICAL (10, 15) fall below
                    // UI_HIDDEN (20) and count as foreground. RUNNING_MODERATE and UI_HIDDEN
                    // itself trigger nothing.
                    if (level >= TRIM_MEMORY_BACKGROUND) {
                        trim(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground);
                    } else if (level >= TRIM_MEMORY_RUNNING_LOW && level < TRIM_MEMORY_UI_HIDDEN) {
                        trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
                    }
                }

                @Override
                public void onLowMemory() {
                    // The older low-memory callback is treated as a foreground signal.
                    trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
                }

                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                }

                private void trim(MemoryTrimType trimType) {
                    for (MemoryTrimmable trimmable : trimmables) {
                        trimmable.trim(trimType);
                    }
                }
            });
            memoryTrimmableRegistry.registerMemoryTrimmable(new MemoryTrimmable() {
                @Override
                public void trim(MemoryTrimType trimType) {
                    final double suggestedTrimRatio = trimType.getSuggestedTrimRatio();
                    Log.i("FrescrimRatio===", suggestedTrimRatio + "---");
                    // Matches by ratio rather than by type, so any trim type that shares one of
                    // these three ratios also clears every memory cache. ImageLoader.init must
                    // have completed first, since getInstance is null before that.
                    if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                            || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                            || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio
                            ) {
                        ImageLoader.getInstance().clearMemoryCaches();
                    }
                }
            });

            // Fresco fetches over an OkHttp client with default settings.
            ImagePipelineConfig.Builder configBuilder = OkHttpImagePipelineConfigFactory.newBuilder(context,
                    new OkHttpClient.Builder().build());
            // RGB_565 keeps 2 bytes per pixel with no alpha, and downsampling lets the decoder
            // shrink images toward their resize options.
            configBuilder
                    .setRequestListeners(requestListeners)
                    .setBitmapsConfig(Bitmap.Config.RGB_565)
                    .setDownsampleEnabled(true)
                    //设置渐进式显示图片
                    .setProgressiveJpegConfig(new ProgressiveJpegConfig() {
                        @Override
                        public int getNextScanNumberToDecode(int scanNumber) {
                            // Decodes every second scan: after scan 1 comes 3, then 5.
                            return scanNumber + 2;
                        }

                        @Override
                        public QualityInfo getQualityInfo(int scanNumber) {
                            // Scans 5 and later count as good enough; the last argument marks no
                            // scan as full quality.
                            boolean isGoodEnough = (scanNumber >= 5);
                            return ImmutableQualityInfo.of(scanNumber, isGoodEnough, false);
                        }
                    })
                    //设置低内存的时候清除内存缓存...
                    .setMemoryTrimmableRegistry(memoryTrimmableRegistry)
                    //设置内存缓存配置
                    .setBitmapMemoryCacheParamsSupplier(new BitmapMemoryCacheParamsSupplier(
                            (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)
                    ))
                    //图片配置
                    .setMainDiskCacheConfig(diskCacheConfig)
                    //设置小图磁盘缓存配置...
                    .setSmallImageDiskCacheConfig(smallDiskCacheConfig);
            // Stored so that later calls skip the whole build.
            imagePipelineConfig = configBuilder.build();
        }
        return imagePipelineConfig;
    }
}
