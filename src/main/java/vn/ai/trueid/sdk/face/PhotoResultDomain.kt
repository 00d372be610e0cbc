/*
 * Carries one captured photo: its file name, Base64 content and optional decoded bitmap.
 */
package vn.ai.trueid.sdk.face

import android.graphics.Bitmap

data class PhotoResultDomain(val createdAt: String,
                             val fileBase64: String, val bitMap: Bitmap?
)
