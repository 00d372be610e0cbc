/*
 * Stands in for material's SideSheetBehavior (material >= 1.8, whose resources do not link against
 * the framework used here): the sheet's view and its settling to a state. Written from the caller
 * DeferredRunnable (kind 2).
 */
package com.google.android.material.sidesheet

import android.view.View
import java.lang.ref.WeakReference

class SideSheetBehavior<V : View> {
    var viewRef: WeakReference<V?> = WeakReference(null)
    /** 3 expanded, 5 hidden, 2 settling. */
    @Volatile var state = 5
        private set

    fun startSettling(child: View, state: Int, isReleasingView: Boolean) {
        this.state = state
        child.visibility = if (state == 5) View.GONE else View.VISIBLE
    }
}
