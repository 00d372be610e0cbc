/*
 * Stands in for an outside URL parser shaded into the app: the scheme, the app that opens it (its
 * host), and the key it is stored under (the path). Written from the caller h_2.
 */
package http

import java.net.URI

class ParsedUrl(url: String?) {
    private val uri = URI(url)
    val scheme: String? = uri.scheme
    val opener: String? = uri.host
    val key: String = uri.path ?: ""

    override fun toString(): String = uri.toString()
}
