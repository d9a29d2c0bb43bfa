/*
 * Converts between JSON text and Java objects or maps using Gson, with org.json used to pull a
 * single top-level key out of a JSON object before Gson parses that fragment. Every conversion
 * builds a fresh Gson from getGson, which writes nulls, or getNotNullGson, which omits them; both
 * turn whole-number Doubles into integers. The key-based extractors first pass checkJsonObject and
 * a plain substring test for the key, and return null or false instead of throwing when extraction
 * fails. getMapForJson and getMapFilterNull build sorted maps without null values.
 */
package com.lorsatix.template.data.utils.json;

import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.toolsfinal.StringUtils;

import com.lorsatix.template.data.DO.common.UserHeadVo;
import com.lorsatix.template.data.security.ApiEncrypt;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json与java对象.map的转换
 */
public class GsonUtil implements Serializable {
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";


    private static final String TAG = "GsonUtil";
    /**
     * 获取gson
     */
    public static Gson getGson() {
        // A new Gson is built on each call, so callers never share an instance; null fields are
        // written as JSON null.
        return new GsonBuilder().serializeNulls()
                .serializeSpecialFloatingPointValues()
                .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                    @Override
                    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                        // NaN is written as 0. Values below 0.01, which includes every negative
                        // number, keep their double form, so -3.0 stays -3.0; otherwise a value
                        // with no fraction is written as a long, so 3.0 becomes 3 while 2.5 stays
                        // 2.5.
                        if (src.isNaN()) {
                            return new JsonPrimitive(0);
                        } else if (src.isInfinite()) {
                            return new JsonPrimitive(src);
                        } else if (src<0.01) {
                        	return new JsonPrimitive(src);
                        } else if (src - src.longValue() == 0) {
                            return new JsonPrimitive(src.longValue());
                        } else {
                            return new JsonPrimitive(src);
                        }
                    }
                }).setDateFormat(DATE_FORMAT).create();
    }
    public static Gson getNotNullGson() {
        // Same as getGson except that serializeNulls is left off, so null fields are omitted from
        // the output.
        return new GsonBuilder()
                .serializeSpecialFloatingPointValues()
                .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                    @Override
                    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                        if (src.isNaN()) {
                            return new JsonPrimitive(0);
                        } else if (src.isInfinite()) {
                            return new JsonPrimitive(src);
                        } else if (src<0.01) {
                            return new JsonPrimitive(src);
                        } else if (src - src.longValue() == 0) {
                            return new JsonPrimitive(src.longValue());
                        } else {
                            return new JsonPrimitive(src);
                        }
                    }
                }).setDateFormat(DATE_FORMAT).create();
    }

    public String Object2Json2(Object vo) {
        return getGson().toJson(vo);
    }

    /**
     * Object转String
     *
     * @param t vo
     * @param <T> 类型
     * @return 转成的String类型
     */
    public static <T> String t2Json2(T t) {
        return getGson().toJson(t);
    }

    public static <T> String t2Json2NotNull(T t) {
        return getNotNullGson().toJson(t);
    }

    /**
     * Object to json
     */
    public static <T> String objectToJson(T obj) {
        return t2Json2(obj);
    }

    /**
     * Object to json
     */
    public static <T> String objectToJsonNotNull(T obj) {
        return t2Json2NotNull(obj);
    }

    /**
     * json转换成java实体对象
     */
    public static <T> T json2T(String json, Class<T> cl) {
        // No validity check is made here, so malformed JSON makes Gson throw.
        return getGson().fromJson(json, cl);
    }

    /**
     * String转换成woLst
     */
    public static <T> List<T> json2Collection(String json, Type mClass) {
        // mClass must be a full generic Type, such as one from a TypeToken, for Gson to build
        // elements of the right class; the result is assigned to List without a check.
        return getGson().fromJson(json, mClass);
    }

    public static <T> List<T> jsonToList(String json, Type mClass) {
        return json2Collection(json, mClass);
    }

    /**
     * 从json中去除Collection
     */
    public static <T> T jsonToList(String json, String key, Type mClass) {
        return json2Collection(json, key, mClass);
    }

    /**
     * 从json中去除Collection
     */
    public static <T> T json2Collection(String json, String key, Type mClass) {
        // The substring test only shows that the key text appears somewhere in the JSON, possibly
        // inside a value; when it is not a top-level key, getString throws, the exception is
        // logged and null is returned.
        if (!checkJsonObject(json) || json.indexOf(key) == -1) {
            return null;
        }
        JSONObject jsonObject;
        String jsonMiddle = null;
        try {
            jsonObject = new JSONObject(json);
            // getString gives nested arrays and objects as their JSON text, which Gson then parses
            // into mClass.
            jsonMiddle = jsonObject.getString(key);
        } catch (JSONException e) {
            Logger.d(TAG, e);
        }

        return jsonMiddle == null ? null : getGson().fromJson(jsonMiddle, mClass);
    }

    public static <T> T json2CollectionDecrypt(String publicKey, String json, String key, Type mClass) {
        if (!checkJsonObject(json) || json.indexOf(key) == -1) {
            return null;
        }
        JSONObject jsonObject;
        String jsonMiddle = null;
        try {
            jsonObject = new JSONObject(json);
            jsonMiddle = jsonObject.getString(key);
            // The value is passed through ApiEncrypt.decrypt with publicKey unless StringUtils.b
            // reports true for it; if decryption throws, the undecrypted text is what Gson parses.
            if (!StringUtils.b(jsonMiddle)) {
                jsonMiddle = ApiEncrypt.decrypt(publicKey, jsonMiddle);
            }
        } catch (Exception e) {
            Logger.d(TAG, e);
        }

        return jsonMiddle == null ? null : getGson().fromJson(jsonMiddle, mClass);
    }

    /**
     * json-string转为对象
     */
    public static <T> T jsonToObject(String jsonString, Class<T> cl) {
        // Input that Gson cannot parse returns null instead of throwing; a null string also
        // returns null.
        if (!checkJsonValid(jsonString)) {
            return null;
        }
        return getGson().fromJson(jsonString, cl);
    }

    /**
     * 从json中去除Object
     */
    public static <T> T jsonToObject(String json, String key, Class<T> cl) {
        if (!checkJsonObject(json) || json.indexOf(key) == -1) {
            return null;
        }
        JSONObject jsonObject;
        String jsonMiddle = null;
        try {
            jsonObject = new JSONObject(json);
            jsonMiddle = jsonObject.getString(key);
        } catch (JSONException e) {
            Logger.d(TAG, e);
        }

        return jsonMiddle == null ? null : getGson().fromJson(jsonMiddle, cl);
    }

    /**
     * 从json中去除子页面
     */
    public static String jsonToObjectFile(String json, String key) {
        if (!checkJsonObject(json) || json.indexOf(key) == -1) {
            return null;
        }
        JSONObject jsonObject;
        String jsonMiddle = null;
        try {
            jsonObject = new JSONObject(json);
            jsonMiddle = jsonObject.getString(key);
        } catch (JSONException e) {
            Logger.d(TAG, e);
        }

        // Returns the raw value text, without any Gson conversion.
        return jsonMiddle;
    }

    /**
     * 从json中去除Boolean值
     */
    public static boolean jsonToObjectBooleanFile(String json, String key) {
    	if (!checkJsonObject(json) || json.indexOf(key) == -1) {
    		return false;
    	}
    	JSONObject jsonObject;
    	boolean jsonMiddle = false;
    	try {
    		jsonObject = new JSONObject(json);
    		// A missing key, or a value that getBoolean cannot read as a boolean, leaves the
    		// result false.
    		jsonMiddle = jsonObject.getBoolean(key);
    	} catch (JSONException e) {
    		Logger.d(TAG, e);
    	}

    	return jsonMiddle;
    }

    /**
     * 是否是json对象
     */
    public static boolean checkJsonObject(String json) {
        // Parses twice, once in checkJsonValid and once here; only a top-level object passes, so
        // arrays and primitives give false.
        if (!checkJsonValid(json)) {
            return false;
        }
        JsonParser parser = new JsonParser();
        JsonElement el = parser.parse(json);
        return el.isJsonObject();
    }

    /**
     * 检查是否是合法的json-json数组。如果合法，以JsonObject进行转换 Json有两种结构 1、json数组 2、json对象
     * 出错的几种情况： 传递的json为空，检查具体的json-string是否正确； 传递的数据结构非json数组；
     *
     * @param json 合法的jsonString
     */
    public static boolean checkJsonValid(String json) {
        if (json == null) {
            return false;
        }
        boolean checkJson = true;
        try {
            JsonParser parser = new JsonParser();
            // Only a JsonParseException marks the text invalid; the parsed result is discarded.
            parser.parse(json);
        } catch (JsonParseException e) {
            checkJson = false;
            Logger.d(TAG, e);
        }
        return checkJson;
    }

    public static List<UserHeadVo> getUserHeadVoList(String t) {
        if (!checkJsonValid(t)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic List<UserHeadVo> type at run time, so
        // Gson builds UserHeadVo elements.
        return jsonToList("" + t, new TypeToken<List<UserHeadVo>>() {
        }.getType());
    }

    /**
     * TreeMap就是一个有序的key-value集合，它通过红黑树实现,能够将TreeMap中的key保存到某个单独的容器中，并执行排序，在使用iterator()方法遍历项
     * TreeMap实现SortedMap接口，能够把它保存的记录根据键排序。
     *
     * @param jsonString 需要处理的json
     * @return 返回定义好的map
     */
    public static TreeMap<String, Object> getMapForJson(String jsonString) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);

            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            // A TreeMap keeps the keys in sorted order. Every value is stored as its string form,
            // so nested objects become their JSON text and numbers their digits; JSONObject.NULL
            // and the string "null" both print as null and are skipped. Any exception, including
            // unparsable input, yields null.
            TreeMap<String, Object> valueMap = new TreeMap<String, Object>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                Log.i("", key + "---" + value + "---" + (value != null) + "---" + TextUtils.equals("null", value + ""));
                if (value == null || TextUtils.equals("null", value + "")) {
                    continue;
                }
                valueMap.put(key, value + "");
            }
            return valueMap;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    public static <T> Map<String, Object> getMapFromT(T t) {
        // Serializing with getGson writes null fields, and getMapForJson then drops them, so the
        // map holds only the non-null fields, as strings with sorted keys.
        String s = t2Json2(t);
        return getMapForJson(s);
    }

    /**
     * filter 'value' null
     */
    public static Map<String, Object> getMapFilterNull(Map<String, Object> map) {
        // Unlike getMapForJson, values keep their original objects; only null and values whose
        // string form is null are dropped. A null map throws inside the try and returns null.
        try {
            Map<String, Object> valueMap = new TreeMap<String, Object>();
            Set<String> set = map.keySet();
            Object value;
            for (String key : set) {
                value = map.get(key);
                if (null == value || TextUtils.equals("null", value + "")) {
                    continue;
                }
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * Reads arbitrary JSON into plain Java values: arrays become ArrayList, objects become
     * insertion-ordered LinkedTreeMap, and read recurses for each element or member.
     */
    public static class MapTypeAdapter extends TypeAdapter<Object> {
        @Override
        public Object read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case BEGIN_ARRAY:
                    List<Object> list = new ArrayList<Object>();
                    in.beginArray();
                    while (in.hasNext()) {
                        list.add(read(in));
                    }
                    in.endArray();
                    return list;
                case BEGIN_OBJECT:
                    Map<String, Object> map = new LinkedTreeMap<String, Object>();
                    in.beginObject();
                    while (in.hasNext()) {
                        map.put(in.nextName(), read(in));
                    }
                    in.endObject();
                    return map;
                case STRING:
                    return in.nextString();
                case NUMBER:
                    double dbNum = in.nextDouble();

                    // beyond the long range the value stays a double
                    if (dbNum > 9223372036854775807L) {
                        return dbNum;
                    }
                    // A value with no fractional part becomes a Long, so 5 reads as 5L and 5.5
                    // stays the Double 5.5; this keeps integers from turning into 5.0.
                    if (dbNum == (long) dbNum) {
                        return (long) dbNum;
                    } else {
                        return dbNum;
                    }
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    // Any other token yields null without consuming input.
                    return null;
            }
        }

        @Override
        public void write(JsonWriter in, Object t) throws IOException {

        }
    }
}
