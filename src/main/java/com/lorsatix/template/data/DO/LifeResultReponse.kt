/*
 * Generic result holder with two payload slots of the same type, resultVO and resultMp.
 */
package com.lorsatix.template.data.DO

//公共的基础类型的参数返回
class LifeResultReponse<T> {
    //返回集合数据
    var resultVO :T ? = null
    //返回类型集合数据
    var resultMp :T ? = null

    override fun toString(): String {
        return "LifeListReponse(resultVO=$resultVO, resultMp=$resultMp)"
    }

}
