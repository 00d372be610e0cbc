/*
 * The extension form of the debounced click (as RouterUtils.setDebouncedClickListener builds it):
 * view.setDebouncedClickListener { } runs the block on a click, ignoring clicks within a second of
 * the last one.
 */
package app.cache

import android.view.View
import kotlin.jvm.internal.Ref

fun View.setDebouncedClickListener(action: (View?) -> Unit) {
    setOnClickListener(DebouncedClickListener(Ref.LongRef(), 1000L) { action(it as View?) })
}
