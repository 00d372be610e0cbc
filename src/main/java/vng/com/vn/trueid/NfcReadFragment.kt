/*
 * Reads an identity document's chip over NFC and submits what it read. prepareNfcData opens a
 * non-cancelable bottom sheet, and readTask runs only while that sheet is added. readTask takes
 * the document number, birth date and expiry date from SessionState.mrzInfo, reads the chip
 * through PassportReader and returns its data groups as strings. initData wraps them with the ID
 * number, the device id and, when long enough, the QR content. submitData sends that payload and
 * closes the sheet. Destroying the sheet clears SessionState.nfcInfo and shows the retry button.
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
import org.json.JSONObject
import vng.com.vn.trueid.models.TrueError

class NfcReadFragment : NfcScanFragment() {

    private val loadingMessage = NfcBottomSheet()
    private var progress = 0
    /**
     * The chip reader calls this from its progress callback, so the message update is posted to
     * the UI thread.
     */
    fun setProgress(newProgress: Int) {
        if (newProgress > progress){
            progress = newProgress
        }
        hostActivity.runOnUiThread { showProgress(this, newProgress) }
    }

    /**
     * Returns null when the sheet is not added, when there is no MRZ data, when one of the three
     * values is empty, or when the read throws. Only the last case shows the scan error.
     */
    override fun readTask(intent: Intent): Map<String, Any>? {
        super.readTask(intent)
        val bundle = intent.extras
        val tag = bundle!!.getParcelable<Tag>(NfcAdapter.EXTRA_TAG)
        if (!loadingMessage.isAdded) return null
        val mrzInfo = SessionState.mrzInfo
        if (mrzInfo != null) {
            val idNum = mrzInfo.documentNumber
            val dob = mrzInfo.dateOfBirth
            val doe = mrzInfo.dateOfExpiry
            Helpers2.logDebug("idNum $idNum dob $dob doe $doe")
            if (idNum.isNullOrEmpty() || doe.isNullOrEmpty() || dob.isNullOrEmpty()) return null
            return try {
                val appConfig = ReadOptions()
                appConfig.readSod = true
                appConfig.readDg1 = true
                appConfig.readDg2 = true
                appConfig.readDg13 = true
                appConfig.readDg14 = true
                // the host activity is touched before the chip is read
                hostActivity
                val nfcMap = PassportReader(hostActivity).readPassport(
                    IsoDep.get(tag),
                    idNum,
                    dob,
                    doe,
                    { integer -> onProgressChanged(this@NfcReadFragment, integer) },
                    appConfig
                )
                // A null data group makes its String cast throw, which lands in the catch. "com"
                // and "dg15" are always sent empty.
                mapOf(
                    "com" to "",
                    "sod" to nfcMap.sod as String,
                    "dg1" to nfcMap.dg1 as String,
                    "dg2" to nfcMap.dg2 as String,
                    "dg13" to nfcMap.dg13 as String,
                    "dg14" to nfcMap.dg14 as String,
                    "dg15" to "",
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                showError()
                null
            }
        }
        return null
    }

    override fun initData(mapData: Map<String, Any>): MutableMap<String, Any> {
        super.initData(mapData)
        Helpers2.logDebug("initDataNFC initDataNFC initDataNFC")
        val data = HashMap<String, Any>()
        val cardHolder = SessionState.cardHolder
        // qrcode_info is added only for content longer than 20 characters: a 21-character string
        // is sent, a 20-character one is not.
        if (cardHolder.isNullOrEmpty().not() && cardHolder != null && cardHolder.length > 20) {
            JSONObject().put("raw_content", SessionState.cardHolder.toString())
            data["qrcode_info"] =
                mapOf("raw_content" to SessionState.cardHolder.toString())
        }
        // With no person in the session, id_number is sent as an empty string.
        val idNumber = SessionState.person?.idNumber ?: ""
        data["id_number"] = idNumber
        data["nfc_data"] = mapData
        data["device_id"] = Helpers2.deviceId
        return data
    }

    override fun isBottomSheetShowing() = loadingMessage.isAdded && loadingMessage.isVisible

    companion object {
        fun onProgressChanged(fragment: NfcReadFragment, progress: Int) {
            fragment.setProgress(progress)
        }

        fun onLifecycleEvent(fragment: NfcReadFragment,owner: LifecycleOwner, event: Lifecycle.Event){
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    SessionState.nfcInfo = null
                    fragment.hostActivity.runOnUiThread { enableTryButton(fragment) }
                }
                else -> {}
            }
        }

        fun enableTryButton(fragment: NfcReadFragment) {
            fragment.viewBinding!!.btnTry.showView()
        }

        fun showProgress(fragment: NfcReadFragment, progress: Int) {
            if (fragment.isBottomSheetShowing()) {
                // Progress up to 10 keeps the authenticating text; 11 shows the reading text
                // followed by "11%".
                var message = Helpers2.getResources().getString(R.string.true_nfc_authenticating_with_id)
                if (progress > 10) {
                    message =
                        Helpers2.getResources().getString(R.string.true_id_nfc_reading) + " $progress%"
                }
                fragment.loadingMessage.showScanning(message)
            }
        }

        fun showScanError(fragment: NfcReadFragment) {
            if (fragment.isBottomSheetShowing()) {
                val message = Helpers2.getResources().getString(R.string.true_id_error_scan_chip)
                fragment.loadingMessage.showError(message)
            }
        }
    }
    override fun submitData(mapData: Map<String, Any>) {
        super.submitData(mapData)
        // On error only the sheet is closed. On a reply, SessionState.error is set only when the
        // "data" object parses, but onSubmitCompleted runs either way.
        TrueIdApi.helper.requestNfcRar(mapData, object: TrueIdApi.JsonListener {
            override fun onError(error: TrueError) {
                postToUi()
                dismissBottomSheet()
            }

            override fun onJson(json: JSONObject) {
                postToUi()
                if (Helpers2.parseNfcInfo(json.getJSONObject("data"))) {
                    Helpers2.logDebug("Parse NFC INFO success")
                    Helpers2.logDebug(
                        "NFC INFO ${SessionState.nfcInfo?.toMap()}"
                    )
                    SessionState.error = TrueError(1)
                }
                dismissBottomSheet()
                viewModel.onSubmitCompleted()
            }
        })
    }

    override fun dismissBottomSheet() {
        super.dismissBottomSheet()
        if (isBottomSheetShowing()) loadingMessage.dismiss()
    }

    override fun prepareNfcData(){
        showBottomSheet()
    }
    override fun showBottomSheet() {
        super.showBottomSheet()

        // The early return keeps repeated calls from showing a second sheet or adding a second
        // lifecycle observer.
        if (loadingMessage.isAdded) return
        // The user cannot close the sheet while the chip is being read.
        loadingMessage.isCancelable = false
        loadingMessage.show(parentFragmentManager, "ModalBottomSheet")
        loadingMessage.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            onLifecycleEvent(this, owner, event)
        })
    }

    override fun showError() {
        super.showError()
        hostActivity.runOnUiThread { showScanError(this) }
    }


    override fun showRetry() {
        super.showRetry()
    }
}
