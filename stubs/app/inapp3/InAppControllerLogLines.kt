/*
 * Stands in for the marketing SDK's in-app controller log lines (not served): each names the step (its
 * kind) of the controller or handler that writes it and the value it reports; also the controller's view
 * handler singleton, its delayed-show scheduler and its fixed failure line.
 */
package app.inapp3

import uikit.ViewLogLine
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class CancelDelayedLog(owner: Any?, delayed: Any?, kind: Int) : ViewLogLine(owner, kind, delayed)

class PayloadLog(owner: Any?, payload: Any?, kind: Int) : ViewLogLine(owner, kind, payload)

class ErrorLog(owner: Any?, kind: Int) : ViewLogLine(owner, kind)

class TriggeredLog(owner: Any?, kind: Int) : ViewLogLine(owner, kind)

class NudgeLog(owner: Any?, position: Any?, kind: Int) : ViewLogLine(owner, kind, position)

class TriggerLog(owner: Any?, kind: Int) : ViewLogLine(owner, kind)

class TestLog(owner: Any?, campaign: Any?, kind: Int) : ViewLogLine(owner, kind, campaign)

class SyncLog(owner: Any?, userState: Any?, kind: Int) : ViewLogLine(owner, kind, userState)

class IdsLog(kind: Int, owner: Any?, ids: Any?) : ViewLogLine(owner, kind, ids)

object CallbackLog {
    @JvmField val startNortaVanFailed: () -> Any? = { "InApp_InAppController startNortaVan() : failed" }
}

/** The in-app view handler, one per process, that campaign payloads are handed to. */
class InAppController(val kind: Int) {
    companion object {
        @JvmStatic @Volatile var instance: InAppController? = null
    }
}

object InAppExecutors {
    /** Runs the delayed shows of in-app campaigns. */
    @JvmStatic val scheduler: ScheduledExecutorService by lazy { Executors.newScheduledThreadPool(1) }
}
