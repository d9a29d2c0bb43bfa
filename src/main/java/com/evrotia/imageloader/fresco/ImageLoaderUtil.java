/*
 * Applies an ImageLoaderConfig to its target view through Fresco, and separately fetches decoded
 * bitmaps for callers. loadImage builds a drawee hierarchy from the rounding, placeholder and
 * scale-type settings and installs it on the view. It then takes a controller builder from
 * FrescoFactory and adds a listener that forwards success and failure to the config's listener.
 * When a load fails with an unrecognized image format, the URL is stored in the static
 * lastFailedUrl, evicted from Fresco's cache and loaded again if ImageLoader allows a retry.
 * downloadImage bypasses the view and hands the bitmap to a DownImageListener.
 */
package com.evrotia.imageloader.fresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.evrotia.imageloader.ImageLoader;
import com.evrotia.imageloader.listener.DownImageListener;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class ImageLoaderUtil {
    //加载失败时待重试的图片地址
    private static String lastFailedUrl;

    private Map<String, Boolean> urlStatus = new HashMap<String, Boolean>();

    /**
     * Everything runs inside one try, so a null target view or any builder error is only logged
     * and nothing is thrown to the caller.
     */
    public static void loadImage(Context context, final ImageLoaderConfig config) {
        try {
            //图片圆角，占位，失败时展图会剪切等配置
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(
                    null);
            // Each of the three rounding checks replaces the previous RoundingParams, so
            // cornerRadius beats the X/Y radii, which beat circle. For example, circle true with
            // cornerRadius 8 gives corners of radius 8, not a circle.
            if (config.isCircle()) {
                //如果是圆形图片
                builder.setRoundingParams(RoundingParams.asCircle());
            }

            // fromCornersRadii takes top-left, top-right, bottom-right and bottom-left, so X and Y
            // round only the two top corners.
            if (config.getCornersRadiusX() != 0 && config.getCornersRadiusY() != 0) {
                //圆角图片
                builder.setRoundingParams(RoundingParams.
                        fromCornersRadii(config.getCornersRadiusX(), config.getCornersRadiusY(), 0, 0));
            }
            if (config.getCornerRadius() != 0) {
                //圆角图片
                builder.setRoundingParams(RoundingParams.
                        fromCornersRadius(config.getCornerRadius()));
            }

            //占位图
            try {
                // A nonzero resource id wins over a drawable, and the same image serves as both
                // placeholder and failure image. A lookup error is logged and the load continues
                // without them.
                if (config.getPlaceholderResId() != 0) {
                    //占位图片
                    builder.setPlaceholderImage(context.getResources().
                            getDrawable(config.getPlaceholderResId()));
                    //失败提示图片
                    builder.setFailureImage(context.getResources().
                            getDrawable(config.getPlaceholderResId()));
                } else if (config.getPlaceholderDrawable() != null) {
                    //占位图片
                    builder.setPlaceholderImage(config.getPlaceholderDrawable());
                    //失败提示图片
                    builder.setFailureImage(config.getPlaceholderDrawable());
                }
            } catch (Exception e) {
                Log.e("设置默认图与失败提示图===", e + "---");
            }

            // Unmatched values, including the default 0, keep the builder's own default scale type
            // for the actual image.
            switch (config.getActualScaleType()) {
                case 1:
                    builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                    break;
                case 2:
                    builder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                    break;
                case 3:
                    builder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                    break;
                case 4:
                    builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                    break;
                default:
                    break;
            }

            // Unlike the actual image, placeholder and failure images fall back to CENTER_CROP
            // explicitly.
            switch (config.getPlaceholderScaleType()) {
                case 1:
                    builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                    break;
                case 2:
                    builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                    break;
                case 3:
                    builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                    break;
                case 4:
                    builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                    break;
                default:
                    builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                    break;
            }

            switch (config.getFailureScaleType()) {
                case 1:
                    builder.setFailureImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                    break;
                case 2:
                    builder.setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                    break;
                case 3:
                    builder.setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                    break;
                case 4:
                    builder.setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                    break;
                default:
                    builder.setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                    break;
            }

            GenericDraweeHierarchy hierarchy = builder.build();
            // The hierarchy goes on the view first, and the controller is attached only at the
            // end, after its listener is in place.
            config.getTargetView().setHierarchy(hierarchy);
            // The controller builder comes from FrescoFactory using this config. Only auto-play
            // and the listener are added here.
            PipelineDraweeControllerBuilder controllerBuilder = FrescoFactory.buildDraweeController(config);
            //自动播放动图
            controllerBuilder.setAutoPlayAnimations(true);
            //其他一些配置
            controllerBuilder.setControllerListener(new BaseControllerListener() {

                @Override
                public void onFinalImageSet(String id, Object imageInfo,
                                            Animatable animatable) {
                    // 加载完成
                    handleFinalImage(id, (ImageInfo) imageInfo, animatable);
                }

                @Override
                public void onIntermediateImageSet(String id,
                                                   Object imageInfo) {
                    handleIntermediateImage(id, (ImageInfo) imageInfo);
                }

                @Override
                public void onSubmit(String id, Object callerContext) {
                    super.onSubmit(id, callerContext);
                }

                // Copies only width and height from the pipeline's ImageInfo into the library's
                // own model. Because both the final and the intermediate callbacks route here and
                // to the helper below, onSuccess can fire twice for one load.
                public void handleFinalImage(String id, ImageInfo imageInfo,
                                             Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    if (config.getLoadListener() != null) {
                        com.evrotia.imageloader.model.ImageInfo picInfo = new com.evrotia.imageloader.model.ImageInfo();
                        picInfo.setWidth(imageInfo.getWidth());
                        picInfo.setHeight(imageInfo.getHeight());
                        config.getLoadListener().onSuccess(picInfo);
                    }
                }

                public void handleIntermediateImage(String id,
                                                    ImageInfo imageInfo) {
                    super.onIntermediateImageSet(id, imageInfo);
                    if (config.getLoadListener() != null) {
                        com.evrotia.imageloader.model.ImageInfo picInfo = new com.evrotia.imageloader.model.ImageInfo();
                        picInfo.setWidth(imageInfo.getWidth());
                        picInfo.setHeight(imageInfo.getHeight());
                        config.getLoadListener().onSuccess(picInfo);
                    }
                }

                // An intermediate failure also reports onFailure, so a listener can receive
                // onFailure and later onSuccess for the same load.
                @Override
                public void onIntermediateImageFailed(String id,
                                                      Throwable throwable) {
                    super.onIntermediateImageFailed(id, throwable);
                    if (config.getLoadListener() != null) {
                        config.getLoadListener().onFailure();
                    }
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    Log.i("onFailure===", id + "---" + throwable);
                    if (config.getLoadListener() != null) {
                        config.getLoadListener().onFailure();
                    }
                    //图片格式无法识别时清除缓存后重新加载
                    if ("unknown image format".equalsIgnoreCase(throwable
                            .getMessage())) {
                        lastFailedUrl = config.getUrl();
                        // Falls back to thumbUrl when url is empty.
                        if (TextUtils.isEmpty(config.getUrl())) {
                            lastFailedUrl = config.getThumbUrl();
                        }
                        // ImageLoader.shouldRetry decides whether this URL gets another attempt;
                        // when it returns false, the failure stands.
                        if (!ImageLoader.getInstance().shouldRetry(lastFailedUrl)) {
                            return;
                        }
                        Uri uri = Uri.parse(lastFailedUrl);
                        // Evicting first makes the reload fetch the image again rather than reuse
                        // the cached copy. loadImage then rebuilds hierarchy and controller from
                        // the same config and context.
                        Fresco.getImagePipeline().evictFromCache(uri);
                        loadImage(context, config);
                    }
                }

                @Override
                public void onRelease(String id) {
                    super.onRelease(id);
                }
            });

            AbstractDraweeController controller = controllerBuilder.build();
            // Setting the controller is what hands the request to the view.
            config.getTargetView().setController(controller);
        } catch (Exception e) {
            Log.e("loadImage===", e + "---");
        }
    }

    /**
     * 获取图片Bitmap数据
     */
    public static void downloadImage(Context context, final ImageLoaderConfig config, final DownImageListener listener) {
        // config.getUrl() must be non-null, since Uri.parse is called on it outside any try.
        Log.i("下载文件===", config + "---");
        ResizeOptions resizeOptions = null;
        // Resizing applies only when both sizes are nonzero. For example, width 200 with height 0
        // fetches the full-size image.
        if (config.getWidth() != 0 && config.getHeight() != 0) {
            resizeOptions = new ResizeOptions(config.getWidth(), config.getHeight());
        }
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(config.getUrl())).
                setProgressiveRenderingEnabled(false).setResizeOptions(resizeOptions).build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline
                .fetchDecodedImage(imageRequest, context);
        // CallerThreadExecutor runs the callbacks on whichever thread delivers the result, so the
        // listener cannot assume the main thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                Log.i("加载图片成功===", bitmap + "---");
                // listener is called without a null check, so downloadImage needs a non-null
                // listener.
                listener.onSuccess(bitmap);
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                listener.onFailure();
            }

        }, CallerThreadExecutor.getInstance());
    }
}
