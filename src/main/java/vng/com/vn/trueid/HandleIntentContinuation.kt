/*
 * Reads NFC data from the intent on the IO dispatcher, then back on the caller's context either
 * submits the decoded data or restarts the reader and offers a retry.
 */
package vng.com.vn.trueid

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NfcScanFragment.handleIntentContinuation(intent: Intent) {
    val encryptedData = withContext(Dispatchers.IO) {
        Helpers2.logDebug("NFC readNfcJob readTask")
        readTask(intent)
    }
    if (!encryptedData.isNullOrEmpty()) {
        val data = initData(encryptedData)
        // Data is submitted only when no nfcInfo is stored yet; otherwise the read is just logged.
        if (SessionState.nfcInfo == null) {
            Helpers2.logDebug("submitDataToSever submitDataToSever")
            resetScanning()
            submitData(data)
        } else {
            Helpers2.logDebug("submitDataToSever body == null")
        }
    } else {
        Helpers2.logError("encryptedData -> isNullOrEmpty()")
        stopReader()
        Helpers2.logError("restart Reader")
        startReader()
        showRetry()
    }
}
