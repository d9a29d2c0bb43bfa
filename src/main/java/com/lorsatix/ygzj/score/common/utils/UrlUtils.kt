/*
 * Turns a list of UserHeadVo records into one image URL string, reading only the first record;
 * most builders return an empty string for an empty list. The three head-image builders first ask
 * the shared ImageLoader whether the full source image is already in its disk cache, and fall back
 * to a thumbnail path otherwise. Relative paths get the fixed image host, or a caller prefix, put
 * in front.
 */
package com.lorsatix.ygzj.score.common.utils

import android.net.Uri
import android.util.Log

import cn.finalteam.toolsfinal.StringUtils

import com.lorsatix.template.data.DO.common.UserHeadVo
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.Utils
import com.evrotia.imageloader.ImageLoader

object UrlUtils {

    /**
     * 构造报名头像图片地址
     */
    fun buildHeadImageUrl(list: ArrayList<UserHeadVo>?): String {
        Log.i("报名头像===", "---$list")
        if (CollectionUtils.isListEmpty(list)) {
            return ""
        }
        val headVo = list!![0]
        val source = "http://image.photohost.example/" + headVo.sourceImagePath
        // Returning the full-size URL when it is already on disk reuses the cached original
        // instead of switching to a thumbnail.
        if (ImageLoader.getInstance().isInDiskCache(Utils.getAppContext(), Uri.parse(source))) {
            return source
        }

        var thumbnail: String? = null
        // Picks the second thumbnail when there are two or more, else the only one; with no
        // thumbnails the source path is used. Example: with thumbnails [a.jpg, b.jpg] and nothing
        // cached, the result is the host plus b.jpg.
        if (!CollectionUtils.isListEmpty(headVo.thumbnailImagePath)) {
            if (headVo.thumbnailImagePath!!.size > 1) {
                thumbnail = headVo.thumbnailImagePath!![1]
            } else {
                thumbnail = headVo.thumbnailImagePath!![0]
            }
        } else {
            thumbnail = headVo.sourceImagePath
        }

        if (thumbnail == null) {
            return ""
        }
        return if (!thumbnail.contains("http://")) "http://image.photohost.example/$thumbnail" else thumbnail

    }

    /**
     * 构造报名头像图片地址
     */
    fun buildHeadImageUrlWithPrefix(prefix: String, list: List<UserHeadVo>): String {
        Log.i("报名头像===", "---$list")
        if (CollectionUtils.isListEmpty(list)) {
            return ""
        }
        val headVo = list[0]
        // Same flow as buildHeadImageUrl, but the caller's prefix replaces the fixed host both for
        // the cache lookup and for relative thumbnails.
        val source = prefix + headVo.sourceImagePath
        if (ImageLoader.getInstance().isInDiskCache(Utils.getAppContext(), Uri.parse(source))) {
            return source
        }

        var thumbnail: String? = null
        if (!CollectionUtils.isListEmpty(headVo.thumbnailImagePath)) {
            if (headVo.thumbnailImagePath!!.size > 1) {
                thumbnail = headVo.thumbnailImagePath!![1]
            } else {
                thumbnail = headVo.thumbnailImagePath!![0]
            }
        } else {
            thumbnail = headVo.sourceImagePath
        }

        if (thumbnail == null) {
            return ""
        }
        return if (!thumbnail.contains("http://")) prefix + thumbnail else thumbnail
    }

    /**
     * 构造报名头像图片地址
     */
    fun buildHeadImageUrlFromList(list: List<UserHeadVo>?): String {
        Log.i("报名头像===", "---$list")
        if (CollectionUtils.isListEmpty(list)) {
            return ""
        }
        var headVo: UserHeadVo? = null
        if (list != null) {
            headVo = list[0]
        }
        val source = "http://image.photohost.example/" + headVo?.sourceImagePath
        if (ImageLoader.getInstance().isInDiskCache(Utils.getAppContext(), Uri.parse(source))) {
            return source
        }

        var thumbnail: String? = null
        if (!CollectionUtils.isListEmpty(headVo!!.thumbnailImagePath)) {
            if (headVo.thumbnailImagePath!!.size > 1) {
                // The second thumbnail is taken only when StringUtils.b returns false for it and
                // it contains 600x600; otherwise, including with a single thumbnail, the source
                // path is used. Example: [s.jpg, t_600x600.jpg] gives t_600x600.jpg, while [s.jpg,
                // t_200.jpg] gives the source path.
                if (!StringUtils.b(headVo.thumbnailImagePath!![1])) {
                    if (headVo.thumbnailImagePath!![1].contains("600x600")) {
                        thumbnail = headVo.thumbnailImagePath!![1]
                    } else {
                        thumbnail = headVo.sourceImagePath
                    }
                } else {
                    thumbnail = headVo.sourceImagePath
                }
            } else {
                thumbnail = headVo.sourceImagePath
            }
        } else {
            thumbnail = headVo?.sourceImagePath
        }

        if (thumbnail == null) {
            return ""
        }
        return if (!thumbnail.contains("http://")) "http://image.photohost.example/$thumbnail" else thumbnail

    }

    fun buildImageUrlWithThumbnail(list: List<UserHeadVo>): String {
        Log.i("报名头像===", "---$list")
        if (CollectionUtils.isListEmpty(list)) {
            return ""
        }
        var target: String? = null
        val headVo = list[0]

        // Unlike the head builders, this skips the cache check and prefers the source path
        // whenever StringUtils.b returns false for it, falling back to the second or only
        // thumbnail.
        if (!StringUtils.b(headVo.sourceImagePath)) {
            target = headVo.sourceImagePath
        } else if (!CollectionUtils.isListEmpty(headVo.thumbnailImagePath)) {
            if (headVo.thumbnailImagePath!!.size > 1) {
                target = headVo.thumbnailImagePath!![1]
            } else {
                target = headVo.thumbnailImagePath!![0]
            }
        }

        if (target == null) {
            return ""
        }
        return if (!target.contains("http://")) "http://image.photohost.example/$target" else target

    }

    fun resolvePhotoUrl(list: List<UserHeadVo>, photo: String): String {
        // photo is kept only when the list is empty; with a list the first thumbnail wins, else
        // the source path, else an empty string.
        var target = photo
        if (!CollectionUtils.isListEmpty(list)) {
            if (list[0].thumbnailImagePath == null || list[0].thumbnailImagePath!!.isEmpty()) {
                target = list[0].sourceImagePath ?: ""
            } else {
                target = list[0].thumbnailImagePath!![0]
            }
        }
        return if (!StringUtils.b(target) && !target.contains("http://")) "http://image.photohost.example/$target" else target
    }

    fun buildSourceImageUrl(list: List<UserHeadVo>): String {
        var target = ""
        if (!CollectionUtils.isListEmpty(list)) {
            // Only the first record's source path is used and thumbnails are ignored; an empty
            // list or a null path leaves target empty before the prefix check.
            target = list[0].sourceImagePath ?: ""
        }

        return if (!StringUtils.b(target) && !target.contains("http://")) "http://image.photohost.example/$target" else target
    }


}
