/*
 * Shows one exam question on a pager page as a RecyclerView list driven by an ItemPool: the
 * question row, description images, answer rows chosen by question type and, for a finished exam,
 * an analysis block with its images. bindQuestion rebuilds the pool and seeds userAnswerVos from
 * the saved employee answers. The item event handlers set up in init change the VOs' selected or
 * name fields and userAnswerVos, then post a TestPaperEvent on RxBus tagged with pageIndex.
 * updateAnswers applies an answer list held elsewhere back onto the pool, and bindPageIndex should
 * run before any event so events carry a page number.
 */
package com.lorsatix.ygzj.score.modules.study.examination.testpaper.holder

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.Item
import cn.nekocode.itempool.ItemEventHandler
import cn.nekocode.itempool.ItemPool
import com.lorsatix.kotgo.component.rx.RxBus
import com.lorsatix.template.data.DO.study.AnswerIndex
import com.lorsatix.template.data.DO.study.ExamQuestion
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.modules.study.examination.list.fragment.item.AnswerAnalysisItem
import com.lorsatix.ygzj.score.modules.study.examination.list.fragment.item.ImgAnswerItem
import com.lorsatix.ygzj.score.modules.study.examination.list.fragment.item.InputAnswerItem
import com.lorsatix.ygzj.score.modules.study.examination.list.fragment.item.QuestionAnswerItem
import com.lorsatix.ygzj.score.modules.study.examination.list.fragment.item.QuestionItem
import com.lorsatix.ygzj.score.modules.study.signup.event.TestPaperEvent
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.log.AppLog
import com.evrotia.common.view.viewpager.adapter.RecyclePagerAdapter

/**
 * The layout is inflated with the parent's context, while the separate context argument is kept
 * and decides whether any of the setup in init runs.
 */
class MyPagerViewHolder(context: Context?, parent: ViewGroup): RecyclePagerAdapter.PagerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.examination_item_test_pager, parent, false)) {
    /**
     * The question currently shown; the flag handler flips its isFlag in place.
     */
    var question: ExamQuestion? = null
    var context: Context? = null
    /**
     * Ordered row VOs; after bindQuestion, index 0 holds the QuestionItem VO that the flag handler
     * refreshes.
     */
    var itemPool: ItemPool = ItemPool()
    var questionType: String? = null
    /**
     * Option VOs rebuilt on each bind; the same objects are added to itemPool, so setting selected
     * here also changes the rows.
     */
    var optionVos: ArrayList<QuestionAnswerItem.VO>? = null

    /**
     * Answer VOs reported in each TestPaperEvent; apart from the one made for a typed answer, they
     * are the pool's own objects, so itemPool.indexOf finds them.
     */
    var userAnswerVos: ArrayList<QuestionAnswerItem.VO>? = null
    var recyclerView: RecyclerView? = null
    /**
     * Stays null until bindPageIndex is called, and is sent with every event.
     */
    var pageIndex: Int? = null
    var answerMode: Boolean = false

    init {
        // With a null context, the lists, recyclerView and adapter all stay null, so the later
        // safe calls on them do nothing.
        context?.let {
            this.context = context

            optionVos = ArrayList()

            userAnswerVos = ArrayList()

            recyclerView = itemView.findViewById(R.id.recycler_view) as RecyclerView?

            recyclerView?.layoutManager = LinearLayoutManager(context)

            // Every VO type added in bindQuestion is registered here, before the pool's adapter is
            // attached.
            itemPool.addType(QuestionItem::class.java)
            itemPool.addType(ImgAnswerItem::class.java)
            itemPool.addType(QuestionAnswerItem::class.java)
            itemPool.addType(InputAnswerItem::class.java)
            itemPool.addType(AnswerAnalysisItem::class.java)
            recyclerView?.adapter = itemPool.adapter

            itemPool.onEvent(QuestionItem::class.java, ItemEventHandler { event ->
                // toggles the question's flag
                if (event.type == QuestionItem.TYPE_QUESTION) {
                    // A null flag counts as false, so the first tap sets it to true.
                    this@MyPagerViewHolder.question?.isFlag = !(this@MyPagerViewHolder.question?.isFlag ?: false)
                    // Row 0 is refreshed only when it really is the question VO, which holds once
                    // a question has been bound.
                    if (itemPool[0] is QuestionItem.VO) {
                        (itemPool[0] as QuestionItem.VO).flag = this@MyPagerViewHolder.question?.isFlag
                        itemPool.adapter.notifyItemChanged(0)
                    }
                    RxBus.send(TestPaperEvent(pageIndex, this@MyPagerViewHolder.question?.isFlag))
                }
            })

            itemPool.onEvent(InputAnswerItem::class.java, ItemEventHandler { event ->
                // the typed answer changed
                if (event.type == InputAnswerItem.TYPE_INPUT_ANSWER) {
                    // A typed answer is kept as a single entry: the first entry's name is
                    // overwritten, or one VO is created when the list is empty.
                    if (!CollectionUtils.isListEmpty(userAnswerVos)) {
                        userAnswerVos!![0].name = (event.data as InputAnswerItem.VO).answer
                    } else {
                        // Needs a bound question; the new VO goes into userAnswerVos only, not
                        // into itemPool.
                        userAnswerVos?.add(QuestionAnswerItem.VO.create(answerMode, "", "Q01", AnswerIndex("", (event.data as InputAnswerItem.VO).answer), "", false, question!!))
                    }
                    RxBus.send(TestPaperEvent(pageIndex, question?.questionNo, userAnswerVos))
                }
            })

            itemPool.onEvent(QuestionAnswerItem::class.java, ItemEventHandler { event ->
                val vo: QuestionAnswerItem.VO = event.data as QuestionAnswerItem.VO
                when (event.type) {
                    // an option was tapped
                    Item.CLICK_EVENT_TYPE -> {
                        try {
                            // For "S01" and "J01" at most one option is selected. For example, if
                            // position 3 was selected and position 5 is tapped, row 3 is cleared
                            // and refreshed, row 5 is selected and the list becomes [row 5].
                            // Tapping row 5 again toggles it off and leaves the list empty.
                            if (TextUtils.equals(questionType, "S01") || TextUtils.equals(questionType, "J01")) {
                                var oldClickPosition = -1
                                if (!CollectionUtils.isListEmpty(userAnswerVos)) {
                                    // Gives -1 when the stored VO is not in the pool; the list is
                                    // cleared first so that only the new choice remains.
                                    oldClickPosition = itemPool.indexOf(userAnswerVos?.get(0))
                                    userAnswerVos?.clear()
                                }

                                val clickPosition = itemPool.indexOf(vo)

                                if (oldClickPosition == clickPosition) {
                                    if (!vo.selected) {
                                        userAnswerVos?.add(vo)
                                    }
                                    (itemPool[clickPosition] as QuestionAnswerItem.VO).selected = !vo.selected
                                } else {
                                    if (oldClickPosition != -1) {
                                        (itemPool[oldClickPosition] as QuestionAnswerItem.VO).selected = false
                                        itemPool.adapter.notifyItemChanged(oldClickPosition)
                                    }
                                    (itemPool[clickPosition] as QuestionAnswerItem.VO).selected = true
                                    userAnswerVos?.add(vo)
                                }

                                recyclerView?.adapter?.notifyItemChanged(clickPosition)

                            } else if (TextUtils.equals(questionType, "M01")) {
                                // For "M01" each tap toggles one option; new choices go to the
                                // front, so the list runs newest first.
                                val position = itemPool.indexOf(vo)

                                if (vo.selected) {
                                    userAnswerVos?.remove(vo)
                                } else {
                                    userAnswerVos?.add(0, vo)
                                }

                                (itemPool[position] as QuestionAnswerItem.VO).selected = !vo.selected
                                recyclerView?.adapter?.notifyItemChanged(position)

                            }
                            // Sent for every question type; for a type with no branch above, the
                            // list goes out unchanged.
                            RxBus.send(TestPaperEvent(pageIndex, question?.questionNo, userAnswerVos))
                        } catch (e: Exception) {
                            // A failed cast or a -1 index ends up here, and any selection changes
                            // made before the failure are kept.
                            AppLog.logException(e)
                        }
                    }
                    // the text of an option changed
                    QuestionAnswerItem.EVENT_TEXT_CHANGED -> {
                        // An edit is reported only when the VO is already in userAnswerVos;
                        // bindQuestion seeds every "F01" option there for this reason.
                        if (!CollectionUtils.isListEmpty(userAnswerVos)) {
                            if (userAnswerVos?.indexOf(vo) != -1) {
                                // The list position is looked up again here to write the edited
                                // name onto the stored entry.
                                userAnswerVos!![userAnswerVos?.indexOf(vo)!!].name = vo.name
                                RxBus.send(TestPaperEvent(pageIndex, question?.questionNo, userAnswerVos))
                            }
                        }
                    }
                    // refreshes the option that follows the one sending the event
                    QuestionAnswerItem.EVENT_ENTER_PRESSED -> {
                        // Scans every row; for each option whose number matches the sender, the
                        // next row is refreshed if it is also an option.
                        for ((index) in itemPool.withIndex()) {
                            if (itemPool[index] is QuestionAnswerItem.VO) {
                                val currentVO = itemPool[index] as QuestionAnswerItem.VO

                                if (TextUtils.equals(currentVO.number, vo.number)) {
                                    if (index + 1 < itemPool.size) {
                                        if (itemPool[index + 1] is QuestionAnswerItem.VO) {
                                            recyclerView?.adapter?.notifyItemChanged(index + 1)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * A null question leaves the previous rows and answers in place, and only the tag is set.
     */
    fun bindQuestion(question: ExamQuestion?, examinationStatus: String?, showAnswers: Boolean?) {
        try {
            question?.run {
                this@MyPagerViewHolder.question = this

                this@MyPagerViewHolder.questionType = question.questionType

                // Clearing first stops a recycled holder from showing another page's rows or
                // answers.
                itemPool.clear()

                optionVos?.clear()

                userAnswerVos?.clear()

                // 题面
                itemPool.add(QuestionItem.VO.create(answerMode, this, examinationStatus, showAnswers))

                if (!CollectionUtils.isListEmpty(this.descriptionImgList)) {
                    this.descriptionImgList?.forEach {
                        itemPool.add(ImgAnswerItem.VO.create(it))
                    }
                }

                // White is the default background; only "Q01" switches to the activity background
                // below.
                itemView.setBackgroundResource(R.color.white)

                val isEmpAnswerEmpty = CollectionUtils.isListEmpty(this.empAnswerList)

                if (TextUtils.equals(questionType, "Q01")) {
                    itemPool.add(InputAnswerItem.VO.create(answerMode, this, examinationStatus))

                    itemView.setBackgroundResource(R.color.all_activity_bg)

                    if (!isEmpAnswerEmpty) {
                        // Only the first saved answer, passed through StringUtils.P, is used, and
                        // it is wrapped in a VO that is kept only in userAnswerVos.
                        userAnswerVos?.add(QuestionAnswerItem.VO.create(answerMode, "", questionType, AnswerIndex("", StringUtils.P(this.empAnswerList!![0])), "", false, question))
                    }
                } else if (TextUtils.equals(questionType, "J01")) {
                    // Two fixed options, numbered "1" and "2", labelled with the true and false
                    // string resources.
                    optionVos?.add(QuestionAnswerItem.VO.create(answerMode, this.corrected, questionType, AnswerIndex("1", context?.getString(R.string.true_str)), examinationStatus, question))
                    optionVos?.add(QuestionAnswerItem.VO.create(answerMode, this.corrected, questionType, AnswerIndex("2", context?.getString(R.string.false_str)), examinationStatus, question))

                    if (!isEmpAnswerEmpty) {
                        // The processed saved answer has "1" replaced with the yes string and is
                        // then compared with the true string; a match selects the first option
                        // (size - 2), and any other value selects the second (size - 1).
                        val currentSelectNumber = StringUtils.P(this.empAnswerList!![0]).replace("1", context?.getString(R.string.yes_str) ?: "1")
                        if (TextUtils.equals(currentSelectNumber, context?.getString(R.string.true_str))) {
                            optionVos!![optionVos!!.size - 2].selected = true
                            userAnswerVos?.add(optionVos!![optionVos!!.size - 2])
                        } else {
                            optionVos!![optionVos!!.size - 1].selected = true
                            userAnswerVos?.add(optionVos!![optionVos!!.size - 1])
                        }
                    }

                    itemPool.addAll(optionVos!!)
                } else {
                    if (!CollectionUtils.isListEmpty(this.optionList)) {
                        for (i in optionList!!.indices) {
                            optionVos?.add(QuestionAnswerItem.VO.create(answerMode, this.corrected, questionType, optionList!![i], examinationStatus, question))

                            if (!isEmpAnswerEmpty) {
                                // An option is selected when its number equals any processed saved
                                // answer; break stops at the first match.
                                if (!TextUtils.equals(questionType, "F01")) {
                                    for (answerIndex in this.empAnswerList!!) {
                                        if (TextUtils.equals(optionList!![i].number, StringUtils.P(answerIndex))) {
                                            optionVos!![optionVos!!.size - 1].selected = true
                                            userAnswerVos?.add(optionVos!![optionVos!!.size - 1])
                                            break
                                        }
                                    }
                                } else {
                                    // Saved answers are paired with options by position: entry i
                                    // becomes the text of option i, so empAnswerList needs at
                                    // least as many entries as optionList.
                                    optionVos!![optionVos!!.size - 1].name = StringUtils.P(this.empAnswerList!![i])
                                    userAnswerVos?.add(optionVos!![optionVos!!.size - 1])
                                }
                            } else if (TextUtils.equals(questionType, "F01")) {
                                // With no saved answers, every "F01" option still goes into
                                // userAnswerVos so that later text edits get reported.
                                userAnswerVos?.add(optionVos!![optionVos!!.size - 1])
                            }
                        }
                    }
                    itemPool.addAll(optionVos!!)
                }

                // Analysis rows are added only when the status equals the finished-exam string
                // resource.
                if (TextUtils.equals(examinationStatus, context?.getString(R.string.examination_alreadyfinished))) {

                    itemPool.add(AnswerAnalysisItem.VO.create(this))

                    if(!CollectionUtils.isListEmpty(this.answerAnaImgList)){
                        this.answerAnaImgList?.forEach {
                            itemPool.add(ImgAnswerItem.VO.create(it))
                        }
                    }
                }
                // A full refresh is needed because every row was replaced.
                recyclerView?.adapter?.notifyDataSetChanged()
            }

            // Lets code that holds only the page view get this holder back from it.
            itemView.setTag(this)
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    fun bindPageIndex(index: Int) {
        pageIndex = index
    }

    /**
     * A null list changes nothing, while an empty list clears every selection and the typed
     * answer.
     */
    fun updateAnswers(answerVos: ArrayList<QuestionAnswerItem.VO>?) {
        answerVos?.let {
            try {
                userAnswerVos?.clear()
                // Keeps references to the caller's VOs rather than copies of them.
                userAnswerVos?.addAll(answerVos)

                val noAnswers = CollectionUtils.isListEmpty(answerVos)

                itemPool.forEach { item ->
                    if (item is QuestionAnswerItem.VO) {
                        // "F01" options take the name of the answer with the same number; options
                        // with no match keep their text.
                        if (TextUtils.equals(questionType, "F01")) {
                            if (!noAnswers) {
                                for (vo in answerVos) {
                                    if (TextUtils.equals(vo.number, item.number)) {
                                        item.name = vo.name
                                        break
                                    }
                                }
                            }
                        } else {
                            // Other option rows are reset and then re-selected only where a number
                            // matches.
                            item.selected = false
                            if (!noAnswers) {
                                for (vo in answerVos) {
                                    if (TextUtils.equals(vo.number, item.number)) {
                                        item.selected = true
                                        break
                                    }
                                }
                            }
                        }
                    } else if (item is InputAnswerItem.VO) {
                        // The input row shows the first answer's name, or an empty string when
                        // there is none.
                        item.answer = if (!noAnswers) answerVos[0].name else ""
                    }
                }
                recyclerView?.adapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                AppLog.logException(e)
            }
        }
    }

    companion object
}
