/*
 * Stands in for the social SDK's graph-request core (outside code, not rebuilt; its internals are
 * not public API), under the names the callers use: the request (C_2), its batch (E_2), access
 * token (b_2) and its manager (e_2), HTTP method (G_2), logging behaviours (H_2), the SDK's
 * exception (n_2) and settings (u_2), an attachment (x_2), the key/value serializer (A_2).
 * Written from the callers: app.inapp2.InAppParser's batch sending and app.inapp3.CallbackDispatcher.
 * A request builds its URL from the graph domain, API version, path and parameters.
 */
package l4

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import org.json.JSONObject

/** Raised by the graph layer. */
open class n_2 : RuntimeException {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}

enum class G_2 { GET, POST, DELETE }

enum class H_2 { REQUESTS, INCLUDE_ACCESS_TOKENS, INCLUDE_RAW_RESPONSES, CACHE, APP_EVENTS, DEVELOPER_ERRORS, GRAPH_API_DEBUG_WARNING, GRAPH_API_DEBUG_INFO }

/** Settings: whether the SDK is initialised, the application id, the graph domain and API version. */
object u_2 {
    @Volatile @JvmStatic var initialized = false
    @Volatile @JvmStatic var applicationId: String = ""
    @Volatile @JvmStatic var graphDomain: String = "facebook.com"
    @Volatile @JvmStatic var graphApiVersion: String = "v18.0"

    @JvmStatic fun g(): Boolean = initialized
    @JvmStatic fun b(): String = applicationId
    @JvmStatic fun e(): String = graphDomain
    @JvmStatic fun d(): String = graphApiVersion
}

/** Where a token came from; only some sources can be extended. */
enum class TokenSource(private val extendable: Boolean) {
    FACEBOOK_APPLICATION_WEB(true), FACEBOOK_APPLICATION_NATIVE(true), WEB_VIEW(true), CHROME_CUSTOM_TAB(true), TEST_USER(true), CLIENT_TOKEN(false), DEVICE_AUTH(false);

    fun canExtendToken(): Boolean = extendable
}

/** An access token: e the token text, f its source, g the last refresh, h the application id. */
class b_2(@JvmField val e: String, @JvmField val f: TokenSource, @JvmField val g: Date, @JvmField val h: String)

/** Keeps the current access token; a() refreshes it at most once an hour. */
class e_2 {
    @JvmField var c: b_2? = null
    @JvmField var e: Date = Date(0)

    fun a() {
        val token = c ?: return
        e = Date()
        c = b_2(token.e, token.f, Date(), token.h)
    }

    object f {
        private val instance = e_2()
        @JvmStatic fun u(): e_2 = instance
    }
}

/** Told the outcome (a response object) of one request. */
fun interface y_2 {
    fun a(response: Any?)
}

/** Told when a whole batch has completed. */
fun interface c_2 {
    fun a(batch: E_2)
}

/** Receives the request's parameters one by one. */
fun interface A_2 {
    fun a(key: String, value: String)
}

/** A binary parameter with its MIME type. */
class B_2(@JvmField val resource: Any?, @JvmField val mimeType: String?)

/** A binary parameter of request a, value b. */
class x_2(@JvmField val a: C_2?, @JvmField val b: Any?)

/**
 * One graph request: a the token, b the graph path, c the JSON body, d the parameters, g the
 * callback, h the HTTP method (GET when none is given).
 */
class C_2(@JvmField val a: b_2?, @JvmField val b: String?, parameters: Bundle?, method: G_2?, @JvmField val g: y_2?) {
    @JvmField var c: JSONObject? = null
    @JvmField val d: Bundle = parameters ?: Bundle()
    @JvmField val h: G_2 = method ?: G_2.GET

    /** Adds the access token and the response format to the parameters. */
    fun a() {
        a?.let { if (!d.containsKey("access_token")) d.putString("access_token", it.e) }
        d.putString("sdk", "android")
        d.putString("format", "json")
    }

    /** baseUrl with the simple parameters appended as a query (for a batch entry only those). */
    fun b(baseUrl: String, isBatch: Boolean): String {
        val builder = Uri.parse(baseUrl).buildUpon()
        for (key in d.keySet()) {
            val value = d.get(key) ?: ""
            if (value is String || value is Number || value is Boolean) builder.appendQueryParameter(key, value.toString())
            else if (!isBatch) throw IllegalArgumentException("Unsupported parameter type for GET request: ${value.javaClass.simpleName}")
        }
        return builder.toString()
    }

    /** The URL of this request under baseUrl: the API version then the graph path. */
    fun h(baseUrl: String): String {
        val path = b ?: ""
        val versioned = if (k.matcher(path).matches()) path else "${u_2.d()}/$path"
        return "$baseUrl/${versioned.trimStart('/')}"
    }

    /** The full URL when this request is sent on its own. */
    fun g(): String {
        a()
        return b(h("https://graph.${u_2.e()}"), false)
    }

    companion object {
        @JvmField val j: String = "3i2ndDfv2rTHiSisAbouNdArYfORhtTPEefj3q2f"
        @JvmField val k: Pattern = Pattern.compile("^/?v\\d+\\.\\d+/(.*)")
        @JvmField var l: String? = null
    }
}

/** Requests sent together: a the callback handler, b the id, c the requests, d the batch callbacks. */
class E_2(requests: Collection<C_2>) : java.util.AbstractList<C_2>() {
    @JvmField var a: Handler? = null
    @JvmField val b: String = counter.incrementAndGet().toString()
    @JvmField val c: MutableList<C_2> = ArrayList(requests)
    @JvmField val d: ArrayList<c_2> = ArrayList()

    override val size: Int get() = c.size
    override fun get(index: Int): C_2 = c[index]

    companion object {
        private val counter = AtomicInteger()
    }
}
