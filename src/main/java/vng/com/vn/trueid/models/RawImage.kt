/*
 * Bundles front, back and selfie bitmaps and encodes each through TrueIdState.helper.encodeBitmap
 * when building a map.
 */
package vng.com.vn.trueid.models

import android.graphics.Bitmap
import vng.com.vn.trueid.TrueIdState

data class RawImage (
    val front: Bitmap? = null,
    val back: Bitmap? = null,
    var selfie: Bitmap?=null
) {
    fun toMap(): Map<String, Any> {
        // A missing bitmap becomes an empty string, so the map always holds all three keys.
        val base64Selfie = selfie?.let { TrueIdState.helper.encodeBitmap(it) } ?: ""
        val base64Front = front?.let { TrueIdState.helper.encodeBitmap(it) } ?: ""
        val base64Back = back?.let { TrueIdState.helper.encodeBitmap(it) } ?: ""
        return mapOf<String, Any>("selfie" to base64Selfie, "front" to base64Front, "back" to base64Back)
    }
}
