package com.lorsatix.ygzj.score.modules.study.examination.testpaper

import com.google.gson.reflect.TypeToken

/**
 * 转换答案列表类型，转用List<String>
 */
class AnswerListTypeToken : TypeToken<List<String>?>()
