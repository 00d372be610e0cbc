/*
 * Stands in for the marketing SDK's attribute codec (outside code, not served): an attribute marked
 * for encoding is kept as the Base64 text of its UTF-8 bytes. Written from the caller ParamsUtils.
 */
package app.inapp2

import java.util.Base64

object StringCodec {
    @JvmStatic
    fun encode(value: String): String = Base64.getEncoder().encodeToString(value.toByteArray(Charsets.UTF_8))
}
