/*
 * Hooks the app into both the process lifecycle and per-activity callbacks, each at most once.
 * initialize takes the shared lock and first calls registerForApplicationLifecycle. That method
 * creates the single AppLifecycleObserver and either attaches it directly on the main thread or
 * posts an ActionTask to the main looper. initialize then calls registerActivityCallbacks, which
 * creates and registers one ActivityCallbacks. Listeners collected by addListener are called by
 * notifyListeners in insertion order, and every registration failure is logged rather than thrown.
 */
package app.lifecycle

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import callbacks.ThrowableCallback
import coroutines.cancellable.PermissionError
import logprint.LogPrinter
import observers.LifecycleListener
import reporting.ErrorReporter
import app.tasks.ActionTask
import app.inapp2.isMainThread
import java.util.Collections

internal object LifecycleManager {

    /**
     * Set once under lock. Once it is non-null, later registerForApplicationLifecycle calls return
     * early.
     */
    private var appLifecycleObserver: AppLifecycleObserver? = null
    private val processLock = Any()
    private var activityCallbacks: ActivityCallbacks? = null
    val lock = Any()

    /**
     * A synchronized LinkedHashSet keeps insertion order and ignores a listener added twice, as
     * judged by its equals and hashCode.
     */
    private val listeners = Collections
        .synchronizedSet(LinkedHashSet<LifecycleListener>())

    fun addListener(listener: LifecycleListener)
    {
        listeners.add(element = listener)
    }

    /**
     * Only logs when no observer exists yet, so it must run after registerForApplicationLifecycle
     * has set one. Adding an observer to ProcessLifecycleOwner's lifecycle is expected on the main
     * thread, which is why the caller checks isMainThread. Any failure, including the class being
     * absent at run time, is logged and then reported to ErrorReporter as a PermissionError,
     * together with the original Throwable.
     */
    fun registerProcessObserver() {
        try {
            LogPrinter.print(message = LogMessageSupplier.addObserverMessage)
            if (appLifecycleObserver == null) {
                return
            }

            ProcessLifecycleOwner.get()
                .lifecycle
                .addObserver(appLifecycleObserver!!)
        } catch (t: Throwable) {
            LogPrinter.print(
                level = 1,
                throwable = t,
                message = LogMessageSupplier.addObserverErrorMessage
            )

            val licenseError = PermissionError("lifecycle-process library is missing")
            ErrorReporter.report(licenseError, ThrowableCallback(t, 8))
        }
    }

    fun notifyListeners(context: Context)
    {
        try {
            // Iterates over a copy, so a listener that adds listeners during onNotify does not
            // change the loop in progress. The inner catch keeps one failing listener from
            // stopping the rest.
            listeners.toList().forEach { listener ->
                try {
                    listener.onNotify(context = context)
                } catch (t: Throwable) {
                    LogPrinter.print(
                        message = LogMessageSupplier.notifyListenersMessage,
                        level = 1,
                        throwable = t
                    )
                }
            }
        } catch (t: Throwable) {
            LogPrinter.print(
                message = LogMessageSupplier.notifyListenersErrorMessage,
                level = 1,
                throwable = t
            )
        }
    }

    fun registerActivityCallbacks(application: Application) {
        try {
            LogPrinter.print(message = LogMessageSupplier.registerActivityObserverMessage)
            // Double-checked creation. The unlocked test skips the lock once callbacks exist, and
            // the second test under the lock stops two threads from registering twice.
            if (activityCallbacks == null) {
                synchronized(lock = lock) {
                    if (activityCallbacks == null) {
                        activityCallbacks = ActivityCallbacks()
                        application.registerActivityLifecycleCallbacks(
                            activityCallbacks!!
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            LogPrinter.print(
                level = 1,
                throwable = t,
                message = LogMessageSupplier.registerActivityObserverErrorMessage
            )
        }
    }

    fun registerForApplicationLifecycle(context: Context) {
        try {
            LogPrinter.print(message = LogMessageSupplier.registerApplicationLifecycleMessage)
            // Same double-checked pattern as registerActivityCallbacks. The return inside
            // synchronized releases the lock as it exits.
            if (appLifecycleObserver != null) {
                return
            }

            synchronized(lock = lock) {
                if (appLifecycleObserver != null) {
                    return
                }

                appLifecycleObserver = AppLifecycleObserver(context = context)

                // Off the main thread, the work is posted to the main looper as ActionTask(17)
                // instead of calling registerProcessObserver directly.
                if (isMainThread()) {
                    registerProcessObserver()
                } else {
                    Handler(
                        Looper.getMainLooper()
                    ).post(
                        ActionTask(17)
                    )
                }
            }
        } catch (t: Throwable) {
            LogPrinter.print(
                level = 1,
                throwable = t,
                message = LogMessageSupplier.registerApplicationLifecycleErrorMessage
            )
        }
    }

    fun initialize(application: Application) {
        // Holding lock while both registration methods take it again works because JVM monitors
        // are reentrant for the same thread. The observer receives the application context, not
        // the Application itself.
        synchronized(lock = lock) {
            LogPrinter.print(message = LogMessageSupplier.registerObserversMessage)
            val context = application.applicationContext
            registerForApplicationLifecycle(context = context)
            registerActivityCallbacks(application = application)
        }
    }
}
