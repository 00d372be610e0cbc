/*
 * Runs the callback with the clicked view only when at least intervalMillis of uptime have passed
 * since the last accepted click, recording that time in the shared LongRef.
 */
package app.cache

import android.os.SystemClock
import android.view.View
import callbacks.Callback
import kotlin.jvm.internal.Ref

class DebouncedClickListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val action: Callback
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime.element >= intervalMillis) {
            lastClickTime.element = now
            action(view)
        }
    }
}
