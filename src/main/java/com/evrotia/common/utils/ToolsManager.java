/*
 * Formats string resources with arguments, optionally parses the result as HTML, and maps a
 * payment type code to a fixed label.
 */
package com.evrotia.common.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

public class ToolsManager {
    /**
     * 实现类似于sprintf的操作
     */
    public static String getFormattedString(Context context, int formatResId,
                                            Object... objects) {
        String formatString = context.getString(formatResId);
        // Uses the default locale; a format or argument mismatch throws IllegalFormatException.
        return String.format(formatString, objects);
    }

    /**
     * 支持HTML的格式化文本
     */
    public static Spanned getFormattedHtml(Context context, int formatResId, Object... objects){
        String formatString = getFormattedString(context, formatResId, objects);
        // Arguments are substituted before HTML parsing, so any markup inside an argument is
        // parsed too.
        return Html.fromHtml(formatString);
    }

    /**
     *  支持HTML的文本
     */
    public static Spanned fromHtml(String html){
        return Html.fromHtml(html);
    }

    public static String getPayTypeName(Integer code){
        if(code == null){
            return "未知";
        }
        // Only codes 0, 1 and 2 have labels; null and every other code give the unknown label.
        switch(code){
            case 0:
                return "银联支付";
            case 1:
                return "微信支付";
            case 2:
                return "支付宝支付";
            default:
                return "未知";
        }
    }
}
