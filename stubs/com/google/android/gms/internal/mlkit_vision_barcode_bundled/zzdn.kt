/*
 * Stands in for an ML Kit internal protobuf sizing helper (not served): the bytes a field's tag
 * takes.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled

object zzdn {
    @JvmStatic fun zzA(tag: Int): Int = com.google.android.gms.internal.clearcut.zzbn.zzt(tag)
}
