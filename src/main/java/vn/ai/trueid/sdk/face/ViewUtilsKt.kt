/*
 * Small helpers: one encodes a bitmap as a single-line Base64 PNG string, and the others apply a
 * text size and an asset font to buttons and text views.
 */
package vn.ai.trueid.sdk.face

import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.Base64
import android.util.TypedValue
import java.io.ByteArrayOutputStream

fun Bitmap.encodeToBase64(): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
    return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
}


/**
 * A size of zero or less keeps the current size. An empty name, or a true result from ze.k_2.x0,
 * skips the font. The font loads from the assets fonts folder and keeps the current style, and a
 * load failure is only printed.
 */
fun android.widget.Button.applyButtonFont(fontName: String, size: Float) {

    if (size > 0f) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP , size);
    }

    if (fontName.isEmpty()) {
        return
    }
    if (fontName.isBlank()) {
        return
    }
    try {
        val curTypeFace = typeface
        this.setTypeface(Typeface.createFromAsset(this.context.assets, "fonts/${fontName}"), curTypeFace.style)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Same rules as applyButtonFont, applied to any TextView.
 */
fun android.widget.TextView.applyTextViewFont(fontName: String, size: Float) {


    if (size > 0f) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP , size);
    }

    if (fontName.isEmpty()) {
        return
    }
    if (fontName.isBlank()) {
        return
    }

    try {
        val curTypeFace = typeface
        this.setTypeface(Typeface.createFromAsset(this.context.assets, "fonts/${fontName}"), curTypeFace.style)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
