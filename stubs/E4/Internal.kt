/*
 * Stands in for the social SDK's internal helpers (outside code, not rebuilt), under the callers'
 * names: Y_2 utility (empty checks, quiet close and disconnect, URI building), N_2 argument checks,
 * L_2 the request logger, I_2 the dialogs served from the gaming host, k_2 the server protocol.
 * Written from app.inapp2.InAppParser and app.inapp3.CallbackDispatcher.
 */
package E4

import android.net.Uri
import android.os.Bundle
import android.util.Log
import java.io.Closeable
import java.net.HttpURLConnection
import java.net.URLConnection
import l4.H_2

object Y_2 {
    @JvmStatic fun B(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic fun e(closeable: Closeable?) {
        try { closeable?.close() } catch (_: Exception) { }
    }

    @JvmStatic fun l(connection: URLConnection?) {
        if (connection is HttpURLConnection) connection.disconnect()
    }

    /** https://authority/path with the bundle's values as query parameters. */
    @JvmStatic fun a(authority: String, path: String, parameters: Bundle?): Uri {
        val builder = Uri.Builder().scheme("https").authority(authority).path(path)
        parameters?.keySet()?.forEach { key -> parameters.get(key)?.let { builder.appendQueryParameter(key, it.toString()) } }
        return builder.build()
    }
}

object N_2 {
    /** Throws unless the collection is non-empty and holds no null. */
    @JvmStatic fun l(collection: Collection<*>) {
        require(collection.isNotEmpty()) { "Container 'requests' cannot be empty" }
        require(collection.none { it == null }) { "Container 'requests' cannot contain null values" }
    }
}

/** Collects one request's log text (c) under behaviour a and tag b. */
class L_2(@JvmField val a: H_2, tag: String = "Request") {
    @JvmField val b: String = "FacebookSDK.$tag"
    @JvmField var c: StringBuilder = StringBuilder()

    /** Starts a new section of the log text. */
    fun b() {
        c.append('\n')
    }

    /** Appends "  key:\tvalue". */
    fun a(value: Any?, key: String) {
        c.append("  ").append(key).append(":\t").append(value).append('\n')
    }

    object d {
        private val tokens = HashSet<String>()

        /** Registers a token so that logs can hide it. */
        @JvmStatic fun B(token: String) {
            synchronized(tokens) { tokens.add(token) }
        }
    }

    companion object {
        @JvmStatic fun log(behavior: H_2, tag: String, text: String) = Log.d(tag, "[$behavior] $text")
    }
}

/** The dialogs shown from the gaming host. */
enum class I_2(val rawValue: String) { CONTEXT_CHOOSE("context_choose"), JOIN_TOURNAMENT("join_tournament") }

object k_2 {
    /** The host that serves dialogs. */
    @JvmStatic fun d(): String = "m.${l4.u_2.e()}"
}

/** Told the outcome of the "me" request the login handler makes: the user JSON, or the failure. */
interface X_2 {
    fun e(user: org.json.JSONObject?)
    fun g(exception: l4.n_2?)
}
