/*
 * Tests request signing and response handling by sending requests through an OkHttpClient with
 * TokenInterceptord to an in-process HTTP server. The server records each request's method, raw
 * query, content type and body in seen, and it answers with whatever reply holds. Each test
 * therefore sets reply, sends a request, then inspects seen. assertSigned rebuilds the expected
 * signature from the sent parameters and the fixed Auth installed before each test. The other
 * tests cover error callbacks, NaN rewriting, ApiSignature on its own and a Parcel round trip.
 */
package com.lorsatix.template.data

import android.os.Parcel
import com.lorsatix.template.data.DO.account.Auth
import com.lorsatix.template.data.DO.work.sign.SignCardCount
import com.lorsatix.template.data.constants.Constant
import com.lorsatix.template.data.interceptor.TokenInterceptord
import com.lorsatix.template.data.security.ApiSignature
import com.lorsatix.template.data.security.encrypt.AESCrypt
import com.sun.net.httpserver.HttpServer
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.TreeMap

/** TokenInterceptord on okhttp's real client against a small echo server; ApiSignature's string. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val seen = mutableListOf<List<String?>>() // method, raw query, content type, body
    /**
     * Volatile because the server's handler thread reads it while the test thread writes it.
     */
    @Volatile private var reply = "{}"
    private val errors = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port. url reads the real port once the server is bound.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            seen += listOf(ex.requestMethod, ex.requestURI.rawQuery, ex.requestHeaders.getFirst("Content-Type"),
                ex.requestBody.readBytes().toString(Charsets.UTF_8))
            // The byte length is passed to sendResponseHeaders before writing, so the client reads
            // exactly these bytes.
            val b = reply.toByteArray()
            ex.responseHeaders.set("Content-Type", "application/json")
            ex.sendResponseHeaders(200, b.size.toLong())
            ex.responseBody.use { it.write(b) }
        }
    }
    private val client = OkHttpClient.Builder().addInterceptor(TokenInterceptord(object : TokenInterceptord.Callback {
        // Each callback is recorded as code|message, so the error test can compare the entries as
        // strings.
        override fun onServiceError(errorCode: String?, message: String?) { errors += "$errorCode|$message" }
    })).build()
    private val url get() = "http://127.0.0.1:${server.address.port}/rest2"
    private var auth: Auth? = null
    /**
     * A millisecond offset passed to Auth. assertSigned expects timestamps near the local clock
     * plus this offset.
     */
    private val diff = 250_000L

    @Before fun start() { server.start(); auth = Constant.auth; Constant.auth = Auth("tok", "13800000000", diff, "dev1") }
    @After fun stop() { server.stop(0); Constant.auth = auth }

    private fun send(b: Request.Builder): String = client.newCall(b.build()).execute().body()!!.string()
    private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")
    /**
     * Splits each pair at its first '=', so a value that contains '=' stays whole. Keys and values
     * are both URL-decoded.
     */
    private fun form(s: String?) = s!!.split("&").associate { it.substringBefore('=').let(::dec) to dec(it.substringAfter('=')) }
    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    /** validate decrypts with the timestamp to token&md5(sorted k=v of params + added keys)&YGZJAPP&deviceId&userId. */
    private fun assertSigned(sent: Map<String, String>, ts: String, validate: String) {
        // For example, a local clock of 1,000,000 ms expects a timestamp within 60 seconds of
        // 1,250,000.
        val now = System.currentTimeMillis() + diff
        assertTrue("timestamp $ts vs $now", Math.abs(ts.toLong() - now) < 60_000)
        val all = TreeMap(sent + mapOf("requestSource" to "YGZJAPP", "token" to "tok", "timestamp" to ts,
            "deviceId" to "dev1", "deviceUserId" to "13800000000")).filterValues { it.isNotBlank() }
        val sorted = all.entries.joinToString("&") { "${it.key}=${it.value.trim()}" }
        assertEquals("tok&${md5(sorted)}&YGZJAPP&dev1&13800000000", AESCrypt.decrypt(ts, validate))
    }

    @Test fun signsGetFormAndJson() {
        val get = mapOf("service" to "s", "method" to "listX", "lessonName" to "中 文+x", "page" to "1", "remark" to "")
        val u = okhttp3.HttpUrl.get(url).newBuilder().apply { get.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
        send(Request.Builder().url(u))
        var q = form(seen.last()[1])
        // Removing the two added keys must return exactly the sent map, including the Chinese,
        // space and plus values and the empty remark. This means the interceptor re-encodes the
        // query without loss.
        assertEquals(get, q - "timestamp" - "validate")
        assertSigned(get, q.getValue("timestamp"), q.getValue("validate"))

        val post = mapOf("empId" to "E1", "jsonAnswer" to "[{\"a\":\"50% off\"}]")
        send(Request.Builder().url(url).post(FormBody.Builder().apply { post.forEach { (k, v) -> add(k, v) } }.build()))
        q = form(seen.last()[3])
        // The raw query is null because the added keys go into the form body, not the URL.
        assertEquals(listOf("POST", null), seen.last().take(2))
        assertEquals(post, q - "timestamp" - "validate")
        assertSigned(post, q.getValue("timestamp"), dec(q.getValue("validate"))) // the form value is encoded twice

        val json = "{\"condition\":{\"status\":\"\",\"userId\":\"u1\"},\"currPage\":1,\"pageSize\":15,\"gone\":null}"
        send(Request.Builder().url(url.replace("rest2", "life/course/listLearningPlan"))
            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)))
        val o = JSONObject(seen.last()[3])
        assertTrue(seen.last()[2]!!.startsWith("application/json"))
        // The blank status inside condition survives, while the top-level "gone": null no longer
        // appears in the body that was sent.
        assertEquals("""{"status":"","userId":"u1"}""", o.getJSONObject("condition").toString())
        assertEquals(listOf(1, 15, false), listOf(o.get("currPage"), o.get("pageSize"), o.has("gone")))
        // For JSON bodies, the nested condition is signed as its JSON text, and the numbers as
        // their decimal strings.
        assertSigned(mapOf("condition" to """{"status":"","userId":"u1"}""", "currPage" to "1", "pageSize" to "15"),
            o.getString("timestamp"), dec(o.getString("validate")))
        assertEquals(3, seen.size) // each signed once, none sent again unsigned
    }

    @Test fun aGetWithoutQueryIsSignedAndAListReplyIsNotSentAgain() {
        send(Request.Builder().url(url))
        val q = form(seen.last()[1])
        // Even an empty map signs the added keys: requestSource, token, timestamp, deviceId and
        // deviceUserId.
        assertSigned(emptyMap(), q.getValue("timestamp"), q.getValue("validate"))

        reply = "[1,2]"
        // A reply that is a JSON array comes back unchanged and leads to no second request, so
        // seen holds two entries.
        assertEquals(reply, send(Request.Builder().url(url).post(FormBody.Builder().add("empId", "E1").build())))
        assertEquals(2, seen.size)
    }

    @Test fun serviceErrorCodesReachTheCallback() {
        val bodies = listOf("""{"ecode":["100000"],"error":["掉线"]}""", """{"ecode":["100011"]}""",
            """{"code":"100010","message":"m"}""", """{"code":"100020","message":"m"}""", """{"ecode":["100020"],"error":["e"]}""")
        for (b in bodies) { reply = b; assertEquals(b, send(Request.Builder().url("$url?a=1"))) }
        // Only the first three bodies reach the callback. Each message is followed by the request
        // URL, and the regex cuts off the timestamp and validate added to it. The second body has
        // no error text, so only the URL follows the bar. Both bodies carrying 100020 pass through
        // with no callback.
        assertEquals(listOf("100000|掉线$url?a=1", "100011|$url?a=1", "100010|m$url?a=1"),
            errors.map { it.replace(Regex("&timestamp=.*"), "") })
        assertEquals(bodies.size, seen.size)
    }

    @Test fun quotedNaNBecomesZero() {
        reply = """{"op":true,"rate":"NaN","name":"NaN x","list":["NaN"]}"""
        // Only a string that is exactly "NaN" becomes the number 0, whether it is an object field
        // or an array element. "NaN x" is left alone.
        assertEquals("""{"op":true,"rate":0,"name":"NaN x","list":[0]}""", send(Request.Builder().url("$url?a=1")))
    }

    @Test fun apiSignatureSortsFiltersAndHashes() {
        val p = mapOf("b" to "2", "a" to " 1 ", "c" to "", "validate" to "v", "sign" to "s", "Z" to "z")
        // Worked through: " 1 " is trimmed to 1, c is blank, validate and sign are left out, and
        // uppercase Z sorts before lowercase keys. The result is Z=z&a=1&b=2.
        assertEquals(md5("Z=z&a=1&b=2"), ApiSignature.signMapOnly(p))
        ApiSignature.signMap(p, "pw-123", null, "UTF-8") // a secret that is hashed stays out of the log
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("pw-123") })
    }

    @Test fun aParceledSignCardCountIsReadBack() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(SignCardCount(3), 0)
        // Rewinds to the start, because reading would otherwise continue from where writing ended.
        parcel.setDataPosition(0)
        assertEquals(SignCardCount(3), parcel.readParcelable<SignCardCount>(SignCardCount::class.java.classLoader))
    }
}
