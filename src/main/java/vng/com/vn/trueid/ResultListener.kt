/*
 * Receives the end of a scan: VerificationStore's uploader reports the finished result or an
 * error to the listener stored in VerificationStore.resultListener.
 */
package vng.com.vn.trueid

import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.models.VerificationResult

interface ResultListener {
    fun onCompletion(verificationResult: VerificationResult)
    fun onError(error: TrueError)
}
