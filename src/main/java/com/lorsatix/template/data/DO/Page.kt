/*
 * Serializable paging state. Page number and total pages come from the constructor and default to
 * 0, while page size, item count, video server URL and the previous/next flags are set afterwards.
 */
package com.lorsatix.template.data.DO

import java.io.Serializable

class Page
/**
 * @param curPage 当前页码
 * @param totalPage 总页数
 */(
    var curPage: Int = 0, var totalPage: Int = 0) : Serializable {
    //    截取的范围值
    var pageSize: Int = 0
    //    视频的位置地址
    var videoServerUrl: String? = null
    //<记录数>分页截取获取到的数据集合的数量
    var itemNum: Int = 0
    //上一页
    var isPrePage: Boolean = false
    //下一页面是否存在
    var isNextPage: Boolean = false

    // Prints the flags as prePage and nextPage, without the is prefix, and puts totalPage last.
    override fun toString(): String {
        return "Page{" +
                "pageSize=" + pageSize +
                ", videoServerUrl=" + videoServerUrl +
                ", curPage=" + curPage +
                ", itemNum=" + itemNum +
                ", prePage=" + isPrePage +
                ", nextPage=" + isNextPage +
                ", totalPage=" + totalPage +
                '}'.toString()
    }
}
