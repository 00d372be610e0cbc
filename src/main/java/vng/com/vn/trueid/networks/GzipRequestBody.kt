/*
 * Wraps another RequestBody and gzip-compresses its bytes as OkHttp writes them, while keeping the
 * wrapped media type.
 */
package vng.com.vn.trueid.networks

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

class GzipRequestBody(private val delegate: RequestBody) : RequestBody() {

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        val gzipSink = GzipSink(sink).buffer()
        delegate.writeTo(gzipSink)
        // Closing the gzip sink writes the gzip trailer, which completes the stream.
        gzipSink.close()
    }

    // The compressed length is not known in advance.
    override fun contentLength(): Long {
        return -1L
    }
}
