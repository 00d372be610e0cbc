/*
 * Adds headers to an RTSP request, and writes header names in their standard form
 * ("cseq" -> "CSeq", "content-length" -> "Content-Length").
 */
package app.header

import app.rtsp.RtspRequest

/**
 * Wraps one RTSP request so headers can be added in a chain, each add returning this same builder;
 * the companion maps a header name to its standard spelling by matching case-insensitively against
 * a fixed list.
 */
class RtspHeaderBuilder(private val request: RtspRequest) {
    fun add(name: String, value: String): RtspHeaderBuilder = apply { request.addHeader(name, value) }

    companion object {
        /**
         * The spellings normalize returns; it scans them in order and takes the first match.
         */
        private val STANDARD = listOf("Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
            "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location", "Content-Type", "CSeq",
            "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval",
            "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate")

        /**
         * For example, "cseq" matches "CSeq" and returns it, while "X-Foo" matches nothing and
         * comes back unchanged.
         */
        @JvmStatic
        fun normalize(name: String): String = STANDARD.firstOrNull { it.equals(name, ignoreCase = true) } ?: name
    }
}
