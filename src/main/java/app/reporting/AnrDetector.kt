/*
 * Looks for a not-responding entry with this app's uid among the system's error-state processes
 * and saves an error report holding the main thread's stack trace as a JSON array of frame
 * strings. The last reported trace is kept in the object across calls. Any failure goes to
 * AppCallUtils instead of the caller.
 */
package app.reporting

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import shield.CrashShieldHandler as AppCallUtils
import app.instrument.ErrorReports
import app.tasks.ActionTask
import app.util.AppStateHolder
import java.util.concurrent.Executors
import org.json.JSONArray

/**
 * Detects Application Not Responding (ANR) errors of this app and sends reports
 * with the main thread stack trace.
 */
object AnrDetector {
    val appUid = Process.myUid()
    val executor = Executors.newSingleThreadScheduledExecutor()
    var lastStackTrace = ""
    val actionTask = ActionTask(5)

    /**
     * Examines the current process error state
     * and reports an ANR on the main thread if found.
     */
    @JvmStatic
    fun reportAnr(manager: ActivityManager) {
        if (AppCallUtils.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            // A null list means no process is in error, and orEmpty turns it into zero iterations.
            manager.processesInErrorState.orEmpty().forEach { s ->
                if (s.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && s.uid == appUid) {
                    val thread = Looper.getMainLooper().thread
                    val stack =
                        thread.stackTrace.fold(JSONArray()) { arr, e -> arr.put(e.toString()) }
                            .toString()
                    // Report each distinct stack trace only once
                    if (stack != lastStackTrace && AppStateHolder.isRelevantThread(thread)) {
                        lastStackTrace = stack
                        ErrorReports.create(s.shortMsg, stack).save()
                    }
                }
            }
        } catch (ignore: Throwable) { AppCallUtils.handleThrowable(ignore, AnrDetector::class.java) }
    }
}
