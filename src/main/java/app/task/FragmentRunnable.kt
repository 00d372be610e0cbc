/*
 * A step run on a screen's UI thread, told apart by kind: 3 shows or hides the screen's loading
 * view (value is whether it shows), for a request callback that reports from another thread.
 */
package app.task

import passcode.BaseBellaNoFragment

class FragmentRunnable(val target: Any, val value: Any?, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) (target as BaseBellaNoFragment).setLoading(value as Boolean)
    }
}
