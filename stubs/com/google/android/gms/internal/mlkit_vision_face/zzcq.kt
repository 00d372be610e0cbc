/*
 * Stands in for an ML Kit internal field-annotation builder (not served): zza sets the field's
 * protobuf tag and zzb gives the annotation an encoder's field descriptor carries.
 */
package com.google.android.gms.internal.mlkit_vision_face

import com.google.firebase.encoders.proto.Protobuf

class zzcq {
    private var tag = 0
    fun zza(tag: Int): zzcq { this.tag = tag; return this }
    fun zzb(): Annotation = Protobuf(tag)
}
