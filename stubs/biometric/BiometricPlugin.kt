/*
 * Stands in for the engine's biometric storage plugin parts (engine plugin, not served), written from
 * the caller app/task/TaskRunner (task 10): the plugin's error reporter, which logs a failure with the
 * message its supplier gives, and the plugin's main-thread handler, made on first use.
 */
package biometric

import android.os.Handler
import android.os.Looper
import android.util.Log

class ErrorReporter(private val tag: String) {
    fun report(error: Throwable, message: () -> Any?) { Log.e(tag, message().toString(), error) }
}

object Helpers2 {
    @JvmField val reporter = ErrorReporter("BiometricStorage")
}

class StringPadder {
    @JvmField val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
}
