/*
 * Base for the SDK's screens. It sends most UI work, such as dialogs, loading, errors, navigation
 * and result delivery, through the host BaseFlowActivity, and ties each screen's lifecycle to the
 * shared SdkState tracing. onCreate starts tracing, hands a span to the subclass through
 * setLogger, builds the view model, calls setupViews and then creates a fresh RSA key pair in
 * rsaCipher. onResume runs refreshData before the superclass. onDestroy ends the spans, clears the
 * span, closes dialogs and then calls releaseResources. Most helpers cast requireActivity() to
 * BaseFlowActivity, so they need an attached host of that type.
 */
package passcode

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.base.BaseFlowActivity
import app.bank.link.LinkedCardFragment
import app.cache.RouterUtils
import app.cache.AppDataCache
import app.cache.SdkState
import app.dialog.Acceptor
import app.launcher.IntentLauncher
import androidx.appcompat.app.AlertDialog
import app.dialog.ConfirmDialog
import app.dialog.ConfirmPayBinding
import payment.PaymentProcessor
import app.dialog.ErrorListener
import app.dialog.OtpCallback
import app.dialog.OtpDialog
import app.dialog.PassCodeDialog
import app.dialog.PassCodeListener
import enums.ActionType
import app.enums.LogSource
import enums.PartnerType
import app.enums.PassCodeAction
import enums.TransactionStatus
import app.enums.TransactionStatus2
import event.BaseEvent
import app.flow3.FlowFragment
import app.home.HomePageFragment
import app.home.HomeTabsFragment
import app.inapp2.InAppParser
import androidx.biometric.BiometricManager as BiometricManagerWrapper
import app.loading.ProgressLoadingDialog
import app.password.PasscodeDismissListener
import app.password.ProfileFragment
import app.security.RsaKeyPair
import app.transaction.history.TransactionHistoryFragment
import app.transaction.history.TransactionHistoryFragment2
import app.util.CoreUtils
import app.viewmodel.CloseAccountViewModel
import io.sentry.hints.i_2
import tracing.LogLevel
import io.opentelemetry.api.trace.Span
import java.security.KeyPairGenerator
import javax.crypto.Cipher
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.NewForgotPassCodeRequestModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.DetailTicketData
import vn.bellano.gpaysdkmodule.ui.view.activity.QrCodeActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.SupportCenterActivity

abstract class BaseBellaNoFragment : Fragment(), BaseEvent {

    /**
     * Dismissed by closeAllDialogs, and only while it is showing.
     */
    var alertDialog: ConfirmDialog? = null
    /**
     * Replaced on every showPassCodeDialog call. hidePassCodeDialog closes it and also hides the
     * soft keyboard.
     */
    var passCodeDialog: PassCodeDialog? = null
    /**
     * showBankErrorDialog builds a new one only when none is visible, so a second call while it
     * shows is dropped together with its message and listener.
     */
    var bankErrorDialog: OtpDialog? = null
    val forgotPassCodeRequest = NewForgotPassCodeRequestModel()
    val authenticationRequest = AuthenticationRequestModel()
    /**
     * Its cipher and key fields are assigned in onCreate, after setupViews runs, so code that
     * reads them must run after onCreate.
     */
    val rsaCipher: RsaKeyPair = RsaKeyPair(12, false)
    /**
     * Cleared at the start of each showPassCodeDialog and set by the dialog callback. The
     * paymentProcessor lambda sends this stored value again.
     */
    var passCode = ""
    /**
     * Assigned in onCreate. Calling observeViewModel before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseFragmentViewModel: CloseAccountViewModel

    /**
     * Called from onCreate after the view model exists but before the RSA keys are generated.
     */
    abstract fun setupViews()
    /**
     * Called from onDestroy after all dialogs are closed and before super.onDestroy.
     */
    open fun releaseResources() {}
    /**
     * Called on every resume, the first display included, before super.onResume.
     */
    open fun refreshData() {}

    /**
     * Stores the span in the field that matches the concrete screen type. LinkedCardFragment and
     * ProfileFragment take it only for BELLANO or MOVIPAY clients, and any other type ignores
     * it. onDestroy passes null to clear the field under the same conditions.
     */
    fun setLogger(span: Span?) {
        // Only the first matching branch runs, so the order of the type checks decides which field
        // a class that matches several branches receives.
        when (this) {
            is HomeTabsFragment -> {
                HomeTabsFragment.logTag = span
            }

            is TransactionHistoryFragment -> {
                // This field sits on the TransactionHistoryFragment class, not on the instance, so
                // it is shared. onCreate of TransactionHistoryFragment2 reads it back to log under
                // the list screen's span.
                TransactionHistoryFragment.errorDialog = span
            }

            is TransactionHistoryFragment2 -> {
                // An instance member reached through the smart cast to
                // TransactionHistoryFragment2.
                screenInfo = span
            }

            is LinkedCardFragment -> {
                if (SdkState.clientName == PartnerType.BELLANO.value || SdkState.clientName == PartnerType.MOVIPAY.value) {
                    logTag = span
                }
            }

            is ProfileFragment -> {
                if (SdkState.clientName == PartnerType.BELLANO.value || SdkState.clientName == PartnerType.MOVIPAY.value) {
                    logSpan = span
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracing is started before the creation log below, so that log has a tracer to attach to.
        SdkState.initTracing(false)
        // Picks the parent span for the creation log. TransactionHistoryFragment2 uses the span
        // stored by TransactionHistoryFragment. Partner screens under BELLANO or MOVIPAY use
        // HomeTabsFragment.logTag. Every other screen uses the default.
        if (this is TransactionHistoryFragment2) {
            log(this.javaClass.simpleName + "UI: ", TransactionHistoryFragment.errorDialog)
        } else if ((SdkState.clientName == PartnerType.BELLANO.value || SdkState.clientName == PartnerType.MOVIPAY.value)
            && (this is HomePageFragment || this is TransactionHistoryFragment || this is LinkedCardFragment || this is ProfileFragment)
        ) {
            log(this.javaClass.simpleName + "UI: ", HomeTabsFragment.logTag)
        } else {
            log(this.javaClass.simpleName + "UI: ")
        }
        // This runs after the creation log, so that log uses the parent span chosen above, not
        // this screen's own.
        setLogger(SdkState.getActiveTracer())
        // Each fragment instance builds its own view model, which is handed this fragment.
        baseFragmentViewModel = CloseAccountViewModel(this)
        setupViews()
        // New RSA key pair for this screen
        rsaCipher.cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        val keyPairGen = KeyPairGenerator.getInstance("RSA")
        // Each instance gets its own key pair, so a recreated fragment, or a different screen,
        // never reuses another instance's keys.
        keyPairGen.initialize(2048)
        val keyPair = keyPairGen.genKeyPair()
        rsaCipher.publicKey = keyPair.public
        rsaCipher.privateKey = keyPair.private

        // Every screen creation clears the shared session token. The emptiness check only skips a
        // redundant write.
        if (SdkState.userSessionToken.isNotEmpty()) {
            SdkState.userSessionToken = ""
        }
    }

    /**
     * Final so the teardown order stays fixed; subclasses put their cleanup in releaseResources.
     * Spans end first, then the span reference is cleared, then dialogs close, and only then do
     * subclass resources go.
     */
    final override fun onDestroy() {
        SdkState.tracer?.let {
            CoreUtils.endParentSpans(it, LogSource.FRAGMENT)
        }
        // Runs after the parent spans are ended, so the subclass drops its span reference only
        // once that span is closed.
        setLogger(null)
        closeAllDialogs()
        releaseResources()
        super.onDestroy()
    }

    /**
     * Final so refreshData always runs before super.onResume.
     */
    final override fun onResume() {
        refreshData()
        super.onResume()
    }

    /**
     * Dismisses the shared InAppParser dialogs, this fragment's bank-error and passcode dialogs,
     * the host activity's dialogs and alertDialog. One outer try covers all of it, so the first
     * exception stops the remaining dismissals and is only logged. The popup and loading
     * references are nulled after dismissal, while the other InAppParser fields keep their
     * references.
     */
    fun closeAllDialogs() {
        try {
            InAppParser.popupDialog?.apply {
                dismiss()
                InAppParser.popupDialog = null
            }
            InAppParser.loadingDialog?.apply {
                dismiss()
                InAppParser.loadingDialog = null
            }
            try {
                InAppParser.loadingDialog?.apply {
                    dismiss()
                    InAppParser.loadingDialog = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("DialogUtils.hideLoading", "${Unit}")
            }
            InAppParser.errorDialog?.dismiss()
            InAppParser.actionDialog?.dismiss()
            InAppParser.infoDialog?.dismiss()
            InAppParser.graphCache?.dismiss()
            InAppParser.promptDialog?.dismiss()
            InAppParser.confirmDialog?.dismiss()
            InAppParser.messageDialog?.apply {
                if (isShowing) {
                    InAppParser.messageDialog?.dismiss()
                }
            }
            InAppParser.statusDialog?.apply {
                if (isShowing) {
                    InAppParser.statusDialog?.dismiss()
                }
            }
            dismissBankErrorDialog()
            hidePassCodeDialog()
            (requireActivity() as BaseFlowActivity).apply {
                completeFlowDialog?.apply {
                    if (isShowing) {
                        completeFlowDialog?.dismiss()
                    }
                }
                loadingDialog?.apply {
                    if (isShowing) {
                        loadingDialog?.dismiss()
                    }
                }
                pendingDialog?.apply {
                    if (isShowing) {
                        pendingDialog?.dismiss()
                    }
                }
            }
            alertDialog?.apply {
                if (isShowing) {
                    alertDialog?.dismiss()
                }
            }
        } catch (e: Exception) {
            // This goes through log, which does nothing when the fragment is no longer added, so a
            // failure during teardown can pass unrecorded.
            log("onDestroy closeAllDialog error", exception = e)
        }
    }

    /**
     * Loads the view model's auth operation into liveData only when the i_2.w0 check passes. Any
     * emission then turns the loading indicator off. It uses viewLifecycleOwner, so it must be
     * called while the fragment's view exists, and each call adds one more observer.
     */
    fun observeViewModel() {
        baseFragmentViewModel.let { baseViewModel ->
            if (i_2.w0(requireActivity(), 6)) {
                baseViewModel.authOperation.fetchProfile(baseViewModel.liveData)
            }
        }
        baseFragmentViewModel.liveData.observe(viewLifecycleOwner) {
            setLoading(false)
        }
    }

    /**
     * FlowFragment screens also log a flow summary. All screens log the flags to logcat and then
     * hand the same arguments to the host's finishTransaction.
     */
    fun finishTransaction(
        isInValidData: Boolean = false,
        transactionStatus: Int = TransactionStatus2.New.value,
        isBackFromHomePage: Boolean = false,
        isFlowComplete: Boolean = false,
        data: String = ""
    ) {
        if (this is FlowFragment) {
            log("Finish flow ${SdkState.sdkLabel}: {isInValidData = $isInValidData, transactionStatus: $transactionStatus, isBackFromHomepage: $isBackFromHomePage, isFlowComplete: $isFlowComplete}")
        }
        Log.e(
            "",
            "finish transaction base fragment:{isInValidData: $isInValidData\ntransactionStatus: $transactionStatus\nisBackFromHomePage: $isBackFromHomePage\nisFlowComplete: $isFlowComplete\nisTokenExpired: ${SdkState.tokenExpired}\n}"
        )
        (requireActivity() as BaseFlowActivity).finishTransaction(
            isInValidData,
            transactionStatus,
            isBackFromHomePage,
            isFlowComplete,
            errorMessage = data
        )
    }

    /**
     * Reuses the host's own launch intent as the result data. It adds the isFlowComplete and Data
     * extras, returns RESULT_OK and finishes the host.
     */
    fun finishWithResult(data: String, isFlowComplete: Boolean) {
        (requireActivity() as BaseFlowActivity).apply {
            intent.putExtra("isFlowComplete", isFlowComplete)
            intent.putExtra("Data", data)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Forwards all KYC arguments unchanged to the host's startKyc.
     */
    fun processKycStatus(
        launchKycActivityResult: ActivityResultLauncher<Intent>? = null,
        statusResultKyc: String = "",
        isFromResume: Boolean = false,
        action: String = ""
    ) {
        (requireActivity() as BaseFlowActivity).startKyc(launchKycActivityResult, statusResultKyc, isFromResume, action)
    }

    /**
     * Starts the host's goToLinkBank with its first argument fixed to false, passing the rest
     * through.
     */
    fun openPaymentFlow(
        openOtpDialog: Boolean = true,
        flowEnum: String = ActionType.Payment.value,
        isSdkFlow: Boolean = false,
        launchV4Activity: ActivityResultLauncher<Intent>? = null
    ) {
        (requireActivity() as BaseFlowActivity).goToLinkBank(false, openOtpDialog, flowEnum, isSdkFlow, launchV4Activity)
    }

    /**
     * The dialog is kept in the shared InAppParser.graphCache, and closeAllDialogs dismisses it
     * through that same field.
     */
    fun showProgressDialog() {
        InAppParser.graphCache = ProgressLoadingDialog(requireContext())
        InAppParser.graphCache?.show()
    }

    fun showErrorDialog(
        error: String = "",
        valueTextButton: String = "",
        dismissCallback: Acceptor? = null,
        isPromptDigitalList: Boolean = false,
        dismissCallbackV2: DialogInterface.OnDismissListener? = null
    ) {
        (requireActivity() as BaseFlowActivity).showError(error, valueTextButton, dismissCallback, isPromptDigitalList, dismissCallbackV2)
    }

    /**
     * Shows the host's loading view with this message, but only while the SDK is not initialized.
     */
    open fun showMessage(contentMessage: String = "") {
        (requireActivity() as BaseFlowActivity).apply {
            if (!SdkState.initialized) {
                showLoading(contentMessage, true, null, true, null)
            }
        }
    }

    /**
     * Exceptions, such as requireActivity failing on a detached fragment, are swallowed, so this
     * can be called during teardown.
     */
    fun setLoading(showProgress: Boolean, dismissEnable: Boolean = false, errorListener: ErrorListener? = null) {
        try {
            (requireActivity() as BaseFlowActivity).setLoadingVisible(showProgress, dismissEnable, errorListener)
        } catch (e: Exception) {
            // Ignored
        }
    }

    /**
     * Opens the QR screen with plain startActivity, so no result comes back to this fragment.
     */
    fun openQrCode() {
        val intent = Intent(requireActivity(), QrCodeActivity::class.java)
        if ("".isNotEmpty()) {
            intent.putExtra("Action", "")
        }
        requireActivity().startActivity(intent)
    }

    /**
     * Each call dismisses a visible earlier dialog and builds a new one. An error, when given,
     * appears on it from the start.
     */
    fun showPassCodeDialog(error: String = "", typePasscode: PassCodeAction, listener: PassCodeListener, dismissListener: PasscodeDismissListener? = null, isOnlyKeypad: Boolean? = false) {
        passCode = ""
        if (passCodeDialog != null && passCodeDialog!!.isShowing) {
            passCodeDialog?.dismiss()
        }
        passCodeDialog = PassCodeDialog(requireActivity(), typePasscode, isOnlyKeypad).apply {
            // Stores the entered passcode first, so paymentProcessor and callers can read passCode
            // afterwards.
            callback = ConfirmPayBinding { passcode ->
                this@BaseBellaNoFragment.passCode = passcode
                listener.onPasscodeEntered(passcode)
            }
            // For these two passcode types, paymentProcessor sends the stored passCode to the
            // listener again, unless the dialog is keypad-only. If nothing has been entered yet,
            // it sends the value cleared at the start of this call.
            if (typePasscode == PassCodeAction.InputPassCodeCurrent || typePasscode == PassCodeAction.InputPassCode) {
                paymentProcessor = PaymentProcessor {
                    if (isOnlyKeypad != true) {
                        listener.onPasscodeEntered(this@BaseBellaNoFragment.passCode)
                    }
                }
            }
            // A biometric helper is attached only for InputPassCode, and only when no biometric
            // token is cached, the user has biometrics enabled and the device can authenticate.
            if (typePasscode == PassCodeAction.InputPassCode) {
                if (AppDataCache.getBiometricToken(requireActivity()).isEmpty()) {
                    try {
                        if (SdkState.userProfile.enableBiometric) {
                            // 255: weak biometric authenticators, 0: can authenticate
                            if (BiometricManagerWrapper.from(requireActivity()).canAuthenticate(255) == 0) {
                                this.biometricHelper = RouterUtils
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure is traced, and the dialog is then shown without biometrics.
                        SdkState.tracer?.let {
                            CoreUtils.traceEvent(
                                it,
                                "|---> error exception canAuthenticate in BiometricUtils",
                                level = LogLevel.ERROR,
                                title = "Error Exception",
                                logSource = LogSource.FRAGMENT,
                                exception = e
                            )
                        }
                    }

                }
            }
        }

        // Observes the view model again on every show of this type, adding an observer each time.
        if (typePasscode == PassCodeAction.ForGotPassCodeFromBioMetric) {
            observeViewModel()
        }

        // The dismiss listener is attached after construction, so it also fires when
        // hidePassCodeDialog or the next showPassCodeDialog dismisses this dialog.
        dismissListener?.let {
            passCodeDialog?.setOnDismissListener(it)
        }

        if (error.isNotEmpty()) {
            // The error text is set on the new dialog before it is shown.
            passCodeDialog!!.binding.messageView.text = error
        }

        passCodeDialog?.show()
    }

    /**
     * Shows a session-style bank error dialog with a close button. Closing finishes the
     * transaction with isInValidData true; submit and resend do nothing.
     */
    fun showSessionError(expireTime: Long, errMessage: String) {
        showBankErrorDialog(true, object : OtpCallback {
            override fun onClose() {
                finishTransaction(true)
            }

            override fun onSubmit(otp: String) {}

            override fun onResend() {

            }
        }, expireTime, errMessage, "", true)
    }

    fun showBankErrorDialog(
        isShowCloseButton: Boolean,
        listener: OtpCallback?,
        expireTime: Long,
        errMessage: String,
        bankShortName: String = "",
        isSession: Boolean = false,
        isImageRight: Boolean = false,
        backgroundTop: Boolean = false,
        colorBackgroundTop: String? = "",
        colorButtonDone: String? = ""
    ) {
        // A new dialog is built only when none exists or the current one is hidden, so repeated
        // calls never stack dialogs.
        if (bankErrorDialog == null || bankErrorDialog?.isShowing == false) {
            bankErrorDialog = OtpDialog(requireContext(), errMessage, expireTime, isSession, isShowCloseButton, bankShortName, isImageRight, backgroundTop, colorBackgroundTop, colorButtonDone)
            bankErrorDialog?.listener = listener
            bankErrorDialog?.show()
        }
    }

    /**
     * Only a visible dialog is dismissed, and the reference is kept.
     */
    fun dismissBankErrorDialog() {
        bankErrorDialog?.apply {
            if (isShowing) {
                bankErrorDialog?.dismiss()
            }
        }
    }

    /**
     * Hides the keyboard using the passcode field's window token before dismissing, while that
     * window still exists.
     */
    fun hidePassCodeDialog() {
        if (passCodeDialog != null && passCodeDialog!!.isShowing) {
            val focusView = passCodeDialog!!.binding.pinEditText
            val imm = passCodeDialog!!.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(focusView.windowToken, 0)
            passCodeDialog!!.dismiss()
        }
    }

    /**
     * Records the background flag in the shared SdkState, where every screen sees it.
     */
    override fun setBackgroundState(isBackground: Boolean) {
        SdkState.cachedDeviceFlag = isBackground
    }

    /**
     * Shows the host's link-bank dialog, passing the launcher by name.
     */
    fun openNormalFlow(isShowQrCode: Boolean = false, isFromOtpScreen: Boolean = false, flowEnum: String = ActionType.Normal.value, launchV4Activity: ActivityResultLauncher<Intent>? = null) {
        (requireActivity() as BaseFlowActivity).showLinkBankDialog(isShowQrCode, isFromOtpScreen, flowEnum, launcher = launchV4Activity)
    }

    /**
     * Logs the move, then opens the support center with the ticket data. A launcher, when given,
     * is used so that a result can come back; otherwise plain startActivity is used.
     */
    fun startSupportCenter(
        data: DetailTicketData,
        launchV4Activity: ActivityResultLauncher<Intent>? = null,
        isHistoryTransaction: Boolean = false
    ) {
        (requireActivity() as BaseFlowActivity).apply {
            logFlowWithSpan("Go to support center")
            val intent = Intent(this, SupportCenterActivity::class.java)
            intent.putExtra("DetailTicketData", data)
            intent.putExtra("isHistoryTransaction", isHistoryTransaction)
            launchV4Activity?.launch(intent) ?: startActivity(intent)
        }
    }

    /**
     * Logs only while the fragment is added, then delegates to the host's logFlowWithSpan. When
     * the fragment is detached, the message is dropped silently.
     */
    fun log(
        log: String,
        tracer: Span? = null,
        exception: Exception? = null
    ) {
        if (isAdded) {
            (requireActivity() as BaseFlowActivity).logFlowWithSpan(log, tracer, ex = exception)
        }
    }

    /** Hooks a screen may override to attach its observers and listeners; the base has none. */
    open fun setupObservers() {}

    open fun setupListeners() {}

    /** A KYC request refused; the KYC screens override it to show the error their own way. */
    open fun onKycError(error: BaseErrorModel) {}

    /** Opens bank linking from a KYC screen; the launcher, when given, brings the outcome back. */
    fun launchLinkBank(launcher: IntentLauncher? = null) =
        (requireActivity() as BaseFlowActivity).goToLinkBank(flowEnum = ActionType.Normal.value, launcher = launcher)

    /** A plain message with an OK button, such as the camera-permission notice of the KYC screens. */
    fun showAlert(activity: Activity, message: String) {
        AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * The bank's answer to a failed top-up or withdrawal in the bank error dialog: the title and message,
     * with the error code and trace id when hasTrace; callback runs once the dialog is closed or confirmed.
     */
    fun showBankErrorDialog(
        topUpErr: Boolean, callback: () -> Unit, errorCode: Long, msgId: String, spiBank: String,
        isStatusOpenTab: Boolean, isHdBank: Boolean, hasTrace: Boolean, topUpMsg: String, titleMsg: String
    ) {
        val message = listOf(titleMsg, topUpMsg, if (hasTrace) "($errorCode - $msgId)" else "").filter { it.isNotEmpty() }.joinToString("\n")
        showBankErrorDialog(isShowCloseButton = !topUpErr, listener = object : OtpCallback {
            override fun onClose() = callback()
            override fun onSubmit(otp: String) = callback()
            override fun onResend() {}
        }, expireTime = 0L, errMessage = message, bankShortName = spiBank)
    }

    companion object {
        /**
         * Maps a text status to a numeric code. For example, SUCCESS gives Success and PENDING gives
         * Pending, while any other string, empty or unknown, gives Fail.
         */
        @JvmStatic
        fun statusToTransactionStatus(status: String): Int {
            return when (status) {
                TransactionStatus.SUCCESS.value -> TransactionStatus2.Success.value
                TransactionStatus.PENDING.value -> TransactionStatus2.Pending.value
                else -> TransactionStatus2.Fail.value
            }
        }

        // The static forms in which the helpers and observers call a screen. In the forms that end
        // with a mask, bit i set means that the i-th argument after the screen takes its default.
        @JvmStatic
        fun log(fragment: BaseBellaNoFragment, log: String) = fragment.log(log)

        @JvmStatic
        fun log(fragment: BaseBellaNoFragment, log: String, tracer: Span?, exception: Exception?, mask: Int) =
            fragment.log(log, if (mask and 2 != 0) null else tracer, if (mask and 4 != 0) null else exception)

        @JvmStatic
        fun setLoading(fragment: BaseBellaNoFragment, showProgress: Boolean) = fragment.setLoading(showProgress)

        @JvmStatic
        fun setLoading(fragment: BaseBellaNoFragment, showProgress: Boolean, dismissEnable: Boolean, errorListener: ErrorListener?, mask: Int) =
            fragment.setLoading(showProgress, mask and 2 == 0 && dismissEnable, if (mask and 4 != 0) null else errorListener)

        @JvmStatic
        fun showErrorDialog(fragment: BaseBellaNoFragment, error: String?, valueTextButton: String?, dismissCallback: Acceptor?, isPromptDigitalList: Boolean, dismissCallbackV2: DialogInterface.OnDismissListener?, mask: Int) =
            fragment.showErrorDialog(
                if (mask and 1 != 0) "" else error ?: "",
                if (mask and 2 != 0) "" else valueTextButton ?: "",
                if (mask and 4 != 0) null else dismissCallback,
                mask and 8 == 0 && isPromptDigitalList,
                if (mask and 16 != 0) null else dismissCallbackV2
            )

        @JvmStatic
        fun finishTransaction(fragment: BaseBellaNoFragment, isInValidData: Boolean, transactionStatus: Int, isBackFromHomePage: Boolean, isFlowComplete: Boolean, data: String?, mask: Int) =
            fragment.finishTransaction(
                mask and 1 == 0 && isInValidData,
                if (mask and 2 != 0) TransactionStatus2.New.value else transactionStatus,
                mask and 4 == 0 && isBackFromHomePage,
                mask and 8 == 0 && isFlowComplete,
                if (mask and 16 != 0) "" else data ?: ""
            )

        /** The support center with the ticket data (startSupportCenter, called with its defaults' mask). */
        @JvmStatic
        fun showSupportTicket(fragment: BaseBellaNoFragment, data: DetailTicketData, launcher: ActivityResultLauncher<Intent>?, mask: Int) =
            fragment.startSupportCenter(data, launcher)

        /** The link-bank sheet for the flow (openNormalFlow, called with its defaults' mask first). */
        @JvmStatic
        fun navigateToService(mask: Int, launcher: ActivityResultLauncher<Intent>?, flowEnum: String, fragment: BaseBellaNoFragment, isShowQrCode: Boolean) =
            fragment.openNormalFlow(isShowQrCode, flowEnum = flowEnum, launchV4Activity = launcher)
    }
}
