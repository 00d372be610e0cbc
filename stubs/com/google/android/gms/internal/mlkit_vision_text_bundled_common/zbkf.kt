/*
 * Stands in for ML Kit text recognition's internal mapping function and the element it maps (Play
 * services internals, not served): zbkf maps one value to another, zboe gives its own mapped value.
 */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common

fun interface zbkf {
    fun zba(o: Any?): Any?
}

fun interface zboe {
    fun zba(): Any?
}
