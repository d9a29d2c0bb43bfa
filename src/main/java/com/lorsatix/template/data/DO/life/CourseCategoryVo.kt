package com.lorsatix.template.data.DO.life

import com.evrotia.common.model.CommonItemVo

/**
 * 课程种类
 *
 * @param id               种类ID
 * @param name             种类名称
 * @param pxCourseTypeList 子种类
 */
class CourseCategoryVo(
        var id: String? = null,
        var name: String? = null,
        var pxCourseTypeList: MutableList<CourseCategoryVo>? = null
) : CommonItemVo<CourseCategoryVo>() {

    override fun getDisplayColumnName(): String = name ?: ""
}
