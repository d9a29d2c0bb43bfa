/*
 * Generic paged list result that holds a Page plus two payload slots of the same type, resultList
 * and records.
 */
package com.lorsatix.template.data.DO

//公共的基础类型的参数返回
class LifeListReponse<T> {
    //分页数据
    var page :Page ? = null
    //返回集合数据
    var resultList :T ? = null
    //返回的集合的数据
    var records :T ? = null
    override fun toString(): String {
        return "LifeListReponse(page=$page, resultList=$resultList, records=$records)"
    }
}
