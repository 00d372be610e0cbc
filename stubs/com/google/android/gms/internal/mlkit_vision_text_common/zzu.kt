/*
 * Stands in for the on-device text recognizer's internal types under their published names (ML Kit
 * text recognition, not served): a one-step transform, and the recognizer's raw result whose two
 * steps (zzb, then zza) finish it before it is wrapped. Written from the caller TaggedDelegate.
 */
package com.google.android.gms.internal.mlkit_vision_text_common

interface zzu {
    fun zza(input: Any?): Any?
}

class zzvd(@JvmField val text: String) {
    @JvmField var blocksBuilt = false
    @JvmField var linesBuilt = false

    fun zzb() { blocksBuilt = true }
    fun zza() { linesBuilt = true }
}
