/*
 * Stands in for the social SDK's request body serializer (outside code, not rebuilt): writes
 * parameters to c either url-encoded (b true, the gzip form) or as multipart form data, logging
 * each to d. Written from app.inapp2.InAppParser.serializeRequests.
 */
package bf

import E4.L_2
import android.graphics.Bitmap
import android.net.Uri
import java.io.OutputStream
import java.net.URLEncoder
import java.util.Date
import l4.A_2
import l4.C_2

class o_2(@JvmField val kind: Int) : A_2 {
    @JvmField var c: OutputStream? = null
    @JvmField var d: L_2? = null
    /** true until the first parameter is written. */
    @JvmField var a: Boolean = true
    /** true: url-encoded body; false: multipart. */
    @JvmField var b: Boolean = false

    private fun write(text: String) {
        c?.write(text.toByteArray(Charsets.UTF_8))
    }

    /** Writes a string parameter. */
    override fun a(key: String, value: String) {
        if (b) {
            write((if (a) "" else "&") + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8"))
        } else {
            write("--${C_2.j}\r\nContent-Disposition: form-data; name=\"$key\"\r\n\r\n$value\r\n")
        }
        a = false
        d?.a(value, "    $key")
    }

    /** Writes a simple value as text, or binary data (bytes, bitmap) as a file part. */
    fun n(key: String, value: Any?, request: C_2?) {
        when (value) {
            is String, is Number, is Boolean -> a(key, value.toString())
            is Date -> a(key, java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US).format(value))
            is ByteArray -> binary(key, value)
            is Bitmap -> binary(key, java.io.ByteArrayOutputStream().also { value.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
            is Uri -> a(key, value.toString())
            else -> throw IllegalArgumentException("value is not a supported type.")
        }
    }

    private fun binary(key: String, bytes: ByteArray) {
        write("--${C_2.j}\r\nContent-Disposition: form-data; name=\"$key\"; filename=\"$key\"\r\nContent-Type: content/unknown\r\n\r\n")
        c?.write(bytes)
        write("\r\n")
        a = false
        d?.a("<Data: ${bytes.size}>", "    $key")
    }
}
