/*
 * Fresco implementation of the loader strategy used by ImageLoader. Loading and downloading go
 * through ImageLoaderUtil with an ImageLoaderConfig, while cache work calls Fresco's pipeline or
 * its main file cache directly. Disk lookups turn a URI into an encoded cache key. cacheLocalFile
 * copies a local file into the main cache under the key for its URI, so that isInDiskCache and
 * getCachedFile can then find it.
 */
package com.evrotia.imageloader.fresco;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.evrotia.imageloader.base.BaseImageLoaderStrategy;
import com.evrotia.imageloader.listener.DownImageListener;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.WriterCallback;
import com.facebook.cache.disk.FileCache;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * @method FrescoImageLoaderStrategy实现类
 */
public class FrescoImageLoaderStrategy implements BaseImageLoaderStrategy<ImageLoaderConfig> {

    @Override
    public void loadImage(Context context, ImageLoaderConfig config) {
        try {
            // A missing config or view is skipped silently, and any exception during loading is
            // logged instead of reaching the caller.
            if (config == null || config.getImageView()==null) {
                return;
            } else {
                ImageLoaderUtil.loadImage(context, config);
            }
        }catch (Exception e){
            Log.e("loadImage1===",e+"---");
        }
    }

    @Override
    public void loadImageResource(Context context, int resId) {
        try {
            // Builds a config that holds only the resource id, with no image view set here.
            ImageLoaderUtil.loadImage(context, ImageLoaderConfig.builder().setResId(resId).build());
        }catch (Exception e){
            Log.e("loadImage2===",e+"---");
        }
    }

    @Override
    public void downloadImage(Context context, ImageLoaderConfig config, DownImageListener downImageListener) {
        // Only the config is checked; the listener is passed on as given, and exceptions here are
        // not caught.
        if (config == null) {
            return;
        } else {
            ImageLoaderUtil.downloadImage(context, config, downImageListener);
        }
    }

    /**
     * 清空所有内存缓存
     */
    @Override
    public void clearMemoryCaches() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    /**
     * 清空指定缓存
     *
     * @param uri
     */
    @Override
    public void evictFromMemoryCache(Uri uri) {
        Fresco.getImagePipeline().evictFromMemoryCache(uri);
    }

    /**
     * 清除磁盘缓存....
     */
    @Override
    public void clearDiskCaches() {
        Fresco.getImagePipeline().clearDiskCaches();
    }

    /**
     * 清除所有缓存....
     */
    @Override
    public void clearCaches() {
        Fresco.getImagePipeline().clearCaches();
    }

    /**
     * 获取磁盘缓存大小...
     */
    @Override
    public long getDiskCacheSize(Context context) {
        // Counts only the main file cache; the small-image cache is not included.
        return ImagePipelineFactory.getInstance().getMainFileCache().getSize();
    }

    @Override
    public boolean isInDiskCache(Context context, Uri mUri) {
        // The data source may not have finished yet, so its result is not relied on.
        DataSource<Boolean> dataSource= Fresco.getImagePipeline().isInDiskCache(mUri);
        // A null data source is treated as the entry being absent.
        if(dataSource==null){
            return false;
        }
        ImageRequest request = ImageRequest.fromUri(mUri);
        // Builds the key from a request for the same URI, as getCachedFile and cacheLocalFile do,
        // then checks the main file cache synchronously.
        CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, context);
        // True when the main file cache holds the entry.
        return ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey)!=null;
    }

    @Override
    public File getCachedFile(Context context, Uri mUri) {
        // Returns null when the main file cache has no entry. Otherwise the entry is fetched again
        // and read as a file-backed resource.
        if (!isInDiskCache(context, mUri)){
            return null;
        }

        final ImageRequest request = ImageRequest.fromUri(mUri);
        final FileCache mainFileCache = ImagePipelineFactory.getInstance().getMainFileCache();
        CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, context);
        Log.i("缓存key===",cacheKey+"---"+mUri);
        final FileBinaryResource diskCachedResource = (FileBinaryResource) mainFileCache.getResource(cacheKey);
        return diskCachedResource.getFile();
    }

    @Override
    public File cacheLocalFile(Uri uri, File file) {
        // A null or nonexistent file caches nothing and returns null.
        if(file!=null && file.exists()) {
            Log.i("设置本地缓存图片===",uri+"---"+file);
            final ImageRequest request = ImageRequest.fromUri(uri);
            final FileCache mainFileCache = ImagePipelineFactory.getInstance().getMainFileCache();
            final CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, false);

            try {
                // Fresco supplies the output stream for the new entry; the writer copies the file
                // into it and closes it.
                mainFileCache.insert(cacheKey, new WriterCallback() {
                    @Override
                    public void write(OutputStream outputStream) throws IOException {
                        FileInputStream inputStream = null;
                        try {
                            inputStream = new FileInputStream(file);
                            int byteValue;
                            // Reads and writes one byte per call until read returns -1 at the end
                            // of the file.
                            while ((byteValue = inputStream.read()) != -1) {
                                outputStream.write(byteValue);
                            }
                            outputStream.flush();
                            outputStream.close();
                        } catch (Exception e) {
                            // Copy errors are logged here rather than thrown, so they do not
                            // propagate out of the writer.
                            Log.e("设置缓存本地文件错误===",e+"---");
                        } finally {
                            // The source file is closed on every path, after success or failure.
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException ignored) {
                                    // closing the source file failed, nothing left to do
                                }
                            }
                        }
                    }
                });
            }catch (Exception e){
                // Insert failures are logged, and the method still returns a file below.
                Log.e("设置缓存本地文件错误===",e+"---");
            }
            // Used when the cache has no entry for the key. The given local file is returned.
            //将文件写入磁盘，返回文件资源
            return mainFileCache.hasKey(cacheKey) && mainFileCache.getResource(cacheKey)!=null ?
                    ((FileBinaryResource) mainFileCache.getResource(cacheKey)).getFile() : file;
        }

        return null;
    }

}
