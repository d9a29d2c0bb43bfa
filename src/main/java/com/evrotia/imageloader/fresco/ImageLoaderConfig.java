/*
 * Collects the options for one image load through a chained builder and copies them into the
 * fields inherited from ImageConfig. Callers get a Buidler from builder(), call setters in any
 * order (each returns the same builder), then call build(). ImageLoaderUtil reads the result:
 * loadImage uses the rounding, placeholder, scale types and listener on the target view, and
 * downloadImage uses url, width and height. Several URL setters normalize the string before
 * storing it. Some setters write two fields, so call order matters where they overlap.
 */
package com.evrotia.imageloader.fresco;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.evrotia.imageloader.configs.ImageConfig;
import com.evrotia.imageloader.constants.ScaleUtils;
import com.evrotia.imageloader.listener.ImageLoaderListener;
import com.evrotia.imageloader.widget.FixImageView;
import com.facebook.imagepipeline.request.BasePostprocessor;

public class ImageLoaderConfig extends ImageConfig {
    /**
     * Copies the builder's settings into the inherited ImageConfig fields. It is private, so
     * configs only come from build().
     */
    private ImageLoaderConfig(Buidler buidler) {
        url = buidler.url;
        thumbUrl= buidler.thumbUrl;
        localFileUrl = buidler.localFileUrl;
        resId = buidler.resId;
        targetView = buidler.targetView;
        placeholderResId = buidler.placeholderResId;
        placeholderDrawable = buidler.placeholderDrawable;
        failureResId = buidler.failureResId;
        circle = buidler.circle;
        cornerRadius = buidler.cornerRadius;
        this.cornersRadiusX = buidler.cornersRadiusX;
        this.cornersRadiusY = buidler.cornersRadiusY;
        width = buidler.width;
        height = buidler.height;
        listener = buidler.listener;
        actualScaleType = buidler.actualScaleType;
        placeholderScaleType = buidler.placeholderScaleType;
        failureScaleType = buidler.failureScaleType;
        this.resizeSize = buidler.resizeSize;
        this.resizeEnabled = buidler.resizeEnabled;
    }

    /**
     * Each call returns a fresh builder whose ints and floats are 0, booleans false and references
     * null, which loadImage treats as not set.
     */
    public static Buidler builder() {
        return new Buidler();
    }

    public static final class Buidler {
        private String url;
        private FixImageView targetView;
        /**
         * Scale types are plain ints. loadImage maps 1 to FIT_CENTER, 2 to CENTER_INSIDE, 3 to
         * CENTER_CROP and 4 to FIT_XY. Any other value, including the default 0, leaves the actual
         * image's scale type untouched but gives placeholder and failure images CENTER_CROP.
         */
        @ScaleUtils.ScaleType
        protected int actualScaleType;
        @ScaleUtils.ScaleType
        protected int placeholderScaleType;
        @ScaleUtils.ScaleType
        protected int failureScaleType;
        private int placeholderResId;
        private Drawable placeholderDrawable;
        private int failureResId;
        private boolean circle;
        /**
         * Single radius for all four corners. When nonzero, loadImage applies it last, so it
         * replaces both the per-corner radii and the circle setting.
         */
        private float cornerRadius;
        /**
         * loadImage passes these as the first two of four corner radii, leaving the other two
         * corners square, and uses them only when both X and Y are nonzero.
         */
        protected float cornersRadiusX;
        protected float cornersRadiusY;
        /**
         * downloadImage turns width and height into resize options only when both are nonzero.
         */
        private int width;
        private int height;
        /**
         * Stored after setResizeSize has raised each side to at least 10.
         */
        private Point resizeSize;
        private BasePostprocessor postprocessor;
        private ImageLoaderListener listener;
        private String thumbUrl = null;
        private String localFileUrl = null;
        private boolean resizeEnabled = false;
        private int resId;


        private Buidler() {
        }

        /**
         * @param url 图片地址
         * @return
         */
        public Buidler setUrl(String url) {
            // Logs the raw value, so a null url logs as "null---". It then removes every
            // occurrence of "/file/filesystem/" from a non-empty url, while null and empty values
            // are stored unchanged.
            Log.i("facebook===", url + "---");
            try {
                if (!TextUtils.isEmpty(url)) {
                    url = url.replace("/file/filesystem/", "");
                }
            } catch (Exception e) {
            }
            this.url = url;
            return this;
        }

        /**
         * Any non-empty value not starting with "http" gets the fixed http host prefix, so both
         * http and https URLs pass through as given. For example, "pic/a.png" becomes the host
         * followed by "pic/a.png". The "/file/filesystem/" segment is then stripped, including
         * from the prefixed result.
         */
        public Buidler setRemoteUrl(String url) {
            if (!TextUtils.isEmpty(url)) {
                if (!url.startsWith("http")) {
                    url = "http://image.picstore.example/" + url;
                }
            }
            try {
                if (!TextUtils.isEmpty(url)) {
                    url = url.replace("/file/filesystem/", "");
                }
            } catch (Exception e) {
            }
            Log.i("ygzjUrl===", url + "---");
            this.url = url;
            return this;
        }

        /**
         * Prefixes a non-empty raw base64 payload with "data:mime/type;base64," so url holds a
         * data URI. It does not check for an existing prefix, and null or empty values are stored
         * as given.
         */
        public Buidler setBase64Url(String url) {
            if (!TextUtils.isEmpty(url)) {

                url = "data:mime/type;base64," + url;
            }
            Log.i("ygzjUrl===", url + "---");
            this.url = url;
            return this;
        }

        /**
         * Same prefix-then-strip steps as setRemoteUrl, writing the same url field, so whichever
         * url setter runs last wins.
         */
        public Buidler setRemoteImageUrl(String url) {
            if (!TextUtils.isEmpty(url)) {
                if (!url.startsWith("http")) {
                    url = "http://image.picstore.example/" + url;
                }
            }
            try {
                if (!TextUtils.isEmpty(url)) {
                    url = url.replace("/file/filesystem/", "");
                }
            } catch (Exception e) {
            }
            Log.i("ygzjUrl===", url + "---");
            this.url = url;
            return this;
        }

        /**
         * @param url 本地文件地址,没有"file://"前缀时自动补上
         * @return
         */
        public Buidler setLocalFileUrl(String url) {
            if (!TextUtils.isEmpty(url) && !url.contains("file://")) {
                url = "file://" + url;
            }
            this.localFileUrl = url;
            return this;
        }

        /**
         * @param thumbUrl 小图(如果大图有提供小图地址则两者同时显示,小图先显示等大图加载完成之后再显示大图)
         * @return
         */
        public Buidler setThumbUrl(String thumbUrl) {
            // Same cleanup as setUrl but for thumbUrl, which loadImage's retry path falls back to
            // when url is empty.
            Log.i("facebook===", thumbUrl + "---");
            try {
                if (!TextUtils.isEmpty(thumbUrl)) {
                    thumbUrl = thumbUrl.replace("/file/filesystem/", "");
                }
            } catch (Exception e) {
            }
            this.thumbUrl = thumbUrl;
            return this;
        }

        /**
         * Same prefix-then-strip steps as setRemoteUrl, applied to thumbUrl.
         */
        public Buidler setThumbRemoteUrl(String thumbUrl) {
            if (!TextUtils.isEmpty(thumbUrl)) {
                if (!thumbUrl.startsWith("http")) {
                    thumbUrl = "http://image.picstore.example/" + thumbUrl;
                }
            }
            try {
                if (!TextUtils.isEmpty(thumbUrl)) {
                    thumbUrl = thumbUrl.replace("/file/filesystem/", "");
                }
            } catch (Exception e) {
            }
            Log.i("facebook===", thumbUrl + "---");
            this.thumbUrl = thumbUrl;
            return this;
        }

        /**
         * Identical to setThumbRemoteUrl apart from the log tag.
         */
        public Buidler setFileSystemThumbUrl(String thumbUrl) {
            if (!TextUtils.isEmpty(thumbUrl)) {
                if (!thumbUrl.startsWith("http")) {
                    thumbUrl = "http://image.picstore.example/" + thumbUrl;
                }
            }
            try {
                if (!TextUtils.isEmpty(thumbUrl)) {
                    thumbUrl = thumbUrl.replace("/file/filesystem/", "");
                }
            } catch (Exception e) {
            }
            Log.i("fileSystemThumbUrl===", thumbUrl + "---");
            this.thumbUrl = thumbUrl;
            return this;
        }

        /**
         * @param placeholderResId 占位图id(同时用作失败提示图)
         * @return
         */
        public Buidler setPlaceholderResId(int placeholderResId) {
            // Also overwrites failureResId. Calling this after setFailureResId undoes that call,
            // so a different failure image must be set afterwards.
            this.placeholderResId = placeholderResId;
            this.failureResId = placeholderResId;
            return this;
        }

        public Buidler setActualScaleType(@ScaleUtils.ScaleType int actualScaleType) {
            this.actualScaleType = actualScaleType;
            return this;
        }

        public Buidler setPlaceholderScaleType(@ScaleUtils.ScaleType int placeholderScaleType) {
            this.placeholderScaleType = placeholderScaleType;
            return this;
        }

        public Buidler setFailureScaleType(@ScaleUtils.ScaleType int failureScaleType) {
            this.failureScaleType = failureScaleType;
            return this;
        }

        /**
         * @param placeholderDrawable 占位图drawable
         * @return
         */
        public Buidler setPlaceholderDrawable(Drawable placeholderDrawable) {
            // loadImage uses this drawable only when no placeholder resource id is set, and shows
            // it for failures as well.
            this.placeholderDrawable = placeholderDrawable;
            return this;
        }

        /**
         * @param failureResId 失败提示图id
         * @return
         */
        public Buidler setFailureResId(int failureResId) {
            this.failureResId = failureResId;
            return this;
        }

        /**
         * @param targetView 需要显示图片的view
         * @return
         */
        public Buidler setTargetView(FixImageView targetView) {
            this.targetView = targetView;
            return this;
        }

        /**
         * @param isCircle 是否显示为圆形图片
         * @return
         */
        public Buidler setCircle(boolean isCircle) {
            this.circle = isCircle;
            return this;
        }

        /**
         * @param cornerRadius 圆角半径
         * @return
         */
        public Buidler setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        /**
         * @param cornersRadiusX 圆角半径X
         * @return
         */
        public Buidler setCornersRadiusX(float cornersRadiusX) {
            this.cornersRadiusX = cornersRadiusX;
            return this;
        }
        /**
         * @param cornersRadiusY 圆角半径Y
         * @return
         */
        public Buidler setCornersRadiusY(float cornersRadiusY) {
            this.cornersRadiusY = cornersRadiusY;
            return this;
        }

        /**
         * @param resizeEnabled 是否自定义图片的大小
         */
        public Buidler setResizeEnabled(boolean resizeEnabled) {
            this.resizeEnabled = resizeEnabled;
            return this;
        }

        /**
         * 设置需要自定义的图片宽高,宽或高小于10时取10并关闭自定义大小
         *
         * @param resizeSize 自定义的宽高
         * @return
         */
        public Buidler setResizeSize(Point resizeSize) {
            // Raises each side below 10 to 10 and turns resizing off, changing the caller's Point
            // in place. For example, (5, 200) is stored as (10, 200) with resizeEnabled false. A
            // later setResizeEnabled(true) turns resizing back on, so call order decides the
            // result.
            if (resizeSize != null) {
                if (resizeSize.x < 10) {
                    setResizeEnabled(false);
                    resizeSize.x = 10;
                }
                if (resizeSize.y < 10) {
                    setResizeEnabled(false);
                    resizeSize.y = 10;
                }
            }
            // A null point skips the checks, is stored as null and leaves resizeEnabled untouched.
            this.resizeSize = resizeSize;
            return this;
        }

        /**
         * 设置图片实际宽度
         *
         * @param width 实际宽度
         * @return
         */
        public Buidler setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * 设置图片实际高度
         *
         * @param height 实际高度
         * @return
         */
        public Buidler setHeight(int height) {
            this.height = height;
            return this;
        }

        public Buidler setPostprocessor(BasePostprocessor postprocessor) {
            this.postprocessor = postprocessor;
            return this;
        }

        /**
         * @param listener 图片状态回调
         * @return
         */
        public Buidler setLoadListener(ImageLoaderListener listener) {
            // loadImage calls onSuccess for both intermediate and final images and onFailure for
            // either kind of failure, so this listener may fire more than once per load.
            this.listener = listener;
            return this;
        }

        /**
         * @param resId 图片资源id(用于加载资源图片)
         */
        public Buidler setResId(int resId) {
            this.resId = resId;
            return this;
        }

        /**
         * Each call builds a new config from the current builder fields. Later setter calls
         * replace builder fields and do not reassign configs already built.
         */
        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(this);
        }
    }
}
