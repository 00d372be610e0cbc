/*
 * Stands in for Play services' internal protobuf sizing (not served): the bytes a field's tag
 * takes (the varint of tag << 3).
 */
package com.google.android.gms.internal.clearcut

object zzbn {
    @JvmStatic fun zzt(tag: Int): Int = varintSize(tag shl 3)

    @JvmStatic fun varintSize(value: Int): Int {
        var v = value; var size = 1
        while (v and 0x7f.inv() != 0) { size++; v = v ushr 7 }
        return size
    }
}
