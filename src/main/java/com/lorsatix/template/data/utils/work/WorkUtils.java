/*
 * Builds the sorted parameter map for a service request. It puts in a fixed appid, the service and
 * method, and a locale chosen from the language code, then merges the fields of a WorkParams
 * object on top. Both public methods return the same result.
 */
package com.lorsatix.template.data.utils.work;

import android.text.TextUtils;

import com.lorsatix.template.data.DO.WorkParams;
import com.lorsatix.template.data.utils.json.GsonUtil;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class WorkUtils {

    /**
     * 公共参数
     */
    public static TreeMap<String, Object> buildRequestParams(String service, String method, WorkParams workParams, String language) {
        Map<String, Object> map = new TreeMap<>();
        map.put("appid", "ygzj");
        map.put("service", service);
        map.put("method", method);
        // Only an exact "en" selects English. Null, "zh" or any other value, for example "fr",
        // falls through to zh_CN.
        if (TextUtils.equals(language, Locale.ENGLISH.getLanguage()))
            //英文
            map.put("locale", "en");
        else
            //中文
            map.put("locale", "zh_CN");
        // These entries are merged last, so a WorkParams field with the same key, such as
        // "service", replaces the fixed entry above.
        map.putAll(GsonUtil.getMapFromT(workParams));
        return (TreeMap<String, Object>) GsonUtil.getMapFilterNull(map);
    }

    public static TreeMap<String, Object> getD1hrRequest(String service, String method, WorkParams workParams, String language) {
        return buildRequestParams(service, method, workParams, language);
    }
}
