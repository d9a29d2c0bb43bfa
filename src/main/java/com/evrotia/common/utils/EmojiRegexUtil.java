package com.evrotia.common.utils;

/**
 * Regular expression for emoji characters.
 */
public class EmojiRegexUtil {

    /**
     * Matches one emoji: the pictograph, symbol and flag blocks outside the BMP, the BMP
     * miscellaneous symbols and dingbats, and the variation selector / joiner that build emoji
     * sequences.
     */
    public static String getEmojiRegex() {
        return "[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{2300}-\\x{23FF}\\x{2B00}-\\x{2BFF}\\x{FE0F}\\x{200D}\\x{3030}\\x{303D}\\x{3297}\\x{3299}]";
    }
}
