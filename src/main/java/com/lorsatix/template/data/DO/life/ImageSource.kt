/*
 * Holds one Java-serializable image record with its original, small, big and thumbnail paths, file
 * suffix, sort order and description. Every field starts null except imageSource, which starts at
 * 0.
 */
package com.lorsatix.template.data.DO.life

import java.io.Serializable

/***
 * 图片
 */
class ImageSource : Serializable {

    var id: String? = null

    var imageSource: Int = 0 //图片来源(1、平台人员公共区域2、平台人员头像3、企业信息回显)

    var sourceImagePath: String? = null//原图路径

    var smallImagePath: String? = null//小图路径

    var bigImagePath: String? = null//大图路径

    var thumbnailImagePath: MutableList<String>? = null//缩略图列表

    var sourceImageFormatName: String? = null//后缀名

    var orderList: Int? = null//排序

    var description: String? = null//描述
}
