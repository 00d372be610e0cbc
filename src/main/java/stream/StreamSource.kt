/*
 * Serves the bytes queued for one stream to a caller, blocking on the stream's monitor until data,
 * closure or an error shows up. Each pass of read holds that monitor inside the read timeout,
 * takes one action, then releases the lock. After that it loops again, returns a count, throws the
 * pending error, or returns -1. Draining the buffer advances the stream's bytesRead and can
 * schedule a window update. close marks the source finished, drops unread bytes, wakes any blocked
 * reader, credits the dropped bytes back to connection flow control, and removes the stream.
 */
package stream

import buffer.Buffer
import buffer.Response
import buffer.Timeout
import http.State
import java.io.IOException

/** A source that reads the data received on a stream. */
class StreamSource(
  val stream: FormBaseBinding,
  val limit: Long,
  initialKeepOpen: Boolean
) : Response {

  var trailers: State? = null

  /** True once this source has been closed. */
  var finished: Boolean = false

  /**
   * True when no more data will arrive on this stream. Reads then return -1 instead of waiting,
   * and a pending error is not reported.
   */
  var keepOpen: Boolean = initialKeepOpen

  /** Bytes received for this stream. */
  val incoming: Buffer = Buffer()

  /** Bytes ready to be read by the caller. */
  val buffer: Buffer = Buffer()

  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

    while (true) {
      var errorExceptionToDeliver: IOException?
      var read = -1L
      var readBuffer = false
      synchronized(stream) {
        stream.readTimeout.enter()
        try {
          val message: AppState?
          synchronized(stream) { message = stream.errorCode }
          // A pending error is only turned into an exception while keepOpen is false. Otherwise
          // the data that is still buffered drains and then -1 is returned.
          errorExceptionToDeliver = if (message != null && !keepOpen) {
            stream.errorException ?: StreamResetException(synchronized(stream) { stream.errorCode }!!)
          } else {
            null
          }

          when {
            finished -> throw IOException("stream closed")

            buffer.size > 0 -> {
              // Returns at most what is buffered: asking for 8192 bytes with 100 buffered yields
              // 100.
              read = buffer.read(sink, minOf(byteCount, buffer.size))
              stream.bytesRead += read
              val unreadBytes = stream.bytesRead - stream.bytesAcknowledged
              // Example: with an initial window of 65535 the threshold is 32767. Once 40000 bytes
              // are read but unacknowledged, an update for 40000 is queued and the acknowledged
              // count catches up.
              if (errorExceptionToDeliver == null &&
                unreadBytes >= stream.connection.settings.initialWindowSize() / 2) {
                // Flow control: notify the peer that we're ready for more data! Only send a WINDOW
                // UPDATE if the stream isn't in error.
                stream.connection.writeWindowUpdateLater(stream.id, unreadBytes)
                stream.bytesAcknowledged = stream.bytesRead
              }
            }

            errorExceptionToDeliver == null && !keepOpen -> {
              // Nothing to report. Wait for something to change.
              stream.waitForIo()
              readBuffer = true
            }

            else -> {
              // No more data will arrive, or an error is pending.
            }
          }
        } finally {
          // In finally so the timeout is exited even when waitForIo or the closed check throws.
          stream.readTimeout.exitTimeout()
        }
      }

      if (readBuffer) continue // Try again after waiting.
      if (read != -1L) {
        // Bytes handed to the caller are credited to the connection's flow-control window.
        stream.connection.updateConnectionFlowControl(read)
        return read
      }

      errorExceptionToDeliver?.let { throw it }

      // Reached only when nothing was read and no error is pending, so the source counts as
      // exhausted.
      return -1L // This source is exhausted.
    }
  }

  override fun timeout(): Timeout {
    return stream.readTimeout
  }

  override fun close() {
    val bytesDiscarded: Long
    synchronized(stream) {
      finished = true
      bytesDiscarded = buffer.size
      buffer.clear()
      (stream as java.lang.Object).notifyAll()
    }
    // Unread bytes still count against the connection's flow-control window.
    if (bytesDiscarded > 0L) {
      // Runs outside the lock, after the buffer has already been emptied and waiters woken.
      stream.connection.updateConnectionFlowControl(bytesDiscarded)
    }
    stream.removeStream()
  }
}
