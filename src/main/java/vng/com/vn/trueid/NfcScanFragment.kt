/*
 * Runs the identity-card NFC chip step: it takes the card holder's data from SessionState, or
 * fetches it through TrueIdApi.getPerson, and turns the ID number and dates into MRZ info stored
 * in SessionState.mrzInfo. It then enables NFC foreground dispatch so that tapped tags arrive as
 * intents in handleNewIntent, which launches readTask in lifecycleScope. The isScanning flag is
 * shared between these steps: readTask sets it, resetScanning and stopReader clear it, onStop
 * treats it as a read that was cut short, and the auto-close timer keeps re-arming while it is
 * set. MRZ info must exist before a tag intent arrives, or the intent is dropped. Failures are
 * reported by setting SessionState.error and calling viewModel.finishVerification.
 */
package vng.com.vn.trueid

import android.app.Dialog
import android.app.PendingIntent
import android.content.Intent
import android.graphics.PorterDuff
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import vng.com.vn.trueid.models.Person
import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.models.VerificationResult
import vng.com.vn.trueid.navigation.TrueID

/**
 * NfcScanFragment reads the NFC chip of ID cards.
 *
 * Flow:
 * 1. Show intro screen with Start/Skip/Try buttons
 * 2. Start: use or fetch person data via OCR → show NFC bottom sheet → read NFC
 * 3. Try: if person data available → show bottom sheet, else start OCR
 * 4. Skip: if allowed, proceed without NFC
 * 5. NfcAdapter foreground dispatch is enabled when the bottom sheet is shown.
 */
open class NfcScanFragment : BaseFragment() {

    /**
     * Holds the view binding between onCreateView and teardown; it stays null outside that window.
     */
    private var _binding: FragmentNfcBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView has set the backing field.
     */
    private val binding get() = _binding!!
    /** The binding as the chip-reading subclasses read it; null outside the view's lifetime. */
    val viewBinding: FragmentNfcBinding? get() = _binding

    /**
     * Shared with OcrCallback. Once it is true, a later OCR failure shows its error instead of
     * retrying, and nothing in this class sets it back to false.
     */
    private var ocrRetried = false       // have we retried OCR once?
    private var isScanning = false       // true while an NFC read is in progress
    /**
     * Kept so that a newly tapped tag can cancel a read that is still running before the next read
     * starts.
     */
    private var readNfcJob: Job? = null  // tracks the NFC-read coroutine so we can cancel it

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager inserts the returned root view
        // itself.
        _binding = FragmentNfcBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        applyTheme()

        // Hide dynamic text views initially
        binding.titleTop.hide()
        binding.tvNFCScanProcessingMessage.hide()
        binding.tvNFCScanIntroTitleTop.hide()
        binding.tvNFCScanIntroTitle1.hide()
        binding.tvNFCScanIntroTitle2.hide()
        binding.tvNFCScanIntroTitle3.hide()
        binding.tvNFCScanIntroMessage1.hide()
        binding.tvNFCScanIntroMessage2.hide()
        binding.tvNFCScanIntroMessage3.hide()
        binding.btnSkip.hide()
    }

    override fun onResume() {
        // The first call passes showPrompt = false, so it only checks whether NFC is enabled and
        // shows no dialog.
        val enabled = DeviceInfo.NfcHelper.checkNfcEnabled(
            false,
            hostActivity
        )
        // If NFC is off and the flow does not allow skipping NFC, the session is cleared and
        // verification ends with error 103. The other branch asks the helper to prompt, with a
        // settings action and, only when skipping is allowed, a dismiss action.
        if (!enabled && !TrueID.isShowSkipNFC) {
            SessionState.session.reset()
            SessionState.error = TrueError(103)
            viewModel.finishVerification(null)
        } else {
            DeviceInfo.NfcHelper.checkNfcEnabled(
                true,
                hostActivity,
                View.OnClickListener { v -> openNfcSettings(this, v) },
                if (TrueID.isShowSkipNFC) View.OnClickListener { dismissDialogStatic(it) } else null
            )
        }
        super.onResume()
    }

    override fun onStop() {
        // Leaving the screen while a read is in flight ends the whole verification with error 101
        // and that error's message.
        Helpers2.logDebug("onStop NFC isScaning ${isScanning}")
        if (isScanning) {
            val error = TrueError(101)
            viewModel.finishVerification(VerificationResult(error.code, error.message))
        }
        super.onStop()
    }

    override fun handleNewIntent(intent: Intent) {
        Helpers2.logDebug("NFC onNewIntent ")
        // Only tag-discovered and tech-discovered intents start a read. Other actions still reach
        // super but are otherwise only logged.
        if (NfcAdapter.ACTION_TAG_DISCOVERED == intent.action || NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
            super.handleNewIntent(intent)

            // if scan is already in progress, cancel it to avoid overlapping reads
            if (readNfcJob?.isActive == true) {
                Helpers2.logError("NFC onNewIntent readNfcJob?.cancel()")
                readNfcJob?.cancel(null)
            }

            // Start a coroutine to process the NFC discovery event
            Helpers2.logDebug("NFC handleIntent ")
            val mrzInfo = SessionState.mrzInfo
            // MRZ info is built by prepareNfcData or OcrCallback.onSuccess. Until one of them has
            // run, a tapped tag is ignored without any error.
            if (mrzInfo == null) {
                return
            }

            // Validate the document number length before starting the NfcScan
            if (mrzInfo.documentNumber.length < 9) {
                SessionState.error = TrueError(101, "NFC error")
                viewModel.finishVerification()
            } else {
                Helpers2.logDebug("NFC handleIntent readNfcJob")
                // Launching in lifecycleScope ties the read to the fragment's lifecycle, and the
                // Job is kept so the next tag can cancel it. The chip data read is wrapped by
                // initData and uploaded by submitData.
                readNfcJob = lifecycleScope.launch { readTask(intent)?.let { submitData(initData(it)) } }
            }
        } else {
            super.handleNewIntent(intent)
            Helpers2.logError("NFC onNewIntent NfcAdapter.ACTION_TAG_DISCOVERED != intent.action && NfcAdapter.ACTION_TECH_DISCOVERED != intent.action")
        }
    }

    /**
     * Check whether the device has NFC enabled. If not, prompt the user
     * to enable it and return false so the caller can abort.
     */
    fun checkNfcEnabled(): Boolean {
        // Returns the helper's enabled state. The Start button uses this result to decide whether
        // to begin.
        val shouldAllowSkip = TrueID.isShowSkipNFC
        return DeviceInfo.NfcHelper.checkNfcEnabled(
            true,
            hostActivity,
            { v ->
                dismissDialog(v!!)
                // The dialog is dismissed first so it does not stay over the system NFC settings
                // screen.
                hostActivity.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
            },
            if (shouldAllowSkip) { v -> dismissDialog(v!!) } else null
        )
    }

    /**
     * Build the MRZ info from the person data and show the bottom sheet.
     * Fetches the person data via OCR first when it is missing.
     */
    open fun prepareNfcData() {
        // Uses a person already stored in the session. When there is none, it asks for one through
        // OCR, and OcrCallback finishes the work.
        val person = SessionState.person
        if (person != null) {
            val docNumber = person.idNumber
            val dueDate  = person.dueDate
            val dob      = person.dob
            // Numbers shorter than 12 characters are rejected, since substring(3, 12) below needs
            // at least 12.
            if (docNumber.length < 12) {
                SessionState.error = TrueError(101, "NFC error")
                viewModel.finishVerification()
            } else {
                try {
                    // For the 12-character number "012345678901", this keeps characters 3 to 11,
                    // which is "345678901".
                    val trimmedDoc = docNumber.substring(3, 12)
                    // Slashes are removed before conversion, so "01/02/1990" is passed as
                    // "01021990".
                    val formattedDoe = toYyMmdd(dueDate.replace("/", ""))
                    val formattedDob = toYyMmdd(dob.replace("/", ""))

                    Helpers2.logDebug("idNum dob doe set")

                    SessionState.mrzInfo = Helpers2.buildMrzInfo(
                        trimmedDoc,
                        formattedDob,
                        formattedDoe
                    )
                    showBottomSheet()
                } catch (e: Exception) {
                    Helpers2.logDebug("OCR DATA NOT RIGHT ")
                    e.printStackTrace()
                    // A failure here ends verification with an error.
                    SessionState.error = TrueError(101, "NFC error")
                    viewModel.finishVerification()
                }
            }
        } else {
            // postUiAction runs before the request goes out. The callback holds this fragment so
            // it can write back session data and continue the flow.
            postUiAction()
            TrueIdApi.helper.requestOcr(OcrCallback(this))
        }
    }


    private fun onTryClick(view: View) {
        // The Try button is hidden at once; showError is what shows it again.
        view.hide()
        // Without MRZ info or a person, a retry means rebuilding the data, possibly through OCR,
        // and no retry is counted.
        if (SessionState.mrzInfo == null || SessionState.person == null) {
            prepareNfcData()
            return
        }

        // There are two retry policies. Without the max-retry skip, registerRetry decides and a
        // true result blocks the scan. With it, retryCount is incremented before the comparison:
        // with a maximum of 3, the third Try click moves to the next step instead of scanning.
        var canStartNfc: Boolean = if (!TrueID.skipNFCWithMaxRetry()) {
            !registerRetry()
        } else if (++retryCount >= TrueID.maxRetry()) {
            viewModel.nextStep()
            false
        } else {
            true
        }
        if (canStartNfc) {
            showBottomSheet()
        } else {
            // When scanning is refused, dispatch is turned off and isScanning is cleared, so no
            // stray tag starts a read.
            stopReader()
        }
    }

    /**
     * Show the NFC bottom sheet and enable the NFC foreground dispatch reader.
     */
    open fun showBottomSheet() {
        Helpers2.logDebug("showBottomSheet")
        startReader()
        // Each call schedules its own auto-close check, and none of these checks is cancelled
        // here.
        autoCloseBottomSheet(AUTO_CLOSE_DELAY_MS)
    }

    /**
     * Enable NfcAdapter foreground dispatch so the device can receive
     * tapped NFC tags while this fragment is active.
     */
    open fun startReader() {
        Helpers2.logDebug("NFC startReader")
        val activity = hostActivity
        val adapter = NfcAdapter.getDefaultAdapter(activity)
        // On a device with no NFC adapter this does nothing.
        adapter?.let { nfcAdapter ->
            val pendingIntent = PendingIntent.getActivity(
                activity, 0,
                Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_MUTABLE
            )
            Helpers2.logError("DeviceInfoHelper NFC startReader")
            // With null filters and tech lists, every tag goes to this activity while it is in the
            // foreground.
            nfcAdapter.enableForegroundDispatch(activity, pendingIntent, null, null)
        }
    }

    /**
     * Disable NfcAdapter foreground dispatch and reset scanning guard.
     */
    open fun stopReader() {
        Helpers2.logError("NFC stopReader")
        val activity = hostActivity
        val adapter = NfcAdapter.getDefaultAdapter(activity)
        adapter?.let { nfcAdapter ->
            Helpers2.logError("DeviceInfoHelper NFC stopReader")
            nfcAdapter.disableForegroundDispatch(activity)
        }
        // The scanning flag is cleared even when there is no adapter.
        resetScanning()
    }

    /**
     * Schedule an auto-close check after [delayMillis] so the user isn't
     * stuck on the scanning screen forever.
     */
    fun autoCloseBottomSheet(delayMillis: Long) {
        Helpers2.logDebug("autoCloseBottomSheet")
        // The callback is posted on the main looper, so it runs on the UI thread whichever thread
        // called this method.
        Handler(Looper.getMainLooper()).postDelayed(
            { autoCloseCallback(delayMillis) },
            delayMillis
        )
    }

    /**
     * This method does nothing if the sheet is not showing. It dismisses the sheet when no read is
     * running. During a read it posts itself again with the same delay, so every 90-second window
     * is extended until the read finishes.
     */
    private fun autoCloseCallback(delayMillis: Long) {
        Helpers2.logDebug("Handler initAutoCloseBottomSheet ")
        if (isBottomSheetShowing()) {
            if (!isScanning) {
                Helpers2.logDebug("Handler initAutoCloseBottomSheet dismissBottomSheet")
                dismissBottomSheet()
            } else {
                Helpers2.logDebug("reset initAutoCloseBottomSheet time $delayMillis")
                autoCloseBottomSheet(delayMillis)
            }
        }
    }

    /**
     * Returns whether the NFC bottom sheet is currently showing.
     * Always returns false here.
     */
    open fun isBottomSheetShowing(): Boolean {
        Helpers2.logDebug("check bottomSheetIsShowing")
        // The result is always false here, so autoCloseCallback never dismisses unless a subclass
        // overrides this method.
        return false
    }

    /**
     * Dismiss the NFC bottom sheet and stop the reader.
     */
    open fun dismissBottomSheet() {
        Helpers2.logDebug("dismissBottomSheet")
        // Dismissing goes through stopReader, which also clears isScanning.
        stopReader()
    }

    /**
     * Stub for submitting scanned NFC data.
     */
    open fun submitData(data: Map<String, Any>) {
        Helpers2.logDebug("NFC submitDataToSever submitDataToSever")
        postUiAction()
    }

    /**
     * Stub: prepare data from a scanned NFC tag.
     */
    open fun initData(data: Map<String, Any>): Map<String, Any> {
        Helpers2.logDebug("NFC initDataNFC initDataNFC")
        // The scanned data is not examined, and the result is always empty.
        return emptyMap()
    }

    /**
     * Called when submission succeeds: the progress shown by submitData is dismissed.
     */
    open fun onSubmitSuccess() {
        Helpers2.logDebug("NFC submitSuccess")
        postToUi()
    }

    /**
     * Called when submission fails. Shows an error toast with the error code.
     */
    open fun onSubmitFail(error: TrueError) {
        Helpers2.logDebug("NFC submitFail")
        // postToUi runs first; the toast is then posted to the UI thread because this may be
        // called from a background callback.
        postToUi()
        hostActivity.runOnUiThread { showErrorToast(this, error) }
    }

    /**
     * Mark the NFC read as started.
     */
    open fun readTask(intent: Intent): Map<String, Any>? {
        Helpers2.logDebug("NFC readTask readTask")
        // This flag is what onStop and the auto-close callback check. It stays set until
        // resetScanning runs.
        isScanning = true
        Helpers2.logDebug("NFC isScaning = ${isScanning}")
        // The result is always null here.
        return null
    }

    /**
     * Reset the scanning guard so the next NFC intent can be processed.
     */
    open fun resetScanning() {
        isScanning = false
        Helpers2.logDebug("NFC isScaning = ${isScanning}")
    }

    /**
     * This runs each time a child fragment attaches. On a device without an adapter it returns
     * right away, and a disabled adapter shows the settings prompt.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        Helpers2.logDebug("onAttachFragment onAttachFragment")
        super.onAttachFragment(childFragment)
        // Check if the device has NFC capabilities
        val nfcAdapter = NfcAdapter.getDefaultAdapter(hostActivity)
            ?: return

        // Check if NFC is enabled
        if (nfcAdapter.isEnabled) {
            // NFC is enabled, nothing to do
        } else {
            // Show a message prompting the user to enable NFC
            showNfcSettingsPrompt()
        }
    }

    /**
     * Show a dialog prompting the user to enable NFC in device settings.
     */
    fun showNfcSettingsPrompt() {
        // The listener passed as the skip action dismisses the dialog and opens NFC settings
        // through the fragment rather than the host activity.
        DeviceInfo.NfcHelper.checkNfcEnabled(
            true,
            hostActivity,
            View.OnClickListener { v -> startNfcSettings(this, v) }
        )
    }

    /**
     * Reset the scanning state and show the Try button.
     */
    open fun showError() {
        Helpers2.logDebug("NFC showError ")
        resetScanning()
        // The Try button is shown on the UI thread because an error may be reported from a
        // background callback.
        hostActivity.runOnUiThread { binding.btnTry.show() }
    }

    /**
     * Called after an error toast; only logs here.
     */
    open fun showRetry() {
        // Both error toasts end by calling this method, so subclasses can offer a retry here.
        Helpers2.logDebug("NFC showRetry")
    }

    /**
     * OCR callback: on success builds MRZ info and shows NFC bottom sheet;
     * on failure logs error and retries once after 3 seconds.
     */
    private class OcrCallback(private val fragment: NfcScanFragment) : TrueIdApi.PersonListener {

        /**
         * The first failure sets ocrRetried and calls prepareNfcData again after 3000 ms. A second
         * failure shows the error message in a toast.
         */
        override fun onError(error: TrueError) {
            Helpers2.logError("GET OCR FAILED")
            fragment.postToUi()
            if (!fragment.ocrRetried) {
                fragment.ocrRetried = true
                Handler(Looper.getMainLooper())
                    .postDelayed({ retryOcr(fragment) }, 3000)
            } else {
                fragment.hostActivity.runOnUiThread {
                    showOcrError(fragment, error)
                }
            }
        }

        override fun onSuccess(result: Person) {
            Helpers2.logDebug("GET OCR SUCCESS")
            fragment.postToUi()
            // A copy of the result is stored, so the session keeps its own Person instance, and
            // later calls to prepareNfcData take the stored-person branch.
            SessionState.person = result.copy()

            val docNumber = result.idNumber
            val dueDate  = result.dueDate
            val dob      = result.dob

            // This check is stricter than the one in prepareNfcData: only numbers of exactly 12
            // characters are accepted, so substring(3, 12) below always gets enough characters.
            if (docNumber.length != 12) {
                SessionState.error = TrueError(101, "NFC error")
                fragment.viewModel.finishVerification(null)
            } else {
                try {
                    val idNum = docNumber.substring(3, 12)
                    val formattedDoe = toYyMmdd(dueDate.replace("/", ""))
                    val formattedDob = toYyMmdd(dob.replace("/", ""))

                    Helpers2.logDebug("idNum dob doe set")
                    SessionState.mrzInfo = Helpers2.buildMrzInfo(
                        idNum,
                        formattedDob,
                        formattedDoe
                    )
                    fragment.showBottomSheet()

                } catch (e: Exception) {
                    Helpers2.logDebug("OCR DATA NOT RIGHT ")
                    e.printStackTrace()
                    // As in prepareNfcData, a date that fails to convert ends verification with an
                    // error.
                    SessionState.error = TrueError(101, "NFC error")
                    fragment.viewModel.finishVerification(null)
                }
            }
        }

        companion object {
            /**
             * prepareNfcData runs again with no person in the session, so it makes the OCR request
             * once more.
             */
            private fun retryOcr(fragment: NfcScanFragment) {
                Helpers2.logError("RETRY GET OCR 3000")
                fragment.prepareNfcData()
            }

            private fun showOcrError(fragment: NfcScanFragment, error: TrueError) {
                Toast.makeText(fragment.hostActivity, error.message, Toast.LENGTH_SHORT).show()
                fragment.showRetry()
            }
        }
    }

    // ── Theme & Listeners ────────────────────────────────────────────────

    override fun applyTheme() {
        // The binding is read into a local before posting, so the posted block uses the binding
        // that existed when applyTheme was called.
        val b = binding
        hostActivity.runOnUiThread { applyColors(b, this) }

    }

    open fun setupClickListeners() {
        binding.titleTop.setHtmlFromResource(R.string.true_id_nfc_scan)
        binding.btnBack.setOnClickListener { onBackClick(this, it) }
        binding.btnSkip.setOnClickListener  { onSkipClick(this, it) }
        // Start proceeds only if NFC is enabled. It then begins data preparation and switches from
        // the intro view to the processing view.
        binding.btnStart.setOnClickListener {
            if (checkNfcEnabled()) {
                prepareNfcData()
                it.hide()
                binding.viewNFCScanProcessing.show()
                binding.viewNFCScanIntro.hide()
            }
        }
        if (TrueID.isShowSkipNFC)
            binding.btnSkip.show()
        binding.btnTry.setOnClickListener { onTryClick(it) }
    }

    companion object {

        /**
         * 90 seconds, the length of each auto-close window.
         */
        private const val AUTO_CLOSE_DELAY_MS = 90_000L

        fun showErrorToast(fragment: NfcScanFragment, error: TrueError) {
            // The toast shows the default error text followed by the code, for example the text
            // then " 101".
            Toast.makeText(fragment.hostActivity, fragment.getString(R.string.true_mess_error_default)+" "+error.code, Toast.LENGTH_SHORT).show()
            fragment.showRetry()
        }

        fun applyColors(viewBinding: FragmentNfcBinding, fragment: NfcScanFragment) {
            val theme = ThemeConfig
            viewBinding.btnBack.setColorFilter(theme.iconColor(), PorterDuff.Mode.SRC_IN)
            viewBinding.root.setBackgroundColor(theme.backgroundColor())
            viewBinding.titleTop.setTextColor(theme.titleTextColor())
            viewBinding.tvNFCScanIntroTitleTop.setTextColor(theme.textColor())
            viewBinding.tvNFCScanProcessingMessage.setTextColor(theme.textColor())
            viewBinding.tvNFCScanIntroTitle1.setTextColor(theme.textColor())
            viewBinding.tvNFCScanIntroTitle2.setTextColor(theme.textColor())
            viewBinding.tvNFCScanIntroTitle3.setTextColor(theme.textColor())
            viewBinding.tvNFCScanIntroMessage1.setTextColor(theme.textColor())
            viewBinding.tvNFCScanIntroMessage2.setTextColor(theme.textColor())
            viewBinding.tvNFCScanIntroMessage3.setTextColor(theme.textColor())
            viewBinding.btnSkip.applyMargins(theme.horizontalMargin(), 0, theme.horizontalMargin(), theme.bottomMargin())
            viewBinding.btnStart.applyMargins(theme.horizontalMargin(), 0, theme.horizontalMargin(), theme.bottomMargin())
            viewBinding.btnTry.applyMargins(theme.horizontalMargin(), 0, theme.horizontalMargin(), theme.bottomMargin())
            viewBinding.viewScroll.applyMargins(theme.horizontalMargin(), 0, theme.horizontalMargin(), 0)
            viewBinding.btnStart.setTextColor(theme.primaryButtonTextColor())
            viewBinding.btnStart.background = fragment.primaryButtonBackground()
            viewBinding.btnTry.setTextColor(theme.primaryButtonTextColor())
            viewBinding.btnTry.background = fragment.primaryButtonBackground()
            viewBinding.btnSkip.setTextColor(theme.secondaryButtonTextColor())
            viewBinding.btnSkip.background = fragment.secondaryButtonBackground()
            viewBinding.icoWatermark.setImageResource(fragment.watermarkResource())
            if (!TrueID.isShowWatermark) {
                viewBinding.icoWatermark.hide()
            }
            // The progress layout is set up with the key "SCANNFC" as it stands.
            fragment.setupProgress(viewBinding.progressBarLayout, "SCANNFC")
        }

        private fun openNfcSettings(fragment: NfcScanFragment, view: View) {
            dismissDialog()
            fragment.hostActivity.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
        }

        private fun startNfcSettings(fragment: NfcScanFragment, view: View) {
            dismissDialog()
            fragment.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
        }

        /**
         * The dialog is dismissed only if it is showing, but the holder is always cleared, so a
         * later check starts with no dialog.
         */
        private fun dismissDialog() {
            val dialog: Dialog? = AlertDialogHolder.dialog
            if (dialog != null && dialog.isShowing) {
                AlertDialogHolder.dialog?.dismiss()
            }
            AlertDialogHolder.dialog = null
        }

        /**
         * This overload ignores the view so it can be used as a click listener.
         */
        private fun dismissDialog(view: View) {
            dismissDialog()
        }

        private fun dismissDialogStatic(view: View) {
            dismissDialog()
        }

        /**
         * Skipping moves straight to the next step without any NFC data.
         */
        private fun onSkipClick(fragment: NfcScanFragment, view: View) {
            fragment.viewModel.nextStep()
        }

        private fun onBackClick(fragment: NfcScanFragment, view: View) {
            // Back stops the whole SDK flow rather than returning to an earlier step.
            fragment.viewModel.stopSdk()
        }

    }
}
