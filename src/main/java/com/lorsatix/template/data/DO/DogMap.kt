/*
 * Generic wrapper pairing one result entity with an image server URL.
 */
package com.lorsatix.template.data.DO

class DogMap<T> {
    //具体的数据实体
    var resultMap :T ? =null
    //图片请求的url地址
    var imageServiceUrl :String? = null
}
