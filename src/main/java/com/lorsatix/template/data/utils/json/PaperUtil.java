/*
 * Stores and reads objects in Paper's default book under keys made of a shared static prefix plus
 * the caller's key; a read that throws is logged and returns null, while write and delete pass
 * exceptions on.
 */
package com.lorsatix.template.data.utils.json;

import android.content.Context;
import android.util.Log;

import com.evrotia.common.utils.log.AppLog;

import io.paperdb.Paper;

/**
 * PaperDB 存储
 */
public class PaperUtil {

    private static PaperUtil instance;
    private Context context;

    /**
     * Only the first caller's context is kept; later calls return the same instance whatever
     * context they pass.
     */
    public synchronized static PaperUtil getInstance(Context context) {
        if (null == instance) {
            instance = new PaperUtil(context);
        }
        return instance;
    }

    private PaperUtil(Context context) {
        this.context = context;
    }

    private static String keyPrefix;

    /**
     * The prefix is static and shared by every caller; until it is set, keys start with the text
     * null from string concatenation.
     */
    public static void setKeyPrefix(String prefix) {
        keyPrefix = prefix;
    }

    @SuppressWarnings("unchecked")
    public <T> T read(String key) {
        Log.i("Paper===", keyPrefix + key + "---");
        T t = null;
        try {
            t = Paper.book().read(keyPrefix + key);
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return t;

    }

    public <T> void write(String key, T obj) {
        Log.i("Paper===", keyPrefix + key + "---");
        Paper.book().write(keyPrefix + key, obj);
    }

    public void delete(String key) {
        Paper.book().delete(keyPrefix + key);
    }
}
