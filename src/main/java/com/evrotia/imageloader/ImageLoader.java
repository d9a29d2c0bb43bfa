/*
 * Gives the app one place to load, download and cache images. init starts Fresco with the shared
 * pipeline configuration and creates the single instance. After that, each call goes to the
 * current strategy, which is a Fresco one unless setStrategy replaces it. getInstance returns null
 * until init has run. Pause and resume go straight to Fresco's pipeline. A static map counts
 * attempts per URL so that shouldRetry can stop after three.
 */
package com.evrotia.imageloader;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.evrotia.imageloader.base.BaseImageLoaderStrategy;
import com.evrotia.imageloader.configs.ImageBaseConfig;
import com.evrotia.imageloader.configs.ImageConfig;
import com.evrotia.imageloader.fresco.FrescoImageLoaderStrategy;
import com.evrotia.imageloader.listener.DownImageListener;
import com.evrotia.imageloader.widget.FixImageView;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class ImageLoader {
    private BaseImageLoaderStrategy strategy;
    /**
     * Static and shared by every instance; init replaces it, and getRetryCounts creates it if it
     * is still null.
     */
    private static Map<String, Integer> retryCounts;



    private static ImageLoader instance = null;

    public static ImageLoader getInstance() {
        return instance;
    }


    public Map<String, Integer> getRetryCounts() {
        if (retryCounts == null) {
            retryCounts = new HashMap<>();
        }
        return retryCounts;
    }


    /**
     * 动态初始化...
     *
     * @param context 上下文....
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                // Checked again under the lock, so two threads racing past the first check still
                // create one instance and start Fresco once.
                if (instance == null) {
                    retryCounts = new HashMap<>();
                    instance = new ImageLoader(context);
                }
            }
        }
    }

    public ImageLoader(Context context) {

        // Fresco must be initialised before the strategy's pipeline and cache calls can work, so
        // this runs first.
        Fresco.initialize(context, ImageBaseConfig.getImagePipelineConfig(context));
        strategy = new FrescoImageLoaderStrategy();
    }

    /**
     * 图片加载
     *
     * @param context 上下文....
     * @param config  加载图片目标跟配置配置信息...
     */
    public <T extends ImageConfig> void loadImage(final Context context, T config) {
        strategy.loadImage(context, config);
    }

    /**
     * 图片加载
     *
     * @param context 上下文....
     * @param resId   图片资源id...
     */
    public <T extends ImageConfig> void loadImageResource(final Context context, int resId) {
        strategy.loadImageResource(context, resId);
    }

    /**
     * 下载图片
     */
    public <T extends ImageConfig> void downloadImage(final Context context, T config, DownImageListener downImageListener) {
        strategy.downloadImage(context, config, downImageListener);
    }

    public <T extends ImageConfig> void attachView(FixImageView imageView) {
    }

    /**
     * Pauses all image requests
     */
    public void pauseRequests() {
        // Calls Fresco directly rather than the strategy, so it acts on Fresco's pipeline even
        // after setStrategy swaps in another strategy.
        Fresco.getImagePipeline().pause();
    }

    /**
     * Resumes all image requests
     */
    public void resumeRequests() {
        Fresco.getImagePipeline().resume();
    }


    /**
     * 图片是否存在缓存
     */
    public boolean isInDiskCache(Context context, Uri mUri) {
        return strategy.isInDiskCache(context, mUri);
    }

    /**
     * 获取 文件缓存路径...
     */
    public File getCachedFile(Context context, Uri mUri) {
        return strategy.getCachedFile(context, mUri);
    }


    /**
     * 替换文件缓存路径...
     */

    public File cacheLocalFile(Uri uri, File file) {
        return strategy.cacheLocalFile(uri, file);
    }


    /**
     * 清空所有的缓存...
     */
    public void clearCaches() {
        strategy.clearCaches();
    }

    /**
     * Clears the memory cache used by the Pipeline
     */
    public void clearMemoryCaches() {
        strategy.clearMemoryCaches();
    }

    /**
     * Evicts the bitmap specified by the uri from the memory cache
     *
     * @param uri
     */
    public void evictFromMemoryCache(Uri uri) {
        strategy.evictFromMemoryCache(uri);
    }


    /**
     * 返回磁盘缓存大小...
     */
    public long getDiskCacheSize(Context context) {

        return strategy.getDiskCacheSize(context);
    }


    /**
     * 模式相关切换...
     *
     * @param strategy 初始化对象传递...
     */
    public void setStrategy(BaseImageLoaderStrategy strategy) {
        // Every later forwarded call goes to the new strategy; nothing here checks for null.
        this.strategy = strategy;
    }


    /**
     * 增加重试次数...
     */
    public int incrementRetryCount(String url) {
        // A URL not yet in the map counts from 0, so its first call returns 1.
        Integer currentCount = getRetryCounts().get(url);
        if (currentCount == null) {
            currentCount = 0;
        }
        currentCount += 1;
        getRetryCounts().put(url, currentCount);
        return currentCount;
    }


    public boolean shouldRetry(String url) {
        final int maxRetries = 3;
        // Counts this attempt before comparing, so calls one to three return true and the fourth
        // and every later call return false. The count keeps rising and is never reset here.
        if (maxRetries < incrementRetryCount(url)) {
            Log.i("重试加载图片===", "超过次数，放弃加载");
            return false;
        }
        return true;
    }

}
