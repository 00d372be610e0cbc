/*
 * Bundles front, back and selfie bitmaps and encodes each through Helpers2.encodeBitmap
 * when building a map.
 */
package vng.com.vn.trueid.models

import vng.com.vn.trueid.Helpers2
import android.graphics.Bitmap

data class RawImage (
    val front: Bitmap? = null,
    val back: Bitmap? = null,
    var selfie: Bitmap?=null
) {
    fun toMap(): Map<String, Any> {
        // A missing bitmap becomes an empty string, so the map always holds all three keys.
        val base64Selfie = selfie?.let { Helpers2.encodeImageToBase64(it) } ?: ""
        val base64Front = front?.let { Helpers2.encodeImageToBase64(it) } ?: ""
        val base64Back = back?.let { Helpers2.encodeImageToBase64(it) } ?: ""
        return mapOf<String, Any>("selfie" to base64Selfie, "front" to base64Front, "back" to base64Back)
    }
}
