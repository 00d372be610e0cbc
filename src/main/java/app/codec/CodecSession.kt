/*
 * A media codec session: parameters, input buffers (plain or encrypted) and its life cycle.
 */
package app.codec

import android.os.Bundle
import app.buffer.CryptoHolder

interface CodecSession {
    fun applyParameters(params: Bundle)

    fun queueInput(index: Long, offset: Int, size: Int, result: Int)

    fun queueSecureInput(index: Int, crypto: CryptoHolder, offset: Long, flags: Int)

    fun flush()

    fun reset()

    fun start()

    fun shutdown()

    fun setMuted(muted: Boolean)
}
