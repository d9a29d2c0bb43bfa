/*
 * Signs outgoing OkHttp requests and screens their responses for service error codes. Unless a
 * skipValidate header carries that same text, signRequest collects the request's parameters
 * through requestToMap into a key-sorted TreeMap. It adds token, timestamp, source and device
 * fields, passes the timestamp and a joined string to AESCrypt.encrypt, and attaches timestamp and
 * validate to the query, form or JSON body. intercept then reads the whole response body, reports
 * three specific codes through Callback, and rebuilds the consumed body. getImei supplies a device
 * id when auth holds none, trying a saved oaid, then a stored UUID or telephony identifiers.
 */
package com.lorsatix.template.data.interceptor

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.ActivityCompat
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log

import cn.finalteam.toolsfinal.StringUtils

import com.lorsatix.template.data.constants.Constant
import com.lorsatix.template.data.security.ApiSignature
import com.lorsatix.template.data.security.encrypt.AESCrypt
import com.lorsatix.template.data.utils.json.GsonUtil
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.Utils
import com.evrotia.common.utils.log.AppLog

import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import java.util.UUID

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

/**
 * The callback is optional; with a null callback, matching error codes are still detected but
 * nothing is notified.
 */
class TokenInterceptord(private var callback: Callback?) : Interceptor {
    private val logTag = "TokenInterceptord==="
    /**
     * Default used by charsetOf when a body's content type names no charset.
     */
    private val charset: Charset = Charset.forName("UTF-8")
    /**
     * Maximum number of characters per Log call in logLong.
     */
    private val chunkSize = 2000
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Marks that the signed request has been handed to chain.proceed; once it is set the catch
        // rethrows, so the fallback proceed at the end runs only when signing itself failed and
        // the chain is never proceeded twice.
        var sent = false
        try {
            //带skipValidate头的请求不做验签
            Log.i("intercept头部===", "${request.headers()}---${request.header("skipValidate")}")
            var signedRequest: Request
            // Any request without the header, or with a different value in it, is signed.
            signedRequest = (if (!TextUtils.equals("skipValidate", request.header("skipValidate"))) {
                signRequest(request)
            } else {
                request
            })

            // Set before proceed, so an exception thrown by proceed itself is rethrown rather than
            // retried unsigned.
            sent = true
            var response = chain.proceed(signedRequest)

            // Saved so the rebuilt body keeps the same content type; a null body makes !! throw,
            // and the catch rethrows that as an IOException since sent is already true.
            val mediaType = response.body()!!.contentType()
            val bodyStr = response.body()!!.string()
            // Logged after the response arrives, so the output shows the signed request with its
            // timestamp and validate.
            logRequest(signedRequest)
            logLong("response body===:", "$bodyStr---")
            if (!StringUtils.b(bodyStr)) {
                // A body that is not a JSON object, such as a list, carries no error code.
                val map = try { GsonUtil.jsonToObject(bodyStr, Map::class.java) } catch (e: Exception) { null }
                if (map != null && map.containsKey("ecode")) { //如果是service返回的异常错误码
                    // as? gives null when ecode is not an ArrayList, and only its first entry is
                    // looked at.
                    val ecodes = map["ecode"] as? ArrayList<String>
                    if (!CollectionUtils.isListEmpty(ecodes)) {
                        val ecode = ecodes?.get(0)
                        // Only these three codes reach the callback; any other code leaves the
                        // response untouched apart from the rebuild below.
                        if (TextUtils.equals("100000", ecode) || TextUtils.equals("100011", ecode) || TextUtils.equals(
                                "100010", ecode)
                        ) {
                            var errorMsg = ""
                            val errors = map["error"] as? ArrayList<String>
                            if (!CollectionUtils.isListEmpty(errors)) {
                                errorMsg = errors?.get(0) ?: ""
                            }
                            // The URL is appended with no separator, so the message ends directly
                            // with the full request URL.
                            errorMsg = errorMsg + signedRequest.url()

                            callback?.onServiceError(ecode, errorMsg)
                        }
                    }
                }else if (map != null && map.containsKey("code")) { //如果是service返回的code
                    // A code that is not a String, such as a number, yields null here.
                    val ecode = map["code"] as? String
                    if (!StringUtils.b(ecode)) {
                        if (TextUtils.equals(
                                "100000",
                                ecode
                            ) || TextUtils.equals("100011", ecode) || TextUtils.equals(
                                "100010",
                                ecode
                            )
                        ) {
                            // Same three codes as above; a missing or non-String message becomes
                            // an empty prefix before the URL.
                            callback?.onServiceError(ecode, "${map["message"] as? String ?: ""}${signedRequest.url()}")
                        }
                    }
                }
            }

            //上面的body只能用一次，用了之后就会从内存中销毁，不加下面的代码，取body就会报错
            if (response.body() != null) {
                // Every quoted "NaN" value in the text becomes the number 0, e.g. {"rate":"NaN"}
                // is passed on as {"rate":0}; an unquoted NaN is left alone.
                val body = ResponseBody.create(
                    mediaType,
                    bodyStr.replace("\"NaN\"","0"))
                response = response.newBuilder().body(body).build()
            }

            return response
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(logTag, "$e---")
            // After sending, any failure reaches the caller as an IOException, with other
            // exception types wrapped; before sending, it is swallowed and the unsigned send below
            // runs.
            if (sent) throw (e as? IOException ?: IOException(e))
        }

        // Only an exception raised before the signed request is sent ends here, and the original
        // request is then sent unsigned.
        return chain.proceed(request)
    }

    /*
     * 请求签名，包括token、验签
     * */
    private fun signRequest(request: Request): Request {
        val url = request.url()
        val urlNew = url.newBuilder()
        // params is null when a JSON body maps to null, and then every ?.put below is skipped.
        val params = requestToMap(request)
        // Prefers auth's phone, then the request's own userId, then an empty string.
        val userId = Constant.auth?.phone ?: (params?.get("userId") ?: "")

        // These puts must come before the signature string is built, so that signMapOnly sees them
        // along with the request's own parameters.
        params?.put("requestSource", "YGZJAPP")

        // A null auth or token becomes the text "null" through toString, not an empty value.
        params?.put("token", Constant.auth?.lorsatixToken.toString())
        // The local clock is shifted by auth's diffTime, e.g. 1000 with a diffTime of 250 gives
        // 1250.
        params?.put("timestamp", "${System.currentTimeMillis() + StringUtils.getDefaultNum(Constant.auth?.diffTime)}")

        var deviceId = StringUtils.c(Constant.auth?.deviceId, Constant.defaultDeviceId)
        if (StringUtils.b(deviceId)) {
            try {
                // getImei is tried next; if it throws, the fixed id below is used instead.
                deviceId = getImei(Utils.getAppContext())
            } catch (e: Exception) {
                AppLog.debug("获取设备id失败===$e")
                deviceId="0000000000000000"
            }
        }
        params?.put("deviceId", deviceId)
        params?.put("deviceUserId", userId)

        // Parts are joined with '&' in this order: token, the signMapOnly result over the whole
        // sorted map, the source literal, deviceId and userId; a null params turns the token part
        // into the text "null".
        val preEncryInput = "${params?.get("token")}&${ApiSignature.signMapOnly(params)}&YGZJAPP&$deviceId&$userId"
        // 日志中不输出token
        Log.i("addParamcontent===", "${preEncryInput.substringAfter('&')}---")
        val timestamp = params?.get("timestamp")
        // The exact timestamp text passed to encrypt here is the one attached to the request
        // below.
        val validate = AESCrypt.encrypt(timestamp.toString(), preEncryInput)

        var urlRequest: String
        var formRequest: FormBody.Builder = FormBody.Builder()
        var jsonRequest: RequestBody?  = request.body()
        var bodyMode = 0
        urlRequest = url.toString()
        // Taken when the request has no body, or when its encoded query fails the StringUtils.b
        // test. In that second case any body goes out unchanged, and because requestToMap reads a
        // present body first, the signed parameters come from that body while the signature
        // travels in the URL.
        if (!StringUtils.b(url.encodedQuery()) || request.body() == null) { // get方式
            try {
                // Only timestamp and validate are added to the URL; token, deviceId and the rest
                // exist only inside the signed string. The separator is "?" when there is no
                // query, e.g. .../list becomes .../list?timestamp=...&validate=..., and "&"
                // otherwise.
                urlRequest = (urlRequest + (if (url.encodedQuery() == null) "?" else "&") + "timestamp=" + timestamp + "&validate=" + URLEncoder.encode(
                    validate,
                    "UTF-8"
                ))     //url直接加validate、timestamp
            } catch (e: Exception) {
                AppLog.logException(e)
            }
        } else if (request.body() is FormBody) { // form方式
            val formBody: FormBody = (request.body() as FormBody)

            //将参数值中的“%25”还原为“%”
            val size: Int = formBody.size()
            for (i in 0 until size) {
                val keyFrom = formBody.name(i)
                // FormBody.value returns the decoded value, so a literal %25 in it becomes %, e.g.
                // "50%25" is re-added as "50%", and add then encodes it again.
                val valueFrom = formBody.value(i).replace("%25", "%")
                formRequest.add(keyFrom, valueFrom)
            }
            formRequest.add("timestamp", timestamp.toString())
            formRequest.add("validate", URLEncoder.encode(validate, "UTF-8"))
            // bodyMode records the path taken: 0 for query, 1 for form, 2 for JSON. It is read
            // when the new request is built.
            bodyMode = 1

        } else { //json请求方式
            try {
                val buffer = Buffer()
                request.body()?.writeTo(buffer)
                val json = buffer.readString(charsetOf(request.body()?.contentType()))
                // A root that does not come back as a HashMap leaves map null, and the two puts
                // are skipped.
                val map = GsonUtil.jsonToObject(json, HashMap::class.java) as? HashMap<String, Any?>
                map?.put("timestamp", timestamp.toString())
                map?.put("validate", URLEncoder.encode(validate, "UTF-8"))
                // The new body is always typed application/json without a charset, whatever the
                // original content type said.
                jsonRequest =
                    RequestBody.create(MediaType.parse("application/json"), GsonUtil.objectToJsonNotNull(map))
            } catch (e: Exception) {
                // If reading or parsing fails, jsonRequest keeps the original body and bodyMode is
                // still 2, so the JSON goes out without timestamp and validate.
                AppLog.logException(e)
            }
            bodyMode = 2
        }
        Log.i("addParamvalidate===", "$validate---$urlRequest---$formRequest")
        val newRequest: Request.Builder = request.newBuilder()
        // Mode 0 changes only the URL and keeps the method and body; modes 1 and 2 swap the body
        // under the same method and reset the URL from urlNew, which equals the original.
        if (bodyMode == 0) {
            newRequest.url(urlRequest)
        } else {
            newRequest.method(request.method(),
                if(bodyMode == 1) formRequest.build() else jsonRequest)
                .url(urlNew.build())
        }
        Log.i("addParamvalidate===", "$validate---")
        return newRequest.build()
    }

    /*
     * 将请求参数（url参数、form或json）转为按key排序的TreeMap
     * */
    private fun requestToMap(request: Request?): TreeMap<String, Any?>? {
        // Null is returned only when a JSON body's getMapForJson gives null; every other failure,
        // including a null request, produces an empty map.
        var map: TreeMap<String, Any?>? = null
        try {
            val body = request!!.body()
            Log.i("bodyToMap===", "$body---")
            // Only body-less requests read the query string; when a request has both a query and a
            // body, the body alone supplies the parameters.
            if (body == null) {//无请求体时取url中的参数
                map = TreeMap()
                val queryString = request.url().encodedQuery() ?: ""
                if (!StringUtils.b(queryString)) {
                    val pairs: kotlin.collections.List<String> =
                        queryString.split("&").dropLastWhile { it.isEmpty() }
                    for (pair in pairs) {
                        val sp: kotlin.collections.List<String> =
                            pair.split("=").dropLastWhile { it.isEmpty() }
                        if (sp.size == 2) {
                            // Only the value is URL-decoded; the key stays encoded, and a repeated
                            // key keeps its last value.
                            map.put(sp[0], URLDecoder.decode(sp[1], "UTF-8"))
                        }
                    }
                }
                Log.i("queryParams===", "$queryString---")

            } else if (body is FormBody) {//map格式为form方式
                map = TreeMap()
                // 兼容form形式的参数
                for (i in 0 until body.size()) {
                    // A repeated form name keeps only its last value in the map, while signRequest
                    // still re-adds every pair to the body.
                    map.put(body.name(i), body.value(i))
                }
            } else { //json
                val buffer = Buffer()
                request.body()?.writeTo(buffer)
                val jsonStr = buffer.readString(charsetOf(request.body()?.contentType()))

                val jsonParams: TreeMap<String, Any?>? = GsonUtil.getMapForJson(jsonStr)
                Log.i("请求map===", "hashMap---$jsonParams")
                jsonParams?.forEach { (t, u) ->
                    Log.i("请求参数===", "$t---$u")
                }
                map = jsonParams
            }
        } catch (e: Exception) {
            Log.e("bodyToString===", "$e---")
            // Signing then continues with only the fields that signRequest adds.
            map = TreeMap()
        }
        return map
    }

    /*
     *  取请求体的编码，没有则用UTF-8
     * */
    private fun charsetOf(type: MediaType?): Charset {
        // For example, "application/json; charset=GBK" yields GBK, while a type with no charset
        // parameter, or no content type at all, gives UTF-8.
        return type?.charset(charset) ?: charset
    }

    /**
     * Writes a block at error level between start and end markers; the content is printed for any
     * body that has a content type, and a body with none is skipped.
     */
    private fun logRequest(request: Request?) {
        try {
            val url = request?.url().toString()
            val headers = request?.headers()
            Log.e(logTag, "---------------------request log start---------------------")
            Log.e(logTag, "method : " + request?.method())
            Log.e(logTag, "url : $url")
            if (headers != null && headers.size() > 0) {
                Log.e(logTag, "headers : \n")
                Log.e(logTag, headers.toString())
            }
            val requestBody = request?.body()
            if (requestBody != null) {
                val mediaType = requestBody.contentType()
                if (mediaType != null) {
                    Log.e(logTag, "contentType : $mediaType")
                    if (isReadableType(mediaType)) {
                        logLong(logTag, "content : " + bodyToString(request))
                    } else {
                        logLong(logTag, "content : " + bodyToString(request))
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            AppLog.logException(e)
        } finally {
            // Prints the end marker even when logging throws midway.
            Log.e(logTag, "---------------------request log end-----------------------")
        }
    }

    /**
     * For example, text/plain and application/json match, but "application/x-www-form-urlencoded;
     * charset=utf-8" does not, because toString compares the whole type string.
     */
    private fun isReadableType(mediaType: MediaType): Boolean {
        if (mediaType.type() != null) {
            if (mediaType.type() == "text") {
                return true
            }
        }
        return mediaType.subtype() != null && (mediaType.toString() == "application/x-www-form-urlencoded" || mediaType.subtype() == "json" || mediaType.subtype() == "xml" || mediaType.subtype() == "html" || mediaType.subtype() == "webviewhtml")
    }

    /**
     * The body is decoded as UTF-8 whatever its charset; only an IOException turns into the fixed
     * text, and other exceptions reach logRequest's catch.
     */
    private fun bodyToString(request: Request?): String {
        return try {
            val req: Request = request!!.newBuilder().build()
            val buffer = Buffer()
            req.body()?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "something error when show requestBody."
        }
    }

    /**
     * 按chunkSize分段输出长日志，最多100段
     */
    fun logLong(TAG: String, msg: String) {
        // With chunkSize 2000, a 4500-character message logs 0–2000 under TAG0, 2000–4000 under
        // TAG1, then the last 500 under plain TAG; an empty message logs one empty line.
        val len = msg.length
        var end = chunkSize
        var start = 0
        var i = 0

        // After 100 numbered pieces the loop ends, so text past 200000 characters is never logged.
        while (i <= 99) {
            if (len <= end) {
                Log.e(TAG, msg.substring(start, len))
                break
            }
            Log.e(TAG + "" + i, msg.substring(start, end))
            i++
            start = end
            end += chunkSize
        }
    }

    /**
     * Invoked from intercept on the thread running the call, before the response is returned;
     * errorCode is one of the three codes, and message ends with the request URL.
     */
    public interface Callback{

        public fun onServiceError(errorCode:String?, message:String?)

    }

    /**
     * 获取自定义sharedPreferences
     */
    private fun getPreferences(context: Context): SharedPreferences {
        // Each call opens the same private file, so the id that getImei writes is read back on
        // later calls.
        return context.applicationContext.getSharedPreferences(
            "com.lorsatix.widget.app_preference.xml",
            Context.MODE_PRIVATE
        )
    }

    /**
     * 获取imei
     */
    @SuppressLint("MissingPermission")
    public fun getImei(context:Context):String{
        // Tries, in order, a value from Utils.readOaid; then, on API levels above P, a UUID kept
        // in preferences; otherwise, with READ_PHONE_STATE, the MEID via reflection and up to five
        // telephony device ids. Each value it settles on is passed to Utils.saveOaid.
        var imeiList:MutableList<String> = ArrayList()
        try {
            val oaid = Utils.readOaid()
            if (!StringUtils.b(oaid)) {
                Log.i("getIMEINumber===local", oaid)
                return oaid
            }
            }catch (e: Exception) {
            AppLog.logException(e)
        }

        // At or below P without the permission, nothing is queried, and the empty list leads to ""
        // being saved and returned.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT  > Build.VERSION_CODES.P) {
                var imel =
                    getPreferences(context).getString("YGZJ_IMEL", "") ?: ""

                if (TextUtils.isEmpty(imel)) {
                    // Generated once, as 32 hex characters (the UUID with its four dashes
                    // removed), and reused from preferences afterwards.
                    imel = UUID.randomUUID().toString().replace("-", "")
                    getPreferences(context).edit().putString("YGZJ_IMEL", imel).apply()
                }
                Log.i("getIMEINumber===011111", imel)
                Utils.saveOaid(imel)
                return imel
            }else {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                try {
                    // getMeid is looked up by reflection; a missing method, or a null result that
                    // fails the cast, is caught, and the device id lookups run next.
                    val meidMethod: java.lang.reflect.Method = telephonyManager.javaClass.getDeclaredMethod("getMeid")
                    val meid = meidMethod.invoke(telephonyManager) as String
                    // Empty results and this literal are passed over.
                    if (!TextUtils.isEmpty(meid) && !TextUtils.equals(meid, "00000000000000")) {
                        Log.i("getIMEINumber===1", meid)
                        Utils.saveOaid(meid)
                        return meid
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Android 10 以前，直接获取
                try {
                    imeiList.add(telephonyManager.deviceId)
                    // Slots 0 to 3 are queried only from API 23 on; the catch below stops the
                    // lookups at the first failure but keeps the ids already collected.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        imeiList.add(telephonyManager.getDeviceId(0))
                        imeiList.add(telephonyManager.getDeviceId(1))
                        imeiList.add(telephonyManager.getDeviceId(2))
                        imeiList.add(telephonyManager.getDeviceId(3))
                    }
                    for (ss in imeiList) {
                        // Only a non-empty 14-character value other than this literal is returned
                        // here; e.g. a 15-character id is passed over.
                        if (!TextUtils.isEmpty(ss) && ss.length == 14 && !TextUtils.equals(ss, "00000000000000")) {
                            Log.i("getIMEINumber===2", ss)
                            Utils.saveOaid(ss)
                            return ss
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            Log.i("getIMEINumber===3", imeiList.toString())
        }
        // If no value passed the loop, the first collected id is still returned whatever its
        // length; an empty list gives "".
        val imei = if (CollectionUtils.isListEmpty(imeiList)) "" else imeiList[0]
        Utils.saveOaid(imei)
        return imei
    }

}
