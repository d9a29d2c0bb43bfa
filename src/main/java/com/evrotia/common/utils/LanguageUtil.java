/*
 * Keeps the app's language code in AppPref and applies it to the resource configuration. Only
 * simplified Chinese and English are supported: a missing saved code falls back to the system
 * language, and any other code resolves to Chinese. getSavedLocale is the single place that
 * resolves the code, and isEnglish, isCurrentLanguage and getLanguageName all build on it.
 */
package com.evrotia.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LanguageUtil {

    /**
     * Preference key under which saveLanguage stores the bare language code, such as "en".
     */
    public static final String LANGUAGE_KEY = "current_lanauage";

    public static final String AUTO_LANGUAGE  = "Auto";

    public static boolean isEnglish(Context context){
        String code = getLanguageCode(context);
        // Chinese is tested first, so a resolved "zh" returns false before the English test.
        if(TextUtils.equals(code, Locale.SIMPLIFIED_CHINESE.getLanguage())){
            return false;
        }

        if(TextUtils.equals(code, Locale.ENGLISH.getLanguage())){
            return true;
        }

        if(Locale.getDefault().getLanguage().endsWith("en")){
            return true;
        }

        return false;
    }

    /**
     * 修改语言
     */
    public static void setLocale(Context context, Locale locale, boolean isRestart){
        Resources res  = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // API 17 added Configuration.setLocale; older versions assign the public field.
        if (Build.VERSION.SDK_INT >= 17) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }

        res.updateConfiguration(conf, dm);

        // The locale is saved only when isRestart is true; otherwise it is applied but not
        // persisted.
        if(isRestart){
            saveLanguage(context,locale);
        }
    }

    /**
     * 判断是否当前语言
     */
    public static boolean isCurrentLanguage(Context context){
        Configuration config = context.getResources().getConfiguration();
        Locale currentLocale = config.locale;
        String language = currentLocale.getLanguage();
        String savedLanuage = getLanguageCode(context);
        // Compares the live configuration's language with the resolved code; for example, "en"
        // against "zh" gives false.
        if(language.equals(savedLanuage)){
            return  true;
        }else {
            return false;
        }
    }

    /**
     * 保存语言
     */
    public static void saveLanguage(Context context, Locale locale) {
        String languageCode = locale.getLanguage();
        AppPref.putString(context,LANGUAGE_KEY,languageCode);
    }

    /**
     * 读取本地配置代码
     */
    public static String getLanguageCode(Context context){
        Locale locale = getSavedLocale(context);
        return locale.getLanguage();
    }

    public static Locale getSavedLocale(Context context){
        String languageCode  = AppPref.getString(context,LANGUAGE_KEY);
        // A missing or empty preference falls back to the system language.
        if(TextUtils.isEmpty(languageCode)){
            languageCode = getSystemLocale().getLanguage();
        }
        // Any other code, for example "fr", becomes "zh", so the result is always Chinese or
        // English.
        if(!languageCode.equals(Locale.SIMPLIFIED_CHINESE.getLanguage())
                && !languageCode.equals(Locale.ENGLISH.getLanguage())) {
            languageCode = Locale.SIMPLIFIED_CHINESE.getLanguage();
        }

        return new Locale(languageCode);
    }

    /**
     * 获取语言的名称
     */
    public static String getLanguageName(Context context) {
        // Uses the same resolved code as getSavedLocale, so the name matches the applied
        // language.
        String languageCode  = getLanguageCode(context);
        if(TextUtils.isEmpty(languageCode)){
            languageCode = getSystemLocale().getLanguage();
        }

        // Every code other than Chinese gets the English name.
        if(TextUtils.equals(languageCode, Locale.SIMPLIFIED_CHINESE.getLanguage())){
            return "简体中文";
        }

        return "English";
    }

    public static Locale getSystemLocale(){
        // From API 24, the first entry of the system locale list. Resources.getSystem reflects the
        // device setting, not the app's overridden configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }else{
            return Locale.getDefault();
        }
    }
}
