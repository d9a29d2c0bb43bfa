/*
 * Watches edits to an EditText to block emoji input, cap the length, update a counter and report
 * whether the text may be committed. beforeTextChanged takes a snapshot of the text. onTextChanged
 * puts that snapshot back when an insertion of two or more chars holds a flagged char.
 * afterTextChanged cuts the text to maxLength, updates counterView and calls commitListener. Both
 * the restore and the cut call setText, which runs these callbacks again inside it;
 * isRevertingEmoji makes that nested pass skip the snapshot and the emoji check. Each callback is
 * also forwarded to an optional TextChangedListener.
 */
package com.evrotia.common.utils.viewtool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsatix.widget.R;
import com.evrotia.common.utils.EmojiRegexUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("ResourceAsColor")
public class EditChangedListener implements TextWatcher {
    private int maxLength;
    private EditText editText;
    private TextView counterView;
    private Context context;
    /**
     * Called on every afterTextChanged with no null check, so each constructor must be given a
     * non-null listener.
     */
    private CanCommitListener commitListener;
    private int emptyCommitMode;//为1或2时，内容为空也可以提交
    private boolean committable;
    private boolean allowEmoji = false;// 默认不允许输入表情
    private TextChangedListener textChangedListener;
    // 记录输入前的光标位置
    private int lastSelectionEnd;
    private int selectionStart;
    private int selectionEnd;
    // 记录输入前的文本
    private String previousText;
    // 是否删除当前输入的表情字符串
    private boolean isRevertingEmoji;

    private CharSequence beforeText;

    public EditChangedListener(Context context, TextView counterView,
                               EditText editText, int maxCount, int commitMode,
                               CanCommitListener commitListener) {
        this.context = context;
        this.counterView = counterView;
        this.editText = editText;
        this.maxLength = maxCount;
        this.emptyCommitMode = commitMode;
        this.commitListener = commitListener;
    }


    /**
     * @param context
     * @param counterView
     * @param editText
     * @param maxCount
     * @param commitMode
     * @param commitListener
     * @param textChangedListener 文本变化Listener
     */
    public EditChangedListener(Context context, TextView counterView,
                               EditText editText, int maxCount, int commitMode,
                               CanCommitListener commitListener, TextChangedListener textChangedListener) {
        this.context = context;
        this.counterView = counterView;
        this.editText = editText;
        this.maxLength = maxCount;
        this.emptyCommitMode = commitMode;
        this.commitListener = commitListener;
        this.textChangedListener = textChangedListener;
    }

    public EditChangedListener(Context context, TextView counterView,
                               EditText editText, int maxCount, int commitMode, boolean allowEmoji,
                               CanCommitListener commitListener) {
        // Delegates to the six-argument constructor, so textChangedListener stays null until
        // setTextChangedListener is called.
        this(context, counterView, editText, maxCount, commitMode, commitListener);
        this.allowEmoji = allowEmoji;
    }

    @Override
    public void beforeTextChanged(CharSequence beforeStr, int start, int count, int after) {
        // During a restore or a cut the snapshot is kept, so it still holds the text from before
        // the user's last edit.
        if (!isRevertingEmoji) {
            // 记录删除表情前
            lastSelectionEnd = editText.getSelectionEnd();
            previousText = beforeStr.toString();
        }
        beforeText = beforeStr;
        // 将开始输入前的文本回调出去
        if (textChangedListener != null) {
            textChangedListener.onBeforeChanged(beforeStr, start, count, after);
        }
    }

    /**
     * Read in afterTextChanged, so existing text longer than the new limit is cut only at the next
     * edit.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    // 设置是否允许输入表情
    public EditChangedListener setAllowEmoji(boolean allowEmoji) {
        this.allowEmoji = allowEmoji;
        return this;
    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {

        // The emoji check runs at any text length. The else branch also
        // runs in the nested callback caused by setText below, and that clears the flag.
        boolean reverted = false;
        if (!allowEmoji && !isRevertingEmoji) {
            // Only insertions of 2 or more chars are checked. The slice starts where the
            // insertion starts, and the bound check keeps subSequence inside s.
            if (count >= 2 && (start + count <= s.length())) {
                // Example: pasting "ab" plus one character stored as a surrogate pair gives count
                // 4, the slice holds both surrogate halves, and the whole paste is undone.
                if (hasEmojiChar(s.subSequence(start, start + count).toString())) {
                    isRevertingEmoji = true;
                    reverted = true;
                    // 清除表情符号
                    Toast.makeText(context, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                    // setText runs all three callbacks again with the flag set; the nested
                    // onTextChanged takes the else branch and clears the flag before control
                    // returns here.
                    editText.setText(previousText);
                    CharSequence text = editText.getText();
                    // 重置光标
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                }
            }
        } else {
            isRevertingEmoji = false;
        }
        if (textChangedListener != null) {
            // After a restore the listener gets the EditText's current, restored text instead of
            // s.
            textChangedListener.onChanged(reverted ? editText.getText().toString() : s, start, before, count);
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();
        // Example: maxLength 10 and a paste that gives 13 chars keeps the first 10, puts the
        // cursor at 10 and shows a red 10/10 with commit off; exactly 10 chars goes to the next
        // branch instead.
        if (editText.length() > maxLength) {
            // The nested callback for the shortened text skips the emoji check.
            isRevertingEmoji = true;
            // The nested afterTextChanged for the cut text runs inside this setText and reports
            // true with a grey counter; the lines below run after it, so the false state and red
            // counter are what remain.
            editText.setText(editText.getText().toString().substring(0, maxLength));
            editText.setSelection(maxLength);
            committable = false;

            commitListener.onCommitStateChanged(committable);
            if (counterView != null) {
                counterView.setTextColor(Color.RED);
                counterView.setText(maxLength + "/" + maxLength);
            }

        } else if (s.length() > 0) {


            committable = true;
            commitListener.onCommitStateChanged(committable);
            if (counterView != null) {
                // Shows the typed length over the limit, e.g. 7/10, in the normal grey.
                counterView.setTextColor(context.getResources().getColor(R.color.common_txt_shallow_gary));
                counterView.setText(s.length() + "/" + maxLength);
            }

        } else {
            // Empty text shows 0/max on the counter, and whether it can be committed depends only
            // on the mode.
            if (emptyCommitMode == 1 || emptyCommitMode == 2) {
                committable = true;
                commitListener.onCommitStateChanged(committable);
            } else {
                committable = false;
                commitListener.onCommitStateChanged(committable);
            }

            if (counterView != null) {
                counterView.setText("0/" + maxLength);
            }
        }
        if (textChangedListener != null) {
            textChangedListener.onAfterChanged(s);
        }
    }


    // 是否能够提交的接口回调
    public interface CanCommitListener {
        /**
         * Receives a value after every afterTextChanged, including the nested passes caused by a
         * restore or a cut.
         */
        void onCommitStateChanged(boolean canCommit);
    }

    // 文本变化的接口回调
    public interface TextChangedListener {
        void onBeforeChanged(CharSequence s, int start, int count, int after);

        void onChanged(CharSequence s, int start, int before, int count);

        void onAfterChanged(Editable s);
    }

    public void setTextChangedListener(TextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    // 静态方法，输入的字符是否匹配表情
    public static boolean containsEmoji(String source) {
        // The pattern is compiled on every call, and find() returns true at the first match
        // anywhere in source.
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        Matcher emoMat = emoji.matcher(source);
        if (emoMat.find()) {
            return true;
        }
        return false;
    }

    // 判断字符串中是否含有表情字符
    private boolean hasEmojiChar(String source) {
        // Checks one UTF-16 unit at a time and stops at the first flagged unit; an empty source
        // gives false.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (isEmojiChar(codePoint)) {
                // 确认有表情字符
                return true;
            }
        }
        return false;
    }

    //判断是否包含表情
    public boolean matchesEmoji(String emoji) {
        // The pattern comes from EmojiRegexUtil and is compiled on each call; find() accepts a
        // match anywhere, not only one covering the whole string.
        String em = EmojiRegexUtil.getEmojiRegex();
        Pattern p = Pattern.compile(em);
        Matcher m = p.matcher(emoji);
        return m.find();
    }

    /**
     * 判断此字符是否是emoji表情
     *
     * @param codePoint 要判断的字符
     * @return 是否是emoji表情的bool值
     */
    private boolean isEmojiChar(char codePoint) {
        // A char is at most 0xFFFF, so true comes only from surrogate halves 0xD800–0xDFFF,
        // 0xFFFE, 0xFFFF and the control codes 0x1–0x8, 0xB, 0xC and 0xE–0x1F; every character
        // stored as a surrogate pair is therefore flagged.
        return !((codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }
}
