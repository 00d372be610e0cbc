/*
 * Stands in for the key-store helper's logger interface (outside code, not served): the levels a crypto
 * failure is written at.
 */
package cryptolog

import auth.AuthMessage
import android.security.keystore.UserNotAuthenticatedException
import crypto.CryptoMessage
import java.security.GeneralSecurityException

interface CryptoLogger {
    fun warn(message: CryptoMessage)
    fun warnWithException(e1: GeneralSecurityException, message: () -> Any?)
    fun debugWithException(e1: UserNotAuthenticatedException, message: AuthMessage)
}
