/*
 * Picks out SSL sockets whose class name lies under a package prefix and wraps each one in an
 * AndroidSocketAdapter built on its OpenSSLSocketImpl ancestor class. The same prefix is also used
 * to build prefixed keys.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

class PrefixSocketAdapter : DeferredSocketAdapter.Factory {
    @JvmField
    var packagePrefix: String? = null

    // Mode 1 appends "_" to the prefix, any other mode keeps it as given
    constructor(prefix: String, mode: Int) {
        when (mode) {
            1 -> this.packagePrefix = "${prefix}_"
            else -> this.packagePrefix = prefix
        }
    }

    constructor()


    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        // With mode 1 and prefix "x", class names must start with "x_."; the no-argument
        // constructor leaves the prefix null, which the template renders as "null.".
        return sslSocket.javaClass.name.startsWith("$packagePrefix.")
    }

    override fun create(sslSocket: SSLSocket): SocketAdapter {
        var clazz: Class<*>? = sslSocket.javaClass

        // The loop climbs the superclasses until it finds one whose simple name is
        // OpenSSLSocketImpl; if the chain runs out, an AssertionError is thrown.
        while (clazz != null && clazz.simpleName != "OpenSSLSocketImpl") {
            clazz = clazz.superclass
        }

        if (clazz == null) {
            throw AssertionError("No OpenSSLSocketImpl superclass of socket of type " + sslSocket.javaClass)
        }

        @Suppress("UNCHECKED_CAST")
        return AndroidSocketAdapter(clazz as Class<in SSLSocket>)

    }

    // Prepends the prefix to a key made only of letters and digits
    fun prefixKey(key: Any): String {
        val keyString = key.toString()
        if (keyString.isNotEmpty()) {
            var i = 0
            // The loop steps by code point, so a surrogate pair counts as one character. An empty
            // key or one like "a-b" is rejected.
            while (i < keyString.length) {
                val codePoint = keyString.codePointAt(i)
                if (!Character.isLetterOrDigit(codePoint)) {
                    throw IllegalArgumentException("Invalid key: $keyString")
                }
                i += Character.charCount(codePoint)
            }
            return "$packagePrefix$key"
        }
        throw IllegalArgumentException("Invalid key: $keyString")
    }

}
