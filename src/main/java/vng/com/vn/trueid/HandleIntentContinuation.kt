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
        SdkHelper.llLogDebug("NFC readNfcJob readTask")
        readTask(intent)
    }
    if (!encryptedData.isNullOrEmpty()) {
        val data = initData(encryptedData)
        // Data is submitted only when no nfcInfo is stored yet; otherwise the read is just logged.
        if (SessionState.nfcInfo == null) {
            SdkHelper.llLogDebug("submitDataToSever submitDataToSever")
            resetScanning()
            submitData(data)
        } else {
            SdkHelper.llLogDebug("submitDataToSever body == null")
        }
    } else {
        SdkHelper.llLogError("encryptedData -> isNullOrEmpty()")
        stopReader()
        SdkHelper.llLogError("restart Reader")
        startReader()
        showRetry()
    }
}
