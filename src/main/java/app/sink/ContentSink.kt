/*
 * Turns a document read from a stream into its parsed form.
 */
package app.sink

import android.net.Uri
import app.stream.StreamSource

interface ContentSink {
    fun parseXml(uri: Uri, stream: StreamSource): Any
}
