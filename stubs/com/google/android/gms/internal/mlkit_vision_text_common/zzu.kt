/*
 * Stands in for the text-recognition library's internal function interface (not served; Play
 * services internals): maps one value to another. Implemented by app.inapp2.InAppParser.
 */
package com.google.android.gms.internal.mlkit_vision_text_common

fun interface zzu {
    fun zza(value: Any?): Any?
}
