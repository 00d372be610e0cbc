/*
 * Supplies the log texts used around logout as a lazily invoked () -> String. Kinds 0 and 1 mark
 * the start and end of handleLogout, 2 and 3 are bare prefixes, 4 is the disabled-SDK notice, and
 * any other kind gives the tracking prefix.
 */
package compliance

import messaging.render.BatchUpdater

internal class LogoutLogMessage(
    private val logoutHandler: BatchUpdater,
    private val kind: Int
) :
    () -> String {
    override fun invoke(): String {
        return when (kind) {
            0 -> "Core_LogoutHandler handleLogout() : Logout process started."
            1 -> "Core_LogoutHandler handleLogout() : Logout process completed."
            2 -> "Core_LogoutHandler handleLogout() : "
            3 -> "Core_LogoutHandler notifyLogoutCompleteListener() : "
            4 -> "Core_LogoutHandler trackLogoutEvent() : SDK disabled."
            else -> "Core_LogoutHandler trackLogoutEvent() : "
        }
    }
}
