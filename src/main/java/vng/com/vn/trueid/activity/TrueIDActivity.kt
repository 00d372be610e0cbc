/*
 * Runs an identity-verification flow as an ordered series of screens, each shown as a fragment in
 * one container. onCreate builds a step list from the configured JSON, or from a default of front,
 * back and selfie, and publishes the first step through the view model's screenState. Each value
 * observed on screenState does one of three things: swaps in the matching fragment, starts the
 * final scan upload, or finishes the activity. Lifecycle callbacks forward results and new intents
 * to the current fragment, and report emulator use or app switching as security errors through the
 * view model.
 */
package vng.com.vn.trueid.activity

import vng.com.vn.trueid.Helpers2
import android.content.Context
import android.content.Intent
import android.nfc.NfcManager
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.GsonBuilder
import vng.com.vn.trueid.AppResources
import vng.com.vn.trueid.CardBackFragment
import vng.com.vn.trueid.CameraFragment
import vng.com.vn.trueid.DeviceInfo
import vng.com.vn.trueid.FrontCardFragment
import vng.com.vn.trueid.LanguageActivity
import vng.com.vn.trueid.MrzScanFragment
import vng.com.vn.trueid.NfcReadFragment
import vng.com.vn.trueid.NfcScanFragment
import vng.com.vn.trueid.NfcScanFragment2
import vng.com.vn.trueid.NfcScanFragment3
import vng.com.vn.trueid.OcrExpiryFragment
import vng.com.vn.trueid.OcrInfoFragment
import vng.com.vn.trueid.OcrResultHandler
import vng.com.vn.trueid.ProgressDialogManager
import vng.com.vn.trueid.QrScanFragment
import vng.com.vn.trueid.ResultListener
import vng.com.vn.trueid.SelfieActiveFragment
import vng.com.vn.trueid.SessionState
import vng.com.vn.trueid.StepListTypeToken
import vng.com.vn.trueid.TrueIdApi
import vng.com.vn.trueid.TrueIdViewModel
import vng.com.vn.trueid.VerificationResultNoOp
import vng.com.vn.trueid.VerificationStore
import vng.com.vn.trueid.models.CheckingRecord
import vng.com.vn.trueid.models.DetectionType
import vng.com.vn.trueid.models.RawImage
import vng.com.vn.trueid.models.SecurityEx
import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.models.VerificationResult
import vng.com.vn.trueid.navigation.TrueID

internal class TrueIDActivity : LanguageActivity() {
    lateinit var viewModel: TrueIdViewModel

    /**
     * Fragment last placed in the container; showScreen sets it, and onActivityResult, onNewIntent
     * and onPause act on it, so all three see whichever screen was shown most recently.
     */
    var fragment: Fragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Helpers2.logDebug("requestCode : $requestCode resultCode : $resultCode data : $data")
        // Results go to the fragment set most recently, not necessarily the one that started the
        // request, so a result arriving after a screen change reaches the new screen.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.trueid_activity)
        // The view model is scoped to this activity and survives recreation, which is why its list
        // and current screen are reset just below; a recreated activity therefore restarts from
        // the first step.
        viewModel = ViewModelProvider(this)[TrueIdViewModel::class.java]
        viewModel.screenList.clear()
        viewModel.currentScreen = ""
        val screenList = arrayListOf<String>()
        // The config value is a JSON array string such as ["FRONT","SELFIE"]; an absent or empty
        // value falls back to the three-step default.
        val stepList: Array<String> = if (TrueID.configUI.has("stepVerification")
            && TrueID.configUI.getString("stepVerification").isNullOrEmpty().not())
            GsonBuilder().create().fromJson(TrueID.configUI.getString("stepVerification"), StepListTypeToken().type)
        else
            arrayOf("FRONT","BACK","SELFIE")

        // Each step is taken once; NFC steps only when the device has an NFC adapter
        for (index in stepList.indices) {
            // Names not listed are skipped silently; for example
            // ["SELFIE","FRONT","SELFIE","CHECKNFC"] on a device without NFC yields [SELFIE,
            // FRONT] before the SCAN step below is appended.
            if (stepList[index] == "FRONT" && !screenList.contains("FRONT")) screenList.add("FRONT")
            else if (stepList[index] == "BACK" && !screenList.contains("BACK")) screenList.add("BACK")
            else if (stepList[index] == "SELFIE" && !screenList.contains("SELFIE")) screenList.add("SELFIE")
            else if (stepList[index] == "SCANQR" && !screenList.contains("SCANQR")) screenList.add("SCANQR")
            else if (stepList[index] == "EDITOCR" && !screenList.contains("EDITOCR")) screenList.add("EDITOCR")
            else if (stepList[index] == "SCANMRZ" && !screenList.contains("SCANMRZ")) screenList.add("SCANMRZ")
            else if (stepList[index] == "CHECKNFC" && !screenList.contains("CHECKNFC")) {
                if (hasNfcAdapter()) screenList.add("CHECKNFC")
            }
            else if (stepList[index] == "SCANNFC" && !screenList.contains("SCANNFC")) {
                if (hasNfcAdapter()) screenList.add("SCANNFC")
            }
            else if (stepList[index] == "ONLYNFC" && !screenList.contains("ONLYNFC")) {
                if (hasNfcAdapter()) screenList.add("ONLYNFC")
            }
            else if (stepList[index] == "RAWNFC" && !screenList.contains("RAWNFC")) {
                if (hasNfcAdapter()) screenList.add("RAWNFC")
            }
        }
        // SCAN is appended after all configured steps, so it is always last whatever position
        // FRONT had; a flow without FRONT never reaches the upload step.
        if (screenList.contains("FRONT")) screenList.add("SCAN")

        viewModel.screenList = screenList
        // When no recognised step survives the loop, for instance when only NFC steps are
        // configured on a device without an adapter, the flow goes straight to FINISH.
        viewModel.currentScreen = screenList.firstOrNull() ?: "FINISH"
        // postValue delivers later on the main thread, and the observer registered below still
        // receives this value because LiveData hands its latest value to a newly active observer.
        viewModel.screenState.postValue(viewModel.currentScreen)
        Helpers2.logError(viewModel.screenList.toString())
        viewModel.isFinished = false
        // With no step the verification ends at once, and the caller's listener hears of it.
        if (screenList.isEmpty()) viewModel.finishVerification()
        viewModel.screenState.observe(this) { showScreen(it) }
        // Progress updates are not handled here
        viewModel.progress.observe(this) { }
    }

    /**
     * Queries the NFC service through the shared helper's activity rather than this one; a null
     * default adapter means the device has no NFC hardware.
     */
    private fun hasNfcAdapter(): Boolean {
        val nfcManager =
            (Helpers2.getActivity()).getSystemService(Context.NFC_SERVICE) as NfcManager
        return nfcManager.defaultAdapter != null
    }

    // Detects emulators from build properties and qemu system properties
    private val isEmulator: Boolean by lazy {
        (Build.MANUFACTURER == "Google" && Build.BRAND == "google"
                && ((Build.FINGERPRINT.startsWith("google/sdk_gphone_")
                && Build.FINGERPRINT.endsWith(":user/release-keys")
                && Build.PRODUCT.startsWith("sdk_gphone_") && Build.MODEL.startsWith("sdk_gphone_"))
                || (Build.FINGERPRINT.startsWith("google/sdk_gphone64_") && (Build.FINGERPRINT.endsWith(":userdebug/dev-keys") || Build.FINGERPRINT.endsWith(":user/release-keys"))
                && Build.PRODUCT.startsWith("sdk_gphone64_") && Build.MODEL.startsWith("sdk_gphone64_"))))
                || Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || ("QC_Reference_Phone".equals(Build.BOARD, ignoreCase = true)
                && !"vivo".equals(Build.MANUFACTURER, ignoreCase = true)
                && !"Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
                && !"samsung".equals(Build.MANUFACTURER, ignoreCase = true))
                || Build.MANUFACTURER.contains("Genymotion")
                || (!"Sony".equals(Build.MANUFACTURER, ignoreCase = true)
                && !"samsung".equals(Build.MANUFACTURER, ignoreCase = true)
                && Build.HOST.startsWith("Build"))
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT
                || DeviceInfo.NfcHelper.SystemPropertyReader.getProperty("ro.kernel.qemu", "0") == "1"
                || DeviceInfo.NfcHelper.SystemPropertyReader.getProperty("ro.boot.qemu", "0") == "1"
    }

    override fun onResume() {
        Helpers2.logDebug("Activity onResume onResume")
        super.onResume()
        // The lazy property is evaluated on the first resume only, so the build checks run once
        // while the security error is raised on every resume.
        if (isEmulator)
            viewModel.handleSecurityError(SecurityEx.LOCK_SIMULATOR)
    }

    private fun showScreen(currentScreen: String?) {
        // Only step names assign a new fragment; SCAN and FINISH leave the field unchanged, and
        // any other value, including null, does nothing in this block.
        when (currentScreen) {
            "CHECKNFC" -> fragment = OcrExpiryFragment()
            "RAWNFC" -> fragment = NfcScanFragment2()
            "SCANQR" -> fragment = QrScanFragment()
            "SELFIE" -> fragment = SelfieActiveFragment()
            "SCANMRZ" -> fragment = MrzScanFragment()
            "SCANNFC" -> fragment = NfcScanFragment3()
            "EDITOCR" -> fragment = OcrInfoFragment()
            "ONLYNFC" -> fragment = NfcReadFragment()
            "BACK" -> fragment = CardBackFragment()
            "SCAN" -> completeScan()
            "FRONT" -> fragment = FrontCardFragment()
            "FINISH" -> finish()
        }
        // The last shown fragment is placed again when the screen sets no new one
        fragment?.let {
            val fm = supportFragmentManager
            val trans = fm.beginTransaction()
            trans.replace(AppResources.id.container, it, null)
            // Allowing state loss lets the replace go through even when a posted screen value
            // arrives after the activity saved its state, at the cost of that transaction not
            // being restored.
            trans.commitAllowingStateLoss()
        }
    }

    /**
     * Chooses one of three endings from SessionState: upload with known person data, fetch the
     * person by card number, or submit an empty result with a failed OCR record.
     */
    private fun completeScan() {
        Helpers2.logError("CALL SCAN TO COMPLETE")
        ProgressDialogManager.shower.show(this)
        val uploader = VerificationStore.uploader
        // Any error ends the flow here, storing the error in SessionState and finishing with a
        // null result.
        val resultListenerLocal = object : ResultListener {
            override fun onCompletion(verificationResult: VerificationResult) {
                Helpers2.logError("Call ScanUtils onCompletion")
                viewModel.finishVerification(verificationResult)
            }

            override fun onError(error: TrueError) {
                SessionState.error = error
                viewModel.finishVerification(null)
            }
        }
        val cardInfo = SessionState.person
        // The listener is stored before any branch starts work, so completion or error callbacks
        // from the uploader have a target.
        VerificationStore.resultListener = resultListenerLocal
        if (cardInfo != null) {
            // Face, back and signature images are bundled with the card data so the result carries
            // them when liveness detection starts.
            VerificationStore.verificationResult.rawImage =
                RawImage(SessionState.faceImage, SessionState.backImage, SessionState.signatureImage)
            VerificationStore.verificationResult.idInfo = cardInfo
            VerificationStore.documentRecord =  CheckingRecord(
                Helpers2.getStringById(AppResources.string.true_ocr_scan),
                Helpers2.getStringById(AppResources.string.true_success), DetectionType.ocrScan, true)
            uploader.startLivenessDetection()
        } else if (SessionState.cardNumber != null) {
            // With no person data but a card number, the person is fetched and OcrResultHandler
            // takes over the rest of the flow.
            TrueIdApi.helper.requestOcr(OcrResultHandler())
        } else {
            // Without person data or a card number the OCR record is marked unsuccessful and a
            // no-op result is submitted.
            VerificationStore.documentRecord = CheckingRecord(
                Helpers2.getStringById(AppResources.string.true_ocr_scan),
                Helpers2.getStringById(AppResources.string.true_no_data), DetectionType.ocrScan, false)
            uploader.submitVerification(VerificationResultNoOp)
        }
    }

    override fun onBackPressed() {
        // On API 29 the activity also finishes after its transition; on other levels, super is not
        // called, so back only stops the SDK through the view model.
        if (Build.VERSION.SDK_INT == 29) {
            finishAfterTransition()
        }
        viewModel.stopSdk()
    }

    override fun onDestroy() {
        Helpers2.logError("Activity onDestroy onDestroy")
        // Stopping the SDK on destroy runs whether the flow finished normally or was cancelled;
        // System.gc only requests a collection.
        TrueID.selfStop()
        System.gc()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        Helpers2.logDebug("Activity onNewIntent ")
        super.onNewIntent(intent)
        // Only an NfcScanFragment is handed the new intent; any other current fragment ignores it.
        fragment?.let {
            when (it) {
                is NfcScanFragment -> {
                    it.handleNewIntent(intent)
                }
            }
        }
    }

    override fun onPause() {
        Helpers2.logDebug("Activity onPause onPause")
        super.onPause()
        // While security monitoring is active, pausing on the NFC, OCR-edit or active-selfie
        // screens only logs, and pausing on any other screen reports an app switch as a security
        // error.
        if (CameraFragment.permissionHelper.isSecurityActive(this)) {
            when (fragment) {
                is NfcScanFragment -> {
                    Helpers2.logDebug("Stop Security for NFC")
                }
                is OcrInfoFragment -> {
                    Helpers2.logDebug("Stop Security for OCR")
                }
                is SelfieActiveFragment -> {
                    Helpers2.logDebug("Stop Security for Selfie Active")
                }
                else -> {
                    viewModel.handleSecurityError(SecurityEx.SWITCH_APP)
                }
            }
        }
    }

    /**
     * Only defers to the superclass, adding no behaviour of its own.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
    }
}
