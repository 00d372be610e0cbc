/*
 * Stands in for a plugin's activity-result helpers (outside code, not served): a listener with the
 * action it still has to run, and a dispatcher that runs the actions of its listeners that wait.
 * Written from the caller RunnableDispatcher.
 */
package results

class ActivityResultListener { @JvmField var pendingAction: Runnable? = null }

class ResultDispatcher {
    @JvmField val listeners: MutableList<ActivityResultListener> = ArrayList()

    companion object {
        @JvmStatic fun runPending(dispatcher: ResultDispatcher) = dispatcher.listeners.forEach { l ->
            l.pendingAction?.let { l.pendingAction = null; it.run() }
        }
    }
}
