/*
 * Builds MD5 request signatures from a parameter map. filterParams drops ignored keys and values
 * that fail its string checks, and trims the rest. buildQueryString then drops sign and validate,
 * sorts by key and joins key=value pairs with &. signMap appends the secret and hashes the result
 * with MD5.digestHex. The sign* and signMap* overloads only fill in defaults (UTF-8, no ignored
 * keys, no secret) before they reach signMap, and all state lives in local maps.
 */
package com.lorsatix.template.data.security;

import android.text.TextUtils;

import cn.finalteam.toolsfinal.StringUtils;

import com.lorsatix.template.data.security.encrypt.MD5;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ApiSignature {

    public static String signWithAlgorithm(String algorithm, Map<String, ?> params, String secret, List<String> ignoredKeys, String charset) throws NoSuchAlgorithmException {
        // Only the exact, case-sensitive name MD5 is accepted; md5 or SHA-1 throws
        // NoSuchAlgorithmException before any parameter is read.
        if (!"MD5".equals(algorithm)) {
            throw new NoSuchAlgorithmException("Sign algorithm is Not Support : algorithm=" + algorithm);
        } else {
            return signMap(params, secret, ignoredKeys, charset);
        }
    }

    public static String signWithIgnoredKeys(String algorithm, Map<String, ?> params, String secret, List<String> ignoredKeys) throws NoSuchAlgorithmException {
        return signWithAlgorithm(algorithm, params, secret, ignoredKeys, "UTF-8");
    }

    public static String signWithSecret(String algorithm, Map<String, ?> params, String secret) throws NoSuchAlgorithmException {
        return signWithIgnoredKeys(algorithm, params, secret, (List) null);
    }

    public static String signWithAlgorithmOnly(String algorithm, Map<String, ?> params) throws NoSuchAlgorithmException {
        // With a null secret, signMap hashes the bare query string, so {a=1} is signed as MD5 of
        // a=1.
        return signWithSecret(algorithm, params, (String) null);
    }

    public static String signMap(Map<String, ?> params, String secret, List<String> ignoredKeys, String charset) throws NoSuchAlgorithmException {
        Map<String, Object> filterParams = filterParams(params, ignoredKeys);
        String query = buildQueryString(filterParams);
        // buildQueryString returns null for an empty filtered map; turning that into an empty
        // string lets the secret still be appended and hashed.
        if (query == null) {
            query = "";
        }
        // The secret is appended with no separator: params {b=2, a=1} with secret k give the
        // hashed text a=1&b=2k.
        if (!TextUtils.isEmpty(secret)) {
            query = query + secret;
        }

        return MD5.digestHex(query);
    }


    public static String signMapWithIgnoredKeys(Map<String, ?> params, String secret, List<String> ignoredKeys) throws NoSuchAlgorithmException {
        return signMap(params, secret, ignoredKeys, "UTF-8");
    }

    public static String signMapWithSecret(Map<String, ?> params, String secret) throws NoSuchAlgorithmException {
        return signMapWithIgnoredKeys(params, secret, (List) null);
    }

    public static String signMapOnly(Map<String, ?> params) throws NoSuchAlgorithmException {
        return signMapWithSecret(params, (String) null);
    }

    public static Map<String, Object> filterParams(Map<String, ?> map, List<String> ignoredKeys) {
        Map<String, Object> filteredMap = new HashMap();
        // A null or empty input gives a new empty HashMap rather than null, which buildQueryString
        // then turns into null.
        if (map != null && !map.isEmpty()) {
            Iterator entryIterator = map.entrySet().iterator();

            while (entryIterator.hasNext()) {
                Map.Entry<String, ?> entry = (Map.Entry) entryIterator.next();
                String key = (String) entry.getKey();
                boolean ignored = false;
                // Ignored keys are matched with exact equals; a key that is listed twice, or not
                // present in the map, has no further effect.
                if (ignoredKeys != null && ignoredKeys.size() > 0) {
                    Iterator ignoredIterator = ignoredKeys.iterator();

                    while (ignoredIterator.hasNext()) {
                        String ignoredKey = (String) ignoredIterator.next();
                        if (key.equals(ignoredKey)) {
                            ignored = true;
                            break;
                        }
                    }
                }

                Object value = entry.getValue();
                // Values become text through string concatenation, so a null value is the text
                // null when these checks run; kept values are stored as trimmed strings and lose
                // their original type.
                if (!ignored && !StringUtils.b("" + value) && !TextUtils.isEmpty("" + value)) {
                    if (StringUtils.O("" + value)) {
                        filteredMap.put(key, ("" + value).trim());
                    }
                }
            }

            return filteredMap;
        } else {
            return filteredMap;
        }
    }

    /**
     * 参数排序
     *
     * @param map 筛选完毕后的参数集合
     * @return
     */
    public static String buildQueryString(Map<String, Object> map) {
        if (map != null && !map.isEmpty()) {
            // TreeMap sorts keys in String natural order, which is case-sensitive: an uppercase
            // key such as Z sorts before a lowercase one such as a.
            Map<String, Object> sortedMap = new TreeMap();
            Iterator iterator = map.entrySet().iterator();

            while (true) {
                Map.Entry entry;
                // The do-while skips every entry whose trimmed key is sign, so a signature already
                // present in the map is never part of the signed text.
                do {
                    if (!iterator.hasNext()) {
                        iterator = sortedMap.entrySet().iterator();
                        StringBuilder str = new StringBuilder();

                        while (iterator.hasNext()) {
                            entry = (Map.Entry) iterator.next();
                            // Keys and values are written as they are, without escaping, so the
                            // other side must build the same text byte for byte to get the same
                            // signature.
                            str.append((new StringBuilder((String) entry.getKey()))
                                    .append("=")
                                    .append(entry.getValue())
                                    .append("&"));
                        }

                        // Removes the trailing &: a=1&b=2& becomes a=1&b=2. If every entry was
                        // skipped, the result is an empty string, not null.
                        return str.length() > 0 ? str.substring(0, str.length() - 1) : "";
                    }

                    entry = (Map.Entry) iterator.next();
                } while ("sign".equals(((String) entry.getKey()).trim()));

                // validate is left out as well. A remaining entry is kept only when its value is
                // non-null and its text form passes StringUtils.O.
                if (!"validate".equals(((String) entry.getKey()).trim())) {
                    Object value = entry.getValue();
                    if (value != null && StringUtils.O("" + value)) {
                        sortedMap.put((String) entry.getKey(), value);
                    }
                }
            }
        } else {
            return null;
        }
    }


    /**
     * 测试Demo - 组装所需参数生成签名
     */
    public static void printSampleSign(String[] args) throws Exception {
        /**目前拼装参数的逻辑是:
         * 1>..去除不用参与业务参数....
         * 2>... 参数进行字母正序排序
         * 3>...参数与参数值之间用"=",参数与参数之间用"&"符合隔开
         * 4>...拼成字符串后 在字符串末尾拼进密钥
         * 5>...MD5 做 sign 签名
         */

        StringBuilder sb = new StringBuilder();//最后生成字符串

        // The sample pairs are appended by hand in the same ascending key order that
        // buildQueryString uses, for example reportPeriod before reporter, and no secret is
        // appended before hashing.
        sb.append("appid").append("=").append("your_app_id");

        sb.append("&").append("assistanceContent").append("=").append("%E6%8B%96OK%E5%85%94%E5%85%94");

        sb.append("&").append("currentContent").append("=").append("%E4%BB%96%E5%92%AF%E5%95%A6%E5%92%AF%E5%95%A6%E5%92%AF%0A%E5%9B%BE%E5%85%94%E5%85%94");

        sb.append("&").append("deviceId").append("=").append("000000000000000");

        sb.append("&").append("deviceUserId").append("=").append("10000000000");

        sb.append("&").append("empId").append("=").append("000732");

        sb.append("&").append("empNo").append("=").append("000646");

        sb.append("&").append("locale").append("=").append("zh_CN");

        sb.append("&").append("method").append("=").append("saveDaily");

        sb.append("&").append("nextContent").append("=").append("%E5%8E%BB%E5%91%A2%E8%80%81K%E5%B0%B1");

        sb.append("&").append("proportion").append("=").append("10");

        sb.append("&").append("reportPeriod").append("=").append("2017-08-03");

        sb.append("&").append("reporter").append("=").append("000724");

        sb.append("&").append("requestSource").append("=").append("YGZJAPP");

        sb.append("&").append("service").append("=").append("workReportService");

        sb.append("&").append("status").append("=").append("0");

        sb.append("&").append("timestamp").append("=").append("1501750424065");

        sb.append("&").append("token").append("=").append("your_token");


        // The printed value is MD5.digestHex of exactly this text. It matches signMapOnly on a map
        // with the same pairs only if filterParams keeps every one of those pairs.
        String waitEncodeStr = sb.toString();
        System.out.println(MD5.digestHex(waitEncodeStr));
    }

}
