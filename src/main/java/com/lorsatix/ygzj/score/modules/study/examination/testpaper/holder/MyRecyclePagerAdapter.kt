/*
 * Pages exam questions in a recycling pager, one page per question and one holder type for all of
 * them. Each bind pushes the adapter's shared readOnly and showAnswers flags, the question, the
 * exam status and the page index into the holder. Saved answers are looked up in answerItems by
 * the question's questionNo.
 */
package com.lorsatix.ygzj.score.modules.study.examination.testpaper.holder

import android.content.Context
import android.view.ViewGroup

import com.lorsatix.template.data.DO.study.ExamQuestion
import com.lorsatix.ygzj.score.modules.study.examination.list.fragment.item.QuestionAnswerItem
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.view.viewpager.adapter.RecyclePagerAdapter

class MyRecyclePagerAdapter(private val context: Context, private val examStatus:String?) : RecyclePagerAdapter<MyPagerViewHolder>()  {

    var questions: List<ExamQuestion>? = null
    var answerItems: MutableMap<String?, ArrayList<QuestionAnswerItem.VO>>? = null

    var readOnly: Boolean = false
    var showAnswers: Boolean = false

    fun setQuestionList(questions: List<ExamQuestion>?) {
        this.questions = questions
    }

    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun getDataCount(): Int {
        return questions?.size ?: 0
    }

    override fun prepareHolder(holder: MyPagerViewHolder) {
    }

    override fun createHolder(parent: ViewGroup, poolType: Int): MyPagerViewHolder {
        return MyPagerViewHolder(context, parent)
    }

    override fun bindHolder(holder: MyPagerViewHolder, index: Int) {
        holder.answerMode = readOnly


        // An index that fails isValidIndex leaves the holder with only answerMode updated.
        if (CollectionUtils.isValidIndex(questions, index)) {
            holder.bindQuestion(questions!![index], examStatus, showAnswers)
            holder.bindPageIndex(index)
            if(null != answerItems){
                // A questionNo with no saved entry skips updateAnswers.
                if(null != answerItems!![questions!![index]?.questionNo] ){
                    holder.updateAnswers(answerItems!![questions!![index]?.questionNo])
                }
            }

        }
    }
}
