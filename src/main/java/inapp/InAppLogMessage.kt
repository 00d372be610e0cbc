/*
 * Log text of the in-app controller's session steps, chosen by a case index (4: clearing the session
 * and the cached campaigns on logout failed).
 */
package inapp

import callback.HKCallback

class InAppLogMessage(private val owner: Any?, private val caseIndex: Int) : HKCallback {
    override fun invoke(): Any = when (caseIndex) {
        4 -> "InApp_8.8.1_InAppController onLogout() : clearing the session failed"
        else -> "InApp_8.8.1_InAppController : "
    }
}
