/*
 * Stands in for a Kotlin logging library's logger interface (shaded into the app): lazily built
 * messages at each level, some with the throwable they report. Written from the caller
 * TaggedDelegate.
 */
package logging

import android.security.keystore.UserNotAuthenticatedException
import java.security.GeneralSecurityException

interface AppLogger {
    fun trace(extra: () -> String)
    fun debug(extra: () -> String)
    fun debug(errorId: UserNotAuthenticatedException, extra: () -> String)
    fun warn(extra: () -> String)
    fun warn(errorId: GeneralSecurityException, extra: () -> String)
    fun error(extra: () -> String)
    fun error(errorId: Throwable, extra: () -> String)
}
