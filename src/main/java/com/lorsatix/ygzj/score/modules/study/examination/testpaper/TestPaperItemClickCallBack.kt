/*
 * Gives the answer sheet's title rows a click callback that ignores every click, so tapping a
 * title does nothing.
 */
package com.lorsatix.ygzj.score.modules.study.examination.testpaper

import android.view.View

import com.lorsatix.template.data.DO.study.AnswerType
import com.lorsatix.ygzj.score.modules.study.examination.answersheet.privoder.ReTitleItemViewProvider

/**
 * 试卷标题点击回调，不做处理
 */
class TestPaperItemClickCallBack : ReTitleItemViewProvider.TitleHolderCallBack {
    override fun onItemClick(view: View, item: AnswerType?) {
    }
}
