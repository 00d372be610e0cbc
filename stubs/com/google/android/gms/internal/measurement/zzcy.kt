/*
 * Stands in for Play services' measurement bundle receiver (not served): the caller's end that a
 * measurement answer is handed to as a Bundle. Written from the callers app/task/TaskRunner and
 * keyset.KeysetTask.
 */
package com.google.android.gms.internal.measurement

import android.os.Bundle

fun interface zzcy {
    fun onBundle(bundle: Bundle)
}
