/*
 * Stands in for an image library's video-frame source setter (outside code, not served): hands an
 * in-memory media buffer to a MediaExtractor or MediaMetadataRetriever through ByteBufferDataSource.
 */
package media

import android.media.MediaDataSource
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.nio.ByteBuffer

interface MediaSourceSetter {
    fun setExtractorSource(extractor: MediaExtractor, source: Any?)
    fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any?)
}

/** Reads a ByteBuffer's bytes as a media data source, without moving the buffer's position. */
class ByteBufferDataSource(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, destination: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) return -1
        val count = minOf(size.toLong(), buffer.limit() - position).toInt()
        val view = buffer.duplicate()
        view.position(position.toInt())
        view.get(destination, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {}
}
