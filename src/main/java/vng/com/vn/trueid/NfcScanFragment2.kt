/*
 * Reads an identity document's chip over NFC while a bottom sheet shows the progress.
 * prepareNfcData opens a non-cancelable sheet and watches its lifecycle. readTask runs only while
 * that sheet is added, using the document number and dates from SessionState.mrzInfo as access
 * keys. It returns SOD and DG1, DG2, DG13 and DG14 as strings. Progress is posted to the sheet on
 * the UI thread, and read failures put a chip error into it. When the sheet is destroyed, nfcInfo
 * is cleared and the retry button appears.
 */
package vng.com.vn.trueid

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import options.ReadOptions
import reader.PassportReader
import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.navigation.TrueID

class NfcScanFragment2 : NfcScanFragment() {
    /**
     * Keeps the highest value reported so far and never decreases; the sheet text shows the value
     * passed in.
     */
    private var progress = 0
    private val bottomSheet = NfcBottomSheet()

    private fun updateProgress(pr: Int) {
        if (pr > progress) {
            progress = pr
        }
        // Progress callbacks come from the chip read, so the text change is posted to the UI
        // thread.
        hostActivity.runOnUiThread { showProgressText(pr) }
    }

    override fun initData(mapData: Map<String, Any>): Map<String, Any> {
        super.initData(mapData)
        Helpers2.logDebug("initDataNFC initDataNFC initDataNFC")
        return mapData
    }

    /**
     * Returns null when no sheet is added, when an access key is missing or empty, or when the
     * read throws.
     */
    override fun readTask(intent: Intent): Map<String, Any>? {
        super.readTask(intent)
        val extras = intent.extras
        // The !! throws if the intent carries no extras.
        val tag = extras!!.getParcelable<Tag>(NfcAdapter.EXTRA_TAG)

        // Ignores tag discoveries while the sheet is not added, for example after it was
        // cancelled.
        if (!bottomSheet.isAdded) {
            return null
        }
        val info = SessionState.mrzInfo
        if (info != null) {
            val idNum = info.documentNumber
            val dob = info.dateOfBirth
            val doe = info.dateOfExpiry
            // All three values are needed as chip access keys, so missing any one of them stops
            // the read.
            if (idNum.isNullOrEmpty() || doe.isNullOrEmpty() || dob.isNullOrEmpty()) {
                return null
            }
            try {
                // Only SOD and these four data groups are requested, so "com" and "dg15" are
                // returned as empty strings.
                val readOptions = ReadOptions()
                readOptions.readSod = true
                readOptions.readDg1 = true
                readOptions.readDg2 = true
                readOptions.readDg13 = true
                readOptions.readDg14 = true
                val passportData = PassportReader(hostActivity).readPassport(IsoDep.get(tag), idNum, dob, doe,
                    { integer -> onProgressValue(integer) }, readOptions)
                // Each "as String" cast throws ClassCastException if the value is not a String,
                // and the catch below turns that into a chip error.
                return mapOf(
                    "com" to "",
                    "sod" to passportData.sod as String,
                    "dg1" to passportData.dg1 as String,
                    "dg2" to passportData.dg2 as String,
                    "dg13" to passportData.dg13 as String,
                    "dg14" to passportData.dg14 as String,
                    "dg15" to ""
                )
            } catch (err: Exception) {
                err.printStackTrace()
                // The error is shown in the sheet, and readTask then returns null.
                showError()
            }
        }
        return null
    }

    override fun submitData(mapData: Map<String, Any>) {
        super.submitData(mapData)
        // Only when the TrueID NFC listener is initialized are the data and a TrueError(1) stored
        // in SessionState, and submitResult is then called with null.
        if (TrueID.isInitNFCListener) {
            SessionState.apiResponse = mapData
            SessionState.error = TrueError(1)
            viewModel.submitResult(null)
        }
    }

    override fun isBottomSheetShowing(): Boolean {
        // Both checks are needed, because a fragment can be added while not yet or no longer
        // visible.
        return bottomSheet.isAdded && bottomSheet.isVisible
    }

    override fun dismissBottomSheet() {
        super.dismissBottomSheet()
        if (isBottomSheetShowing()) {
            bottomSheet.dismiss()
        }
    }

    override fun prepareNfcData() {
        showBottomSheet()
    }

    override fun showBottomSheet() {
        super.showBottomSheet()
        // The guard keeps the same fragment instance from being shown a second time.
        if (bottomSheet.isAdded) return
        // Not cancelable by tapping outside or pressing back; only the Cancel button, onStop or
        // dismissBottomSheet close it.
        bottomSheet.isCancelable = false
        bottomSheet.show(parentFragmentManager, "ModalBottomSheet")
        // The observer reacts when the sheet's lifecycle reaches ON_DESTROY.
        bottomSheet.lifecycle.addObserver(onLifecycleEvent())
    }

    override fun showError() {
        super.showError()
        hostActivity.runOnUiThread { showChipError() }
    }

    override fun showRetry() {
        super.showRetry()
    }

    companion object {
        private fun NfcScanFragment2.showChipError() {
            if (isBottomSheetShowing()) {
                val text = Helpers2.getResources().getString(R.string.true_id_error_scan_chip)
                bottomSheet.showError(text)
            }
        }

        private fun NfcScanFragment2.showProgressText(progress: Int) {
            if (isBottomSheetShowing()) {
                val text = Helpers2.getResources().getString(R.string.true_nfc_authenticating_with_id)
                // Example: progress 10 shows the authenticating text, while 45 shows the reading
                // text followed by " 45%".
                val s = if (progress > 10) Helpers2.getResources().getString(R.string.true_id_nfc_reading) + " " + progress + "%" else text
                bottomSheet.showScanning(s)
            }
        }

        private fun NfcScanFragment2.onProgressValue(progress: Int) {
            updateProgress(progress)
        }

        /** The chip reader's progress as app.callbacks.MultiCallbackAdapter (kind 2) hands it on; null throws as an unboxed null would. */
        fun onProgressValue(fragment: NfcScanFragment2, progress: Int?) = fragment.onProgressValue(progress!!)

        private fun NfcScanFragment2.onLifecycleEvent(): LifecycleEventObserver {
            return LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Every dismissal ends in ON_DESTROY, so cancelling or backgrounding clears
                    // nfcInfo and offers a retry.
                    SessionState.nfcInfo = null

                    hostActivity.runOnUiThread { showTryButton() }
                }
            }
        }

        private fun NfcScanFragment2.showTryButton() {
            // The !! throws if the fragment's view binding has already been released.
            viewBinding!!.btnTry.showView()
        }
    }
}
