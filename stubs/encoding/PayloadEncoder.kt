/*
 * Stands in for a media library's metadata encoder (outside code shaded into the app): a payload's
 * duration and entries as bytes (duration, then each key and value, UTF-8, length-prefixed).
 * Written from the caller h_2.
 */
package encoding

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class PayloadEncoder {
    companion object {
        @JvmStatic
        fun encode(duration: Long, metadata: Map<String, String>): ByteArray {
            val bytes = ByteArrayOutputStream()
            DataOutputStream(bytes).use { out ->
                out.writeLong(duration)
                metadata.forEach { (key, value) -> out.writeUTF(key); out.writeUTF(value) }
            }
            return bytes.toByteArray()
        }
    }
}
