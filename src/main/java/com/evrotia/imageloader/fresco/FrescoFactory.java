/*
 * Static helpers that turn an ImageConfig into Fresco image requests and a drawee controller
 * builder. URL-based requests take the main URL, fall back to the backup URL, and return null when
 * both are empty. The low-resolution request is null when no low-resolution URL is set.
 * buildDraweeController combines the main request, the optional low-resolution one and the
 * config's flags into a builder for the caller to build.
 */
package com.evrotia.imageloader.fresco;

import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;

import com.evrotia.imageloader.configs.ImageConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * @method Fresco图片请求构建factory
 */
public class FrescoFactory {



    /**
     * 构建图片请求Controller
     */
    public static PipelineDraweeControllerBuilder buildDraweeController(ImageConfig config) {
        final ImageRequest imageRequest;
        // The resized variant applies getResizeSize's x and y as the decode resize target.
        if (config.isResize()) {
            imageRequest =buildResizedSourceRequest(config, config.getResizeSize());
        } else {
            imageRequest =buildSourceRequest(config);
        }

        // A null here leaves the controller with no low-resolution stage.
        ImageRequest lowResRequest = buildLowResRequest(config);

        // The old controller comes from the config's image view, which must be non-null. Passing
        // it lets Fresco reuse that controller for the new request.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(config.isAutoPlayAnimations())
                .setTapToRetryEnabled(config.isTapToRetryEnabled())
                .setLowResImageRequest(lowResRequest)
                .setOldController(config.getImageView().getController());

        return builder;
    }


    /**
     * 创建默认的图片显示请求....resource
     */
    public static ImageRequest buildResourceRequest(ImageConfig config) {
        // Resource requests never read the URL fields; only the resized variant adds resize
        // options.
        return ImageRequestBuilder.newBuilderWithResourceId(config.getResId())
                .setPostprocessor(config.getPostprocessor()).setAutoRotateEnabled(config.isAutoRotateEnabled())
                .setLocalThumbnailPreviewsEnabled(true)
                .build();
    }

    /**
     * 创建默认的图片显示请求... resource
     */
    public static ImageRequest buildResizedResourceRequest(ImageConfig config, Point size) {
        return ImageRequestBuilder.newBuilderWithResourceId(config.getResId())
                .setPostprocessor(config.getPostprocessor()).setAutoRotateEnabled(config.isAutoRotateEnabled())
                .setLocalThumbnailPreviewsEnabled(true)
                .setResizeOptions(new ResizeOptions(size.x, size.y))
                .build();
    }

    /**
     * 创建默认的图片显示请求...source
     */
    public static ImageRequest buildSourceRequest(ImageConfig config) {
        // An empty main URL with a backup of "b" loads "b". If both are empty the method returns
        // null, which buildDraweeController passes on as the image request.
        String imageUrl = TextUtils.isEmpty(config.getUrl()) ? config.getBackupUrl() : config.getUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        return ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setPostprocessor(config.getPostprocessor()).setAutoRotateEnabled(config.isAutoRotateEnabled())
                .setLocalThumbnailPreviewsEnabled(true)
                .build();
    }

    /**
     * 创建默认的图片显示请求...source
     */
    public static ImageRequest buildResizedSourceRequest(ImageConfig config, Point size) {
        String imageUrl = TextUtils.isEmpty(config.getUrl()) ? config.getBackupUrl() : config.getUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        // Uses the same choice of URL as buildSourceRequest, plus resize options from the given
        // point, which must be non-null.
        return ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setPostprocessor(config.getPostprocessor()).setAutoRotateEnabled(config.isAutoRotateEnabled())
                .setResizeOptions(new ResizeOptions(size.x, size.y))
                .setLocalThumbnailPreviewsEnabled(true)
                .build();
    }

    /**
     * 低清图片构建request
     */
    public static ImageRequest buildLowResRequest(ImageConfig config) {
        // A null or empty low-resolution URL gives no request.
        if (TextUtils.isEmpty(config.getLowResUrl())) {
            return null;
        } else {
            return ImageRequest.fromUri(Uri.parse(config.getLowResUrl()));
        }
    }
}
