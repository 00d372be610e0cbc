/*
 * Stand in for Play services' internal measurement helpers (not served): the bytes a field's tag
 * takes (zzlk), a typed value kind (zzbl), and the check that a function got enough arguments
 * (zzh).
 */
package com.google.android.gms.internal.measurement

import com.google.android.gms.internal.clearcut.zzbn

object zzlk {
    @JvmStatic fun zzz(tag: Int): Int = zzbn.zzt(tag)
}

class zzbl(val name: String)

object zzh {
    @JvmStatic fun zzh(name: String, count: Int, arguments: List<*>) {
        if (arguments.size < count) throw IllegalArgumentException("$name operation requires at least $count parameters found ${arguments.size}")
    }
}
