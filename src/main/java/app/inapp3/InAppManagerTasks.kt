/*
 * The in-app controller's own tasks and callbacks, int-kind classes. InAppManagerTask: kind 0 is the
 * test-session monitor run every 20 seconds (ends the session once it is over an hour old, and stops
 * itself when no session runs), kind 1 replays a show check that came before the remote config.
 * AuthCallback: the outcome of a campaign sync, kinds 0/1 for the sync that starts a test session
 * (success/failure), kinds 2/3 for any other sync.
 */
package app.inapp3

import android.content.Context
import app.inapp.InAppInstanceProvider

class InAppManagerTask(private val manager: InAppManager, private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val session = InAppInstanceProvider.getCache(manager.sdkInstance).testCampaign
                if (session == null) { manager.shutdownExecutor(); return }
                if (System.currentTimeMillis() - session.time > 60 * 60 * 1000) {
                    manager.onSessionTimeout(context)
                    manager.shutdownExecutor()
                }
            }
            1 -> manager.checkAndShowInApp(context)
        }
    }
}

class AuthCallback(private val manager: InAppManager, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val text = when (kind) {
            0 -> "startNortaVan() : campaigns synced for the test session"
            1 -> "startNortaVan() : campaign sync failed for the test session"
            2 -> "syncCampaigns() : campaigns synced"
            else -> "syncCampaigns() : campaign sync failed"
        }
        manager.sdkInstance.logger.log(if (kind % 2 == 0) 0 else 1, message = { "InApp_InAppController $text" })
        return Unit
    }
}
