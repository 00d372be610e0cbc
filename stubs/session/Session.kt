/*
 * Stands in for the social SDK's app-event session (outside code, not rebuilt): the current
 * session and what is kept of it. Written from the caller ActionTask.
 */
package session

import java.util.UUID

class SourceApplicationInfo(val callingApplicationPackage: String?, val openedByAppLink: Boolean)

class SessionInfo(val sessionStartTime: Long, var sessionLastEventTime: Long) {
    var interruptionCount = 0
    var sourceApplicationInfo: SourceApplicationInfo? = null
    var diskRestoreTime: Long? = null
    var sessionId: UUID = UUID.randomUUID()
}

object SessionManager {
    @JvmStatic @Volatile var currentSession: SessionInfo? = null
}
