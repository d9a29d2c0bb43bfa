package com.lorsatix.ygzj.score.common.utils.pinyin;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * First letters of the pinyin of Chinese text ("蓝牙设备" gives "LYSB"), read from the character's
 * GB2312 code: the first-level characters of GB2312 are sorted by pinyin, so the letter follows
 * from the code range the character falls in. Other characters are kept (letters upper-cased);
 * second-level and non-GB2312 Chinese characters have no letter and are kept as they are.
 */
public class FirstLetterUtil {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /** Start codes of the letters in LETTERS; the first-level block ends before 0xD7FA. */
    private static final int[] STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6,
            0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1};
    private static final char[] LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();
    private static final int END = 0xD7FA;

    /**
     * The first letter of one character, upper case, or the character itself when it has none.
     */
    public static char getFirstLetter(char c) {
        if (c < 0x80) {
            return Character.toUpperCase(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length < 2) {
            return c;
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < STARTS[0] || code >= END) {
            return c;
        }
        for (int i = STARTS.length - 1; i >= 0; i--) {
            if (code >= STARTS[i]) {
                return LETTERS[i];
            }
        }
        return c;
    }

    /**
     * The first letters of every character of text; "" for null.
     */
    public static String getFirstLetters(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            builder.append(getFirstLetter(text.charAt(i)));
        }
        return builder.toString();
    }

    /**
     * True when filter (case ignored) occurs in the first letters of name, e.g. "ly" or "SB" in
     * "蓝牙设备". An empty filter matches every name.
     */
    public static boolean matchFirstLetter(String name, String filter) {
        if (filter == null) {
            return true;
        }
        return getFirstLetters(name).contains(filter.toUpperCase(Locale.US));
    }
}
