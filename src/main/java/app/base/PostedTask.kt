/*
 * The SDK's own posted tasks, told apart by kind: 22 shows the dialog it holds (posted
 * to the UI thread), 24 opens the flow's current route again after the language changed, so the
 * screen is built in the new language.
 */
package app.base

import android.app.Dialog
import app.flow3.FlowFragment

class PostedTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            22 -> (target as Dialog).show()
            24 -> (target as FlowFragment).openRoute(false)
        }
    }
}
