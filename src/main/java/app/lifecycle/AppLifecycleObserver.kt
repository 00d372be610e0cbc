/*
 * Reacts to process-wide lifecycle changes. Create, resume, pause and destroy only log. Start and
 * stop also set the shared foreground flag in AppStateHolder and hand an SdkInitTask, built from
 * the stored context, to the MainThreadPoster executor. LifecycleManager creates one instance and
 * adds it to the process lifecycle, so start and stop here mark the whole app entering or leaving
 * the foreground.
 */
package app.lifecycle

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import state.AppStateHolder
import executors.MainThreadPoster
import logprint.LogPrinter
import app.inapp.SdkInitTask

internal class AppLifecycleObserver(private val context: Context) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        LogPrinter.print(level = 5, message = { "Application onResume" })
    }

    override fun onPause(owner: LifecycleOwner) {
        LogPrinter.print(level = 5, message = { "Application onPause" })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LogPrinter.print(level = 5, message = { "Application onDestroy" })
    }

    override fun onCreate(owner: LifecycleOwner) {
        LogPrinter.print(level = 5, message = { "Application onCreate" })
    }

    /**
     * The flag is set before the task is queued, and the task gets 5 where onStop passes 6. The
     * inner catch takes any Throwable from logging, the flag write or the executor and logs it, so
     * none of these reach the lifecycle dispatcher.
     */
    override fun onStart(owner: LifecycleOwner) {
        try {
            try {
                LogPrinter.print(message = LogMessageSupplier.onForegroundMessage)
                AppStateHolder.isForeground = true
                MainThreadPoster.getExecutor().execute(SdkInitTask(context, 5))
            } catch (t: Throwable) {
                LogPrinter.print(
                    level = 1,
                    throwable = t,
                    message = LogMessageSupplier.onForegroundErrorMessage
                )
            }
        } catch (throwable: Exception) {
            LogPrinter.print(
                level = 1,
                throwable = throwable,
                message = { "Core_LifecycleManager onAppForeground() : " }
            )
        }
    }

    /**
     * Mirrors onStart with the flag cleared and 6 as the task argument. Only Exception is caught
     * here, so an Error thrown by these steps propagates to the caller.
     */
    override fun onStop(owner: LifecycleOwner) {
        try {
            LogPrinter.print(message = LogMessageSupplier.onBackgroundMessage)
            AppStateHolder.isForeground = false
            MainThreadPoster.getExecutor().execute(SdkInitTask(context, 6))
        } catch (t: Exception) {
            LogPrinter.print(
                level = 1,
                throwable = t,
                message = { "Core_LifecycleManager onAppBackground() : " }
            )
        }
    }
}
