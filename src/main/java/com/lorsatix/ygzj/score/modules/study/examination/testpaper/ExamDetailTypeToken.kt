package com.lorsatix.ygzj.score.modules.study.examination.testpaper

import com.google.gson.reflect.TypeToken

/**
 * 转换类型，转用List<String>
 */
class ExamDetailTypeToken : TypeToken<List<String>?>()
