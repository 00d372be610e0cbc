/*
 * The host's listener for an NFC-only session; TrueIdViewModel.finishVerification reports the
 * chip data and result code through onResult.
 */
package vng.com.vn.trueid

import vng.com.vn.trueid.models.NfcResult

interface NfcListener {
    fun onResult(result: NfcResult)
}
