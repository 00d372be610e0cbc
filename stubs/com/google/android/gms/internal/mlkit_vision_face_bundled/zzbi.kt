/*
 * Stands in for an ML Kit internal field-annotation builder (not served): zza sets the field's
 * protobuf tag and zzb gives the annotation an encoder's field descriptor carries; zzuc sizes a
 * varint.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled

import com.google.firebase.encoders.proto.Protobuf

class zzbi {
    private var tag = 0
    fun zza(tag: Int): zzbi { this.tag = tag; return this }
    fun zzb(): Annotation = Protobuf(tag)
}

/** The bytes a varint value takes. */
object zzuc {
    @JvmStatic fun zzz(value: Int): Int = com.google.android.gms.internal.clearcut.zzbn.varintSize(value)
}
