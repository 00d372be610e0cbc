/*
 * Reads an identity chip over NFC with the document number, birth date and expiry date held in
 * SessionState.mrzInfo, and turns the read data groups into a map. initData wraps that map with
 * the card-holder text, id number and device id, and submitData sends the result through
 * TrueIdApi. A bottom sheet shows progress and errors. readTask returns null unless the sheet is
 * added, so showBottomSheet must run before a tag is handled. Reader progress goes through
 * onProgressChanged and updateProgress to setProgressText on the UI thread, and destroying the
 * sheet clears nfcInfo and shows the retry button.
 */
package vng.com.vn.trueid

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import reader.PassportReader
import options.ReadOptions
import org.json.JSONObject
import vng.com.vn.trueid.models.TrueError
import java.util.HashMap

class NfcScanFragment3 : NfcScanFragment() {
    /**
     * Highest progress seen so far: updateProgress only ever raises it, but the text always shows
     * the value just passed, even a lower one.
     */
    var progress = 0
    val modalSheet = NfcBottomSheet()

    override fun showRetry() {
        super.showRetry()
    }
    override fun showError() {
        super.showError()
        hostActivity.runOnUiThread { showScanError(this) }
    }

    override fun readTask(intent: Intent): Map<String, Any>? {
        super.readTask(intent)
        val tag = intent.extras!!.getParcelable<Tag>(NfcAdapter.EXTRA_TAG)
        // A tag that arrives while the sheet is not added is ignored and gives null.
        if (!modalSheet.isAdded) return null
        val mrzParseResult = SessionState.mrzInfo
        if (mrzParseResult != null) {
            val idNum = mrzParseResult.documentNumber
            val dob = mrzParseResult.dateOfBirth
            val doe = mrzParseResult.dateOfExpiry
            Helpers2.logDebug("idNum $idNum dob $dob doe $doe")
            // If any of the three MRZ fields is null or empty, the read ends with null before the
            // chip is touched.
            if (idNum.isNullOrEmpty() || doe.isNullOrEmpty() || dob.isNullOrEmpty()) {
                return null
            }

            try {
                hostActivity
                // Each progress value from the reader is routed through onProgressChanged into
                // updateProgress. All five fields of the ReadOptions passed here are set to
                // true.
                val result = PassportReader(hostActivity).readPassport(
                    IsoDep.get(tag),
                    idNum,
                    dob,
                    doe,
                    { integer -> onProgressChanged(this, integer) },
                    ReadOptions().apply {
                        this.readSod = true
                        this.readDg1 = true
                        this.readDg2 = true
                        this.readDg13 = true
                        this.readDg14 = true
                    }
                )
                // COM and DG15 are sent empty
                return mapOf(
                    Pair("com", ""),
                    Pair("sod", result.sod as String),
                    Pair("dg1", result.dg1 as String),
                    Pair("dg2", result.dg2 as String),
                    Pair("dg13", result.dg13 as String),
                    Pair("dg14", result.dg14 as String),
                    Pair("dg15", "")
                )
            } catch (e: java.lang.Exception) {
                // After a failed read the sheet shows the chip error text, and control falls
                // through to return null.
                e.printStackTrace()
                showError()
            }
        }
        // Also reached when SessionState.mrzInfo is null.
        return null
    }

    override fun initData(mapData: Map<String, Any>): Map<String, Any> {
        super.initData(mapData)
        Helpers2.logDebug("initDataNFC initDataNFC initDataNFC")
        val result = HashMap<String, Any>()
        val cardHolderText = SessionState.cardHolder
        // The card-holder text is attached only when it is longer than 20 characters: 20
        // characters are dropped and 21 are kept. It is stored as a plain map under raw_content.
        if (!cardHolderText.isNullOrEmpty() && cardHolderText.length > 20) {
            val qrCodeInfoJson = JSONObject()
            qrCodeInfoJson.put("raw_content", cardHolderText)
            result["qrcode_info"] = mapOf(Pair("raw_content", cardHolderText))
        }

        // A missing person gives an empty id number, so the id_number key is always present.
        val idNumber = SessionState.person?.idNumber ?: ""
        result["id_number"] = idNumber
        result["nfc_data"] = mapData
        result["device_id"] = Helpers2.deviceId
        return result
    }

    override fun isBottomSheetShowing(): Boolean {
        return modalSheet.isAdded && modalSheet.isVisible
    }

    override fun submitData(mapData: Map<String, Any>) {
        super.submitData(mapData)
        TrueIdApi.helper.requestNfcRar(mapData, object : TrueIdApi.JsonListener {
            override fun onJson(json: JSONObject) {
                // The session error is set to TrueError(1) before parsing. If json has no data
                // object, getJSONObject throws a JSONException.
                SessionState.error = TrueError(1)
                val data = json.getJSONObject("data")

                // A failed parse only skips the logging, and the success steps below still run.
                if (Helpers2.parseNfcInfo(data)) {
                    Helpers2.logDebug("Parse NFC INFO success")
                    val infoString = "NFC INFO ${SessionState.nfcInfo?.toMap()}"
                    Helpers2.logDebug(infoString)
                }

                Helpers2.logDebug("NFC submitSuccess ")
                // The reader is stopped before the success callback, and then the sheet is closed
                // and the view model finished.
                this@NfcScanFragment3.stopReader()
                this@NfcScanFragment3.onSubmitSuccess()
                this@NfcScanFragment3.dismissBottomSheet()
                this@NfcScanFragment3.getViewModel().finish()
            }

            // Both outcomes dismiss the sheet and finish the view model. Only the success path
            // calls stopReader.
            override fun onError(error: TrueError) {
                this@NfcScanFragment3.onSubmitFail(error)
                this@NfcScanFragment3.dismissBottomSheet()
                this@NfcScanFragment3.getViewModel().finish()
            }
        })
    }

    override fun dismissBottomSheet() {
        super.dismissBottomSheet()
        // Dismisses only while the sheet is both added and visible.
        if (isBottomSheetShowing()) {
            modalSheet.dismiss()
        }
    }

    override fun showBottomSheet() {
        super.showBottomSheet()
        // Keeps the sheet from being shown twice. Because it is not cancelable, back presses and
        // outside taps do not close it, so it closes through dismissBottomSheet.
        if (modalSheet.isAdded) return
        modalSheet.isCancelable = false
        modalSheet.show(parentFragmentManager, "ModalBottomSheet")
        // Watching the sheet's own lifecycle lets its destruction reset nfcInfo and show the retry
        // button.
        modalSheet.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            onLifecycleEvent(this, owner, event)
        })
    }

    fun updateProgress(p: Int) {
        if (p > this.progress) {
            this.progress = p
        }
        hostActivity.runOnUiThread { setProgressText(this, p) }
    }

    companion object {
        fun setProgressText(fragment: NfcScanFragment3, progress: Int) {
            if (fragment.isBottomSheetShowing()) {
                val sdkHelper = Helpers2.SdkHelper
                val resources = sdkHelper.getResources()
                val scanningText =
                    resources.getString(AppResources.string.true_nfc_authenticating_with_id)
                val scanningWithProgressText =
                    if (progress > 10) {
                        val percentText = resources.getString(AppResources.string.true_id_nfc_reading)
                        "$percentText $progress%"
                    } else {
                        scanningText
                    }
                fragment.modalSheet.showScanning(scanningWithProgressText)
            }
        }

        fun onLifecycleEvent(fragment: NfcScanFragment3, source: LifecycleOwner, event: Lifecycle.Event) {
            // Every other lifecycle event is ignored.
            if (event == Lifecycle.Event.ON_DESTROY) {
                SessionState.nfcInfo = null
                fragment.hostActivity.runOnUiThread { enableTryButton(fragment) }
            }
        }

        fun onProgressChanged(fragment: NfcScanFragment3, progress: Int) {
            fragment.updateProgress(progress)
        }

        fun enableTryButton(fragment: NfcScanFragment3) {
            // viewBinding!! throws if the fragment's view binding is null at that moment.
            val buttonTry = fragment.viewBinding!!.btnTry
            buttonTry.showView()
        }

        fun showScanError(fragment: NfcScanFragment3) {
            // The error text is set only while the sheet is showing, otherwise nothing changes.
            if (fragment.isBottomSheetShowing()) {
                val sdkHelper = Helpers2.SdkHelper
                val text = sdkHelper.getResources().getString(AppResources.string.true_id_error_scan_chip)
                fragment.modalSheet.showError(text)
            }
        }
    }
}
