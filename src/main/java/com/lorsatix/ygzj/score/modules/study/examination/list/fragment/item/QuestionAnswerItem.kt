/*
 * Binds one answer row of an exam question in an itempool list: bindData casts the data to VO, and
 * onBindData sets up the number label, the answer EditText, the row background and an optional
 * nested image list. Rows whose status equals the examination_alreadyfinished string are locked
 * and graded. For those, applyAnswerState compares the VO with the ExamQuestion in dataObject and
 * paints the result through setAnswerResult. Other rows stay interactive: F01 rows take typed
 * text, reported by AnswerTextWatcher while the field has focus, plus Enter presses, while other
 * types dispatch Item.CLICK_EVENT_TYPE on taps. setSelectedStyle and setAnswerResult write the
 * same views, so whichever runs last decides the look, and textChangeEnabled is shared with the
 * watcher.
 */
package com.lorsatix.ygzj.score.modules.study.examination.list.fragment.item

import android.os.Build
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ActionMode
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.finalteam.toolsfinal.EmojiFilter
import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.Item
import cn.nekocode.itempool.ItemEvent
import cn.nekocode.itempool.ItemEventHandler
import cn.nekocode.itempool.ItemPool

import com.lorsatix.template.data.DO.study.AnswerIndex
import com.lorsatix.template.data.DO.study.ExamImage
import com.lorsatix.template.data.DO.study.ExamQuestion
import com.lorsatix.ygzj.score.R
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.log.AppLog

import java.util.ArrayList

class QuestionAnswerItem : Item<Any>() {

    /**
     * One-shot switch read by AnswerTextWatcher: it is set false just before onBindData calls
     * setText, so the watcher skips the next change instead of writing it back to the VO, and the
     * watcher sets it true again when it skips.
     */
    internal var textChangeEnabled = true

    /**
     * The data must be a VO; anything else fails this cast before any binding happens.
     */
    override fun bindData(data: Any) {
        onBindData(data as VO)
    }

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.examination_item_question_answer, parent, false)
        return view
    }

    /**
     * Holds the ImgAnswerItem rows for this answer's images; the same pool is reused across binds
     * and cleared before it is refilled.
     */
    var itemPool: ItemPool = ItemPool()

    fun onBindData(vo: VO) {
        // Any exception while binding is logged through AppLog and swallowed, leaving the row
        // configured only up to the failing step.
        try {

            val itemView = viewHolder.itemView

            // Hidden at the start of every bind and shown again only for S01/M01 answers with
            // images, so a recycled view does not keep another row's images.
            itemView.findViewById<RecyclerView>(R.id.mRecyclerView).visibility = View.GONE

            // readOnly is a nullable Boolean, so only an explicit true disables the row; null
            // behaves like false here, though later branches may still change the enabled state
            // and hint.
            if (vo.readOnly == true) {
                itemView.findViewById<RelativeLayout>(R.id.rlLayout).isEnabled = false
                itemView.findViewById<EditText>(R.id.etAnswerContent).isEnabled = false
                itemView.findViewById<EditText>(R.id.etAnswerContent).hint = ""
            } else {
                itemView.findViewById<RelativeLayout>(R.id.rlLayout).isEnabled = true
                itemView.findViewById<EditText>(R.id.etAnswerContent).isEnabled = true
            }

            itemView.findViewById<TextView>(R.id.tvAnswerTitle).text = StringUtils.getDefaultStr(vo.number)

            //如果是答题完毕
            if (TextUtils.equals(vo.status, itemView.context.getString(R.string.examination_alreadyfinished))) {
                itemView.findViewById<EditText>(R.id.etAnswerContent).hint = ""
                itemView.findViewById<EditText>(R.id.etAnswerContent).isEnabled = false
                // A finished row gets no listeners: the watcher and the focus, key and click
                // listeners are removed, so neither typing nor taps dispatch events.
                itemView.findViewById<EditText>(R.id.etAnswerContent).removeTextChangedListener(textWatcher)
                itemView.findViewById<EditText>(R.id.etAnswerContent).setOnFocusChangeListener(null)
                itemView.findViewById<EditText>(R.id.etAnswerContent).setOnKeyListener(null)
                itemView.findViewById<EditText>(R.id.etAnswerContent).setOnClickListener(null)
                itemView.findViewById<RelativeLayout>(R.id.rlLayout).setOnClickListener(null)
                // Grading runs before the stored answer is put into the field; dataObject must be
                // a non-null ExamQuestion, otherwise the cast throws and the outer catch logs it.
                applyAnswerState(vo.dataObject as ExamQuestion, vo)
                itemView.findViewById<EditText>(R.id.etAnswerContent).setText(vo.name)
            } else {

                // The watcher is attached only while the field has focus, so text set while
                // unfocused does not reach the VO; on losing focus the row looks selected only if
                // the VO holds non-empty text.
                itemView.findViewById<EditText>(R.id.etAnswerContent).setOnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) {
                        itemView.findViewById<EditText>(R.id.etAnswerContent).addTextChangedListener(textWatcher)
                        setSelectedStyle(true)
                    } else {
                        itemView.findViewById<EditText>(R.id.etAnswerContent).removeTextChangedListener(textWatcher)
                        setSelectedStyle(!TextUtils.isEmpty(vo.name))
                    }
                }

                itemView.findViewById<EditText>(R.id.etAnswerContent).hint = if (TextUtils.equals(vo.questionType, "F01")) itemView.context.getString(R.string.input_answer_hint) else ""


                // Reflection on TextView's private mCursorDrawableRes field picks edittext_cursor
                // for F01 and edittext_cursor_white otherwise; if the field cannot be found or
                // set, the exception is logged and the default cursor stays.
                try {
                    val cursorDrawableField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                    cursorDrawableField.isAccessible = true
                    cursorDrawableField.set(itemView.findViewById<EditText>(R.id.etAnswerContent), if (TextUtils.equals(vo.questionType, "F01")) R.drawable.edittext_cursor else R.drawable.edittext_cursor_white)
                } catch (e: Exception) {
                    AppLog.logException(e)
                }

                // Blocks long press and the selection and insertion menus, so no copy or paste
                // menu appears on the answer field.
                setTextSelectionEnabled(itemView.findViewById<EditText>(R.id.etAnswerContent), false)

                // Non-F01 answers cannot take focus or input: the watcher, hint and input filters
                // are removed, and the selected look comes from vo.selected instead of from the
                // text.
                if (!TextUtils.equals(vo.questionType, "F01")) {
                    itemView.findViewById<EditText>(R.id.etAnswerContent).removeTextChangedListener(textWatcher)
                    itemView.findViewById<EditText>(R.id.etAnswerContent).hint = ""
                    itemView.findViewById<EditText>(R.id.etAnswerContent).isFocusable = false
                    itemView.findViewById<EditText>(R.id.etAnswerContent).isFocusableInTouchMode = false
                    itemView.findViewById<EditText>(R.id.etAnswerContent).requestFocus()
                    setSelectedStyle(vo.selected)
                    itemView.findViewById<EditText>(R.id.etAnswerContent).filters = arrayOf<InputFilter>()
                } else {
                    // Typed F01 answers pass through EmojiFilter and are capped at 100 characters
                    // by LengthFilter.
                    itemView.findViewById<EditText>(R.id.etAnswerContent).filters = arrayOf(EmojiFilter(), InputFilter.LengthFilter(100))
                    itemView.findViewById<EditText>(R.id.etAnswerContent).hint = itemView.context.getString(R.string.input_answer_hint)
                    itemView.findViewById<EditText>(R.id.etAnswerContent).isFocusable = true
                    itemView.findViewById<EditText>(R.id.etAnswerContent).isFocusableInTouchMode = true
                    itemView.findViewById<EditText>(R.id.etAnswerContent).requestFocus()
                    // The row looks selected if the field now has focus or the VO already holds
                    // text.
                    setSelectedStyle(itemView.findViewById<EditText>(R.id.etAnswerContent).hasFocus() || !TextUtils.isEmpty(vo.name))

                    // Enter is consumed on both key down and key up, so no newline is inserted,
                    // but EVENT_ENTER_PRESSED is dispatched only once, on key up; other keys go to
                    // default handling.
                    itemView.findViewById<EditText>(R.id.etAnswerContent).setOnKeyListener(object : View.OnKeyListener {
                        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                            when (keyCode) {
                                KeyEvent.KEYCODE_ENTER -> {
                                    if (event?.action == KeyEvent.ACTION_UP) {
                                        dispatchEvent(EVENT_ENTER_PRESSED, vo)
                                    }
                                    return true
                                }
                                else -> {
                                    return false
                                }
                            }
                        }

                    })
                }

                itemView.findViewById<RelativeLayout>(R.id.rlLayout).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (!TextUtils.equals(vo.questionType, "F01")) {
                            // Taps on the row, the field or an image send Item.CLICK_EVENT_TYPE only for types
                            // other than F01. F01 rows are edited by typing instead.
                            dispatchEvent(Item.CLICK_EVENT_TYPE, vo)
                        }
                    }
                })

                // Taps on the field reach the field's own click listener, so the same non-F01 rule
                // is repeated here as for the row.
                itemView.findViewById<EditText>(R.id.etAnswerContent).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (!TextUtils.equals(vo.questionType, "F01")) {
                            dispatchEvent(Item.CLICK_EVENT_TYPE, vo)
                        }
                    }
                })

                // Suppresses the watcher for the change this setText causes; AnswerTextWatcher
                // resets the flag when it skips that change.
                textChangeEnabled = false
                itemView.findViewById<EditText>(R.id.etAnswerContent).setText(vo.name)

                // The tag links the field to this VO, and AnswerTextWatcher reads it to know which
                // VO to update and dispatch; this branch is the only place the tag is set.
                itemView.findViewById<EditText>(R.id.etAnswerContent).tag = vo
            }

            // Each image becomes an ImgAnswerItem.VO holding its path and ExamImage, and any event
            // from those items is forwarded as Item.CLICK_EVENT_TYPE with this row's VO, so
            // tapping an image acts like tapping the row.
            if ((TextUtils.equals(vo.questionType, "S01") || TextUtils.equals(vo.questionType, "M01")) && !CollectionUtils.isListEmpty(vo.imageList)) {
                itemView.findViewById<RecyclerView>(R.id.mRecyclerView)?.layoutManager = LinearLayoutManager(itemView.context)
                itemPool.clear()
                itemPool.addType(ImgAnswerItem::class.java)
                itemPool.onEvent(ImgAnswerItem::class.java, object : ItemEventHandler {
                    override fun onEvent(event: ItemEvent) {
                        if (!TextUtils.equals(vo.questionType, "F01")) {
                            dispatchEvent(Item.CLICK_EVENT_TYPE, vo)
                        }
                    }

                })
                vo.imageList!!.forEach {
                    itemPool.add(ImgAnswerItem.VO(it.imagePath, it))
                }
                itemView.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = itemPool.adapter
                itemView.findViewById<RecyclerView>(R.id.mRecyclerView).visibility = View.VISIBLE
            } else {
                itemView.findViewById<RecyclerView>(R.id.mRecyclerView).visibility = View.GONE
            }

        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    /**
     * Switches the row background, title background and number colour between the selected and
     * unselected looks, and hides the result icon while showing the number, undoing an earlier
     * setAnswerResult on a recycled view.
     */
    internal fun setSelectedStyle(selected: Boolean) {
        val itemView = viewHolder.itemView
        itemView.findViewById<RelativeLayout>(R.id.rlLayout).setBackgroundResource(if (selected) R.drawable.bg_answer_selected else R.drawable.bg_answer_not_selected)
        itemView.findViewById<TextView>(R.id.tvAnswerTitle).setTextColor(itemView.resources.getColor(if (selected) R.color.white else R.color.colorPrimary))
        itemView.findViewById<RelativeLayout>(R.id.rlTitleLayout).setBackgroundResource(if (selected) R.drawable.bg_answer_title_selected else R.drawable.bg_answer_title_not_selected)
        itemView.findViewById<ImageView>(R.id.ivTrueFlase).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tvAnswerTitle).visibility = View.VISIBLE
    }

    /**
     * Paints a finished row. It first resets to the plain unselected look; the per-type block then
     * marks the row correct when it matches the key. The later block marks it wrong when corrected
     * is not "01" and the row matches an empAnswerList entry. Because the wrong mark runs last, it
     * can repaint a row that was just marked correct.
     */
    private fun applyAnswerState(question: ExamQuestion?, vo: VO) {
        try {
            val itemView = viewHolder.itemView
            itemView.findViewById<RelativeLayout>(R.id.rlLayout).setBackgroundResource(R.drawable.bg_answer_not_selected)
            itemView.findViewById<TextView>(R.id.tvAnswerTitle).setTextColor(itemView.resources.getColor(R.color.colorPrimary))
            itemView.findViewById<RelativeLayout>(R.id.rlTitleLayout).setBackgroundResource(R.color.transparent)
            itemView.findViewById<ImageView>(R.id.ivTrueFlase).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvAnswerTitle).visibility = View.VISIBLE


            when {
                TextUtils.equals(question?.questionType, "F01") -> {
                    // With no answers there is nothing to compare, and the row keeps the neutral
                    // look.
                    if (CollectionUtils.isListEmpty(question?.answerList)) {
                        return
                    }
                    //填空题检测 0.判断当前状态 1.是否答对了
                    for (i in question?.answerList!!.indices) {
                        //如果id一样
                        if (TextUtils.equals((i + 1).toString(), vo.number)) {
                            //判断正确答案中是否需要包含了多个答案
                            if (question.answerList!![i].contains(";")) {
                                // answerList is matched by position, so the blank numbered "2"
                                // uses answerList[1]. An entry with several accepted answers
                                // separated by ";" matches if the text equals any one of them
                                // exactly: "cat;Cat" accepts "Cat" but not "CAT".
                                setAnswerResult(!TextUtils.isEmpty(question.answerList!![i]) && question.answerList!![i].split(";").any { TextUtils.equals(vo.name, it) })
                            } else {
                                //回答正确
                                setAnswerResult(!TextUtils.isEmpty(question.answerList!![i]) && TextUtils.equals(vo.name, question.answerList!![i]))
                            }
                            return
                        }
                    }
                    return
                }
                TextUtils.equals(question?.questionType, "J01") -> {
                    // The key becomes display text by replacing "0" with no_str and "1" with
                    // yes_str, and the row is correct when its name equals that text; for example,
                    // key "1" matches the row named with the yes_str text.
                    if (TextUtils.equals(vo.name, StringUtils.getDefaultStr(question?.answer).replace("0", itemView.context.getString(R.string.no_str)).replace("1", itemView.context.getString(R.string.yes_str)))) {
                        setAnswerResult(true)
                        // When empAnswer does not contain the key, the result icon is hidden and
                        // the number shown again, keeping the correct background without the icon.
                        if (!StringUtils.getDefaultStr(question?.empAnswer).contains(StringUtils.getDefaultStr(question?.answer))) {
                            itemView.findViewById<ImageView>(R.id.ivTrueFlase).visibility = View.GONE
                            itemView.findViewById<TextView>(R.id.tvAnswerTitle).visibility = View.VISIBLE
                        }
                    }
                }
                TextUtils.equals(question?.questionType, "M01") -> {
                    // The selection marker uses an image chosen by language and is shown only on
                    // rows whose number appears in empAnswerList.
                    itemView.findViewById<ImageView>(R.id.iv_selected)?.setImageResource(if (LanguageUtil.isEnglish(itemView.context)) R.mipmap.ic_exam_answer_selected_en else R.mipmap.ic_exam_answer_selected)
                    itemView.findViewById<ImageView>(R.id.iv_selected)?.visibility = View.GONE
                    //回溯当前判断是否是已经选中的项  查看是否是当前选择的答案
                    question?.empAnswerList?.forEach {
                        if (TextUtils.equals(vo.number, it)) {
                            itemView.findViewById<ImageView>(R.id.iv_selected)?.visibility = View.VISIBLE
                        }
                    }

                    if (!TextUtils.isEmpty(question?.answer)) {
                        // The key is either separated by ";" or a run of single characters: "A;C"
                        // gives [A, C], "AC" gives [A, C] and "A" gives [A]. Each entry is then
                        // compared with the row number.
                        var list: ArrayList<String> = ArrayList()
                        if (question?.answer!!.contains(";")) {
                            list = ArrayList(question.answer!!.split(";"))
                        } else {
                            if (question.answer!!.length > 1) {
                                question.answer?.toCharArray()?.forEachIndexed { index, c ->
                                    list.add(c.toString())
                                }
                            } else {
                                list.add(question.answer ?: "")
                            }
                        }

                        //回答正确的答案
                        list.forEach {
                            if (TextUtils.equals(vo.number, it)) {
                                setAnswerResult(true)
                                if (!StringUtils.getDefaultStr(question.empAnswer).contains(it)) {
                                    itemView.findViewById<ImageView>(R.id.ivTrueFlase).visibility = View.GONE
                                    itemView.findViewById<TextView>(R.id.tvAnswerTitle).visibility = View.VISIBLE
                                }
                                // return@forEach ends only the current iteration, so the loop
                                // still checks the later entries.
                                return@forEach
                            }
                        }
                    }
                }
                TextUtils.equals(question?.questionType, "S01") -> {
                    //回答正确的 还是不是正确的
                    if (TextUtils.equals(vo.number, StringUtils.getDefaultStr(question?.answer))) {
                        // The single key is compared directly with the row number; in the check
                        // below, a null empAnswer concatenated with "" becomes the text "null".
                        setAnswerResult(true)
                        if (!(question?.empAnswer + "").contains(StringUtils.getDefaultStr(question?.answer))) {
                            itemView.findViewById<ImageView>(R.id.ivTrueFlase).visibility = View.GONE
                            itemView.findViewById<TextView>(R.id.tvAnswerTitle).visibility = View.VISIBLE
                        }
                    }
                }
            }

            //需要判断错误的答案 是否需要显示标识
            if (!TextUtils.equals(question?.corrected, "01")) {
                // The wrong mark applies only when corrected is not "01" and empAnswerList has
                // entries, and it overrides any correct look set above.
                if (!CollectionUtils.isListEmpty(question?.empAnswerList)) {
                    //是否是填空题
                    if (TextUtils.equals(question?.questionType, "F01")) {
                        if ((vo.number?.toInt()!! - 1) < question?.empAnswerList?.size!!) {
                            if (TextUtils.equals(question.empAnswerList!![vo.number!!.toInt() - 1], vo.name)) {
                                setAnswerResult(false)
                            }
                        }
                    } else if (TextUtils.equals(question?.questionType, "J01")) {
                        // Only the first entry is read, mapped to yes/no text the same way as the
                        // key.
                        if (TextUtils.equals(vo.name, StringUtils.getDefaultStr(question?.empAnswerList!![0]).replace("0", itemView.context.getString(R.string.no_str)).replace("1", itemView.context.getString(R.string.yes_str)))) {
                            setAnswerResult(false)
                        }
                    } else if (TextUtils.equals(question?.questionType, "M01")) {
                        // An option is wrong when it was chosen and the key string, padded with a
                        // trailing space, does not contain it.
                        question?.empAnswerList!!.forEach {
                            //是当前点击的选项   正确的答案并没有包含这个   那么就显示为错误的状态
                            if (TextUtils.equals(vo.number, it) && !((question.answer + " ").contains(it))) {
                                setAnswerResult(false)
                            }
                        }
                    } else if (TextUtils.equals(question?.questionType, "S01")) {
                        //是当前的答案
                        if (TextUtils.equals(vo.number, StringUtils.getDefaultStr(question?.empAnswerList!![0]))) {
                            setAnswerResult(false)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    /**
     * Shows the correct or wrong look: the backgrounds and number colour switch by result, and the
     * number label is replaced by the matching result icon; callers hide the icon again afterwards
     * where needed.
     */
    private fun setAnswerResult(result: Boolean) {
        val itemView = viewHolder.itemView
        itemView.findViewById<RelativeLayout>(R.id.rlLayout).setBackgroundResource(if (result) R.drawable.bg_answer_true else R.drawable.bg_answer_false)
        itemView.findViewById<TextView>(R.id.tvAnswerTitle).setTextColor(itemView.resources.getColor(if (result) R.color.white else R.color.colorPrimary))
        itemView.findViewById<RelativeLayout>(R.id.rlTitleLayout).setBackgroundResource(if (result) R.drawable.bg_answer_title_true else R.drawable.bg_answer_title_false)
        itemView.findViewById<ImageView>(R.id.ivTrueFlase).setImageResource(if (result) R.mipmap.ic_answer_true else R.mipmap.ic_answer_false)
        itemView.findViewById<ImageView>(R.id.ivTrueFlase).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.tvAnswerTitle).visibility = View.GONE
    }

    /**
     * With enable false, long click is turned off and both menu callbacks refuse to start an
     * action mode; the insertion callback exists only from API 23, hence the version check.
     */
    private fun setTextSelectionEnabled(editText: EditText, enable: Boolean) {
        editText.isLongClickable = enable
        editText.customSelectionActionModeCallback = if (enable) null else ActionModeCallbackInterceptor()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editText.customInsertionActionModeCallback = if (enable) null else ActionModeCallbackInterceptor()
        }
    }

    /**
     * A single watcher per item, so the add and remove calls in onBindData refer to the same
     * instance and removal really detaches it.
     */
    internal var textWatcher: TextWatcher = AnswerTextWatcher(this)

    private class ActionModeCallbackInterceptor : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        // Returning false here stops the action mode from being created.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }
    }

    /**
     * State of one answer row; name is changed by AnswerTextWatcher as the user types, and
     * dataObject is cast to ExamQuestion when a finished row is graded.
     */
    class VO(var number: String?, var name: String?, var imageList: List<ExamImage>?, var questionType: String?, var corrected: String?, var selected: Boolean = false, var status: String? = null, var readOnly: Boolean? = false, val dataObject: Any?) {

        companion object {
            fun create(readOnly: Boolean?, corrected: String?, questionType: String?, answerIndex: AnswerIndex?, status: String?, selected: Boolean, dataObject: ExamQuestion): VO {
                return VO(answerIndex?.number, answerIndex?.name, answerIndex?.imageList, questionType, corrected, selected, status, readOnly, dataObject)
            }

            /**
             * Same as the overload above with selected false; a null answerIndex leaves number,
             * name and imageList null.
             */
            fun create(readOnly: Boolean?, corrected: String?, questionType: String?, answerIndex: AnswerIndex?, status: String?, dataObject: ExamQuestion): VO {
                return VO(answerIndex?.number, answerIndex?.name, answerIndex?.imageList, questionType, corrected, false, status, readOnly, dataObject)
            }
        }

        /**
         * Two VOs are equal when their numbers match, whatever their name or type; any other
         * object falls back to super.equals, and hashCode uses the number the same way to keep the
         * contract.
         */
        override fun equals(other: Any?): Boolean {
            if (other is VO)
                return TextUtils.equals(number, other.number)
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return number?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "VO(number=$number, name=$name, questionType=$questionType, corrected=$corrected, isSelected=$selected, status=$status, DO=$dataObject)"
        }

    }

    /**
     * Event ids for dispatchEvent: EVENT_TEXT_CHANGED comes from AnswerTextWatcher and
     * EVENT_ENTER_PRESSED from the Enter key listener.
     */
    companion object {
        const val EVENT_REFRESH = 1002
        const val EVENT_TEXT_CHANGED = 1003
        const val EVENT_ENTER_PRESSED = 1004
    }


}
