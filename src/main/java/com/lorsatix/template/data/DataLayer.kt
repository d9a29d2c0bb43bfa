/*
 * Sets up the networking shared by the app. init must run once with a Context before create,
 * because it fills CONTEXT, CLIENT and GSON, which create and RETROFIT_GANK read. The single
 * OkHttpClient runs TokenInterceptord first, then a network interceptor that forces cache use and
 * notifies the listener when offline, and it keeps a 100 MiB disk cache and TLS on the default
 * trust store. create builds a Retrofit for any base URL on that same client, so services for
 * every host share one cache and connection pool.
 */
package com.lorsatix.template.data

import android.content.Context
import android.util.Log
import com.lorsatix.template.data.interceptor.TokenInterceptord
import com.lorsatix.template.data.server.listener.NetworkListenter
import com.lorsatix.template.data.server.utils.NetUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.paperdb.Paper
import java.io.File
import java.io.Serializable
import java.lang.reflect.Type
import java.math.BigDecimal
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object DataLayer : Serializable {

    /**
     * The *_DEV hosts are compile-time constants, while the hosts further down are var, so they
     * can be swapped at runtime before being passed to create.
     */
    const val HOST_HUNTING_DOG_DEV = "http://203.0.113.1:8181/v1/"
    const val HOST_YGZJ_DEV = "http://203.0.113.1:8888/api/"
    const val HOST_LIFE_DEV = "http://203.0.113.1:8002/v1/zh/"
    const val HOST_GANK = "http://gank.io/api/data/%E7%A6%8F%E5%88%A9/"

    var RETROFIT_GANK: Retrofit? = null
    var CONTEXT: Context? = null
    var GSON: Gson? = null
    /**
     * The setters are private, so only this object changes these values. The init block at the end
     * rebuilds both from CACHE_STALE_SEC, giving only-if-cached, max-stale=0 and max-age=0.
     */
    var CACHE_CONTROL_CACHE = "only-if-cached, max-stale=0"
        private set
    var CACHE_CONTROL_NETWORK = "max-age=0"
        private set

    var networkListener: NetworkListenter? = null


    val CACHE_STALE_SEC = 0.toLong() //0天

    var CLIENT: OkHttpClient? = null

    fun init(context: Context, listenter: NetworkListenter? = null, offlineCallback: TokenInterceptord.Callback) {
        CONTEXT = context.applicationContext
        // Runs as a network interceptor. The trailing if/else is the lambda's value, so OkHttp
        // gets the rebuilt response, not the original.
        val networkInterceptor = Interceptor { chain ->

            var request = chain!!.request()

            // When offline, the request is rewritten with FORCE_CACHE, so it can only be answered
            // from the disk cache. The listener, if one was given, is notified on every such
            // request.
            if (!NetUtil.isNetworkAvailable(context)) {
                request = request.newBuilder()
                        .header("userId", "10000000000")
                        .header("deviceId", "fdsfdsjljelwkjrekwljrewuiouo")
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build()
                Log.e("okhttp===", "no network")

                if (listenter != null) {
                    listenter.onNetworkUnavailable()
                }
            }
            val response = chain.proceed(request)
            if (NetUtil.isNetworkAvailable(context)) {
                response.newBuilder()
                        .header("Cache-Control", CACHE_CONTROL_NETWORK)
                        .removeHeader("Pragma")
                        .build()
            } else {
                response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
                        .removeHeader("Pragma")
                        .build()
            }
        }
        val builder = OkHttpClient.Builder()
        // Added as an application interceptor, so it runs ahead of the cache and ahead of
        // networkInterceptor on every call.
        builder.addInterceptor(TokenInterceptord(offlineCallback))
        // Trust only the platform's default certificate authorities
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            // Takes the first trust manager and assumes it is an X509TrustManager. If any step
            // here throws, the exception is printed and the builder keeps its default TLS setup
            // and protocols, because the HTTP/1.1-only setting is also inside the try.
            val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            builder.sslSocketFactory(sslSocketFactory, trustManager)
            builder.protocols(Collections.singletonList(Protocol.HTTP_1_1))
        } catch (e: Exception) {
            e.printStackTrace()
        }



        // The cache holds up to 100 * 1024 * 1024 = 104,857,600 bytes in cacheDir/okhttp. Connect,
        // read and write each time out after 120 seconds.
        CLIENT = builder.addNetworkInterceptor(networkInterceptor)
                .retryOnConnectionFailure(true)
                .cache(Cache(File(context.cacheDir, "okhttp"), 100 * 1024 * 1024))
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build()


        GSON = GsonBuilder()
                .serializeSpecialFloatingPointValues()
                .registerTypeAdapter(java.lang.Double.TYPE, object : JsonSerializer<Double> {
                    override fun serialize(doubleValue: Double?, type: Type?, context: JsonSerializationContext?): JsonElement {
                        if (doubleValue == null || java.lang.Double.isNaN(doubleValue)) {
                            return JsonPrimitive(0)
                        } else {
                            return if (java.lang.Double.isInfinite(doubleValue) || doubleValue < 0.01)
                                JsonPrimitive(doubleValue)
                            else
                                JsonPrimitive(BigDecimal.valueOf(doubleValue))
                        }
                    }
                })
                .registerTypeAdapter(java.lang.Long.TYPE, LongSerializer)
                .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                .create()



        RETROFIT_GANK = Retrofit.Builder().baseUrl(HOST_GANK)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(CLIENT)
                .build()
        Paper.init(context)
    }


    /**
     * Builds a new Retrofit on every call, reading GSON and CLIENT as init left them.
     */
    fun <T> create(baseUrl: String, service: Class<T>): T {
        val retrofit = Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(CLIENT)
                .build()
        return retrofit.create(service)
    }


    var HOST_HUNTING_DOG_Li = "http://192.168.0.66:8014/v1/"

    var HOST_HUNTING_DOG = "https://api.service.example/resume1/v1/"

    var HOST_HUNTING_DOG_REL = "https://api.service.example/resume1/v1/"

    var HOST_YGZJ = "https://api.service.example/ygzj/"

    var HOST_YGZJ_REL = "https://api.service.example/ygzj/"

    var HOST_LIFE_Li = "http://192.168.0.66:7666/v1/zh/"

    var HOST_LIFE = "https://api.service.example/life/v1/zh/"

    var HOST_LIFE_REL = "https://api.service.example/life/v1/zh/"

    var HOST_D1HR = "http://192.168.0.248:9111/"

    var HOST_FILE_NEW = "http://file.service.example/"

    var HOST_PAY = "http://pay.service.example/"

    init {
        CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC
        CACHE_CONTROL_NETWORK = "max-age=" + CACHE_STALE_SEC
    }
}
