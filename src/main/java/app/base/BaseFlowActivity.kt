/*
 * Provides the shared base for the flow activities, wiring lifecycle, tracing, dialogs and
 * navigation around the process-wide SdkState. onCreate copies launch extras into SdkState when
 * the activity is a GPSDKActivity, starts tracing, sets the layout from getLayoutId() and then
 * calls initViews(). onResume calls observeLiveData() and attaches LiveData observers, and onPause
 * removes them again. The navigation helpers open the KYC, card-manager and GPSDK screens through
 * an IntentLauncher when one is given, and through startActivity otherwise. finishTransaction ends
 * a flow by writing result extras into this activity's own intent, adding partner-specific result
 * strings built from TransactionDAO and SdkState, and returning that intent with RESULT_OK.
 */
package app.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import app.launcher.IntentLauncher
import constants.KycDocType
import app.enums.LogSource
import enums.PartnerType
import app.enums.TransactionStatus2
import io.sentry.hints.AppUtils
import java.io.Serializable
import java.nio.charset.StandardCharsets.UTF_8
import java.util.Base64
import java.util.Locale
import base.BaseActivity
import app.callback.ApiCallback
import app.params.LinkBankParams
import app.bank.link.ResultFragment
import app.cache.SdkState
import app.dialog.Acceptor
import app.dialog.ActionDialog
import app.dialog.CancelCloseListener
import app.dialog.CountdownDialog
import app.dialog.ErrorListener
import app.inapp2.InAppParser
import app.kyc.KycFragment
import app.kyc.KycResultFragment
import app.payment.ResultTransactionFragment
import app.rtsp.RtspRequest
import app.ui.binding.ContentFieldsBinding
import app.util.CoreUtils
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.StatusCode
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.enums.RouterEnum
import vn.bellano.gpaysdkmodule.ui.view.activity.CardManagerActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity

/**
 * Subclasses supply the layout, view setup and LiveData wiring through the abstract members at the
 * end, which the lifecycle methods here call in a fixed order.
 */
abstract class BaseFlowActivity : BaseActivity() {
    /**
     * This activity's own loading dialog, used by showLoading. It is separate from the shared
     * InAppParser.loadingDialog that setLoadingVisible drives.
     */
    var loadingDialog: app.dialog.CountdownDialog? = null
    var pendingDialog: app.dialog.CountdownDialog? = null
    /**
     * Holds the link-bank bottom sheet, so that a second showLinkBankDialog call can dismiss the
     * previous sheet before it opens a new one.
     */
    var sheetDialog: app.dialog.ActionDialog? = null
    /**
     * Becomes true in onResume and false in onPause, so it tells whether the activity is in the
     * foreground.
     */
    var resumed = false

    init {
        MutableLiveData<Boolean>()
    }

    /**
     * Passed by handleTokenExpired as the close listener of the loading dialog shown when the
     * token has expired.
     */
    val eventListener = app.rtsp.RtspRequest(this)

    /**
     * Showing goes through InAppParser. With no listener, a default one is installed that finishes
     * this activity on cancel only when finishOnCancel is true. Hiding dismisses and clears only
     * the shared InAppParser.loadingDialog, never this activity's loadingDialog.
     */
    fun setLoadingVisible(isVisible: Boolean, finishOnCancel: Boolean, listener: ErrorListener?) {
        if (isVisible) {
            if (listener != null) {
                InAppParser(9).showLoading(this, listener)
            } else {
                InAppParser(9).showLoading(this, ErrorListener {
                    if (finishOnCancel) finish()
                })
            }
        } else {
            try {
                if (InAppParser.loadingDialog != null) {
                    InAppParser.loadingDialog!!.dismiss()
                    InAppParser.loadingDialog = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("DialogUtils.hideLoading", "kotlin.Unit")
            }
        }
    }

    /**
     * An open sheet is dismissed first, so at most one link-bank sheet is visible at a time. Its
     * parameters travel in a LinkBankParams presenter.
     */
    fun showLinkBankDialog(isFollowWithdraw: Boolean, linkBank: Boolean, flowEnum: String, launcher: IntentLauncher?) {
        logFlowWithSpan("Show dialog request link bank")
        if (sheetDialog != null && sheetDialog!!.isShowing) {
            sheetDialog?.dismiss()
        }
        sheetDialog = ActionDialog(this, 9).apply {
            window!!.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            presenter = LinkBankParams().apply {
                this.activity = this@BaseFlowActivity
                this.isFollowWithdraw = isFollowWithdraw
                this.linkBank = linkBank
                this.flowEnum = flowEnum
                this.launcher = launcher
            }
            // The sheet cannot be closed by touching outside it. Only cancel, for example with the
            // back key, reaches CancelDismissListener, which also receives isFollowWithdraw.
            setOnCancelListener(CancelDismissListener(this@BaseFlowActivity, isFollowWithdraw))
            setCanceledOnTouchOutside(false)
        }
        // Full width and bottom gravity are applied to the window after show(), which makes the
        // dialog sit as a bottom sheet.
        sheetDialog?.show()
        sheetDialog?.window!!.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * Setting tokenExpired first matters. finishTransaction reads that flag to replace the
     * transaction status, and any later GPSDKActivity sees it through SdkState as well.
     */
    fun returnToGpsdkFlow() {
        SdkState.tokenExpired = true
        // Inside GPSDKActivity the flow ends with a result right away. Any other screen starts
        // GPSDKActivity and finishes itself instead.
        if (this is GPSDKActivity) {
            finishTransaction()
        } else {
            startActivity(Intent(this, GPSDKActivity::class.java))
            this.finish()
        }
    }

    /**
     * The choice is made in this order: a non-empty statusResultKyc goes straight to KycActivity
     * with that status. Otherwise a device with NFC starts liveness KYC. A device without NFC gets
     * an error dialog whose ApiCallback carries the action.
     */
    fun startKyc(launcher: IntentLauncher? = null, statusResultKyc: String = "", forceKyc: Boolean, action: String) {
        logFlowWithSpan("Go to start Kyc")
        if (statusResultKyc.isNotEmpty()) {
            openKycActivity(launcher = launcher, statusResultKyc = statusResultKyc, action = action)
        } else if (packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) {
            val typeKyc = KycDocType.LivenessTrueId.getValue()
            openKycActivity(launcher = launcher, typeKyc = typeKyc, action = action)
        } else {
            showErrorSimple(AppUtils.getStringRes(baseContext, 2131952404, true),
                ApiCallback(7, action, this, launcher), true
            )
        }
    }

    /**
     * Every flag travels as an intent extra to CardManagerActivity. A launcher is used when the
     * caller needs a result back, and startActivity is used otherwise.
     */
    fun goToLinkBank(
        isFollowWithdraw: Boolean = false,
        linkBank: Boolean = true,
        flowEnum: String,
        showIconConBack: Boolean = false,
        launcher: IntentLauncher? = null
    ) {
        logFlowWithSpan("Go to link bank")
        val intent = Intent(this, CardManagerActivity::class.java).apply {
            putExtra("isFollowWithdraw", isFollowWithdraw)
            putExtra("linkBank", linkBank)
            putExtra("flowEnum", flowEnum)
            putExtra("showIconConBack", showIconConBack)
        }
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            startActivity(intent)
        }
    }

    /**
     * The parameters are copied into locals because the token-expired branch may overwrite the
     * status and completion flag before they are written as extras.
     */
    fun finishTransaction(
        isInValidData: Boolean = false,
        transactionStatus: Int = TransactionStatus2.New.getValue(),
        isBackFromHomePage: Boolean = false,
        isFlowComplete: Boolean = false,
        payload: String = "",
        errorMessage: String = ""
    ) {
        var transactionStatus = transactionStatus
        var isFlowComplete = isFlowComplete

        // After a token expiry, the status is taken from SdkState.environment. Any value other
        // than New also forces isFlowComplete to true, so for example a Completed value is
        // reported as a finished flow.
        if (SdkState.tokenExpired) {
            transactionStatus = SdkState.environment
            if (transactionStatus != TransactionStatus2.New.getValue()) {
                isFlowComplete = true
            }
        }

        // The extras go into this activity's own launch intent, which is returned below as the
        // result. Extras with the same key from the launch are therefore overwritten.
        intent.apply {
            putExtra("isInValidData", isInValidData)
            putExtra("transactionStatus", transactionStatus)
            putExtra("isBackFromHomePage", isBackFromHomePage)
            putExtra("isFlowComplete", isFlowComplete)
            putExtra("isTokenExpired", SdkState.tokenExpired)
            putExtra("Data", "")
            putExtra("payload", payload)
        }

        // For this partner only, the balance flag is passed as isEndFlowForNoti. The status value
        // is added as JSON under ekycResult when it is non-null.
        if (SdkState.clientName == PartnerType.GALAXYJOY.getValue()) {
            intent.apply {
                putExtra("isEndFlowForNoti", SdkState.balanceLiveData.value as Serializable?)
                SdkState.statusLiveData.value?.let {
                    putExtra("ekycResult", Gson().toJson(SdkState.statusLiveData.value).toString())
                }
            }
        }

        // The VJ result string is built and then put into the intent, only for the enroll and
        // authentication labels.
        if (SdkState.clientName == PartnerType.VIETJET_APP.getValue()) {
            if (SdkState.sdkLabel == RouterEnum.EnrollVJ.getValue() || SdkState.sdkLabel == RouterEnum.AuthenVJ.getValue()) {
                intent.putExtra("result", isTransDataValidForVJ(isInValidData, transactionStatus, isFlowComplete, isBackFromHomePage))
            }
        }

        // The host's face callback (SdkWallet.startFaceAuthen / startFaceEnroll) gets the result.
        if (SdkState.sdkLabel == RouterEnum.EnrollVJ.getValue() || SdkState.sdkLabel == RouterEnum.AuthenVJ.getValue()) {
            WalletResultRunnable(kotlin.jvm.internal.Ref.IntRef().also { it.element = transactionStatus }, isInValidData, isBackFromHomePage,
                kotlin.jvm.internal.Ref.BooleanRef().also { it.element = isFlowComplete }, this, 0).run()
        }

        // For the agent eKYC label, the cuscare result string is built the same way.
        if (SdkState.sdkLabel == RouterEnum.EkycAgentVJ.getValue()) {
            run {
                var dataValidForCuscare = getTransDataValidForCuscare(isInValidData, transactionStatus, isFlowComplete, isBackFromHomePage)
                intent.putExtra("result", dataValidForCuscare)
            }
        }

        // The errorMessage extra is written only for this partner type, so finishWithPayload's
        // payload reaches the caller only here.
        if (SdkState.clientName == PartnerType.BELLANO.getValue()) {
            intent.putExtra("errorMessage", errorMessage)
        }

        logFlow(
            log = "finish transaction:{" +
                    "isInValidData: " + isInValidData +
                    "transactionStatus: " + transactionStatus +
                    "isBackFromHomePage: " + isBackFromHomePage +
                    "isFlowComplete: " + isFlowComplete +
                    "isTokenExpired: " + SdkState.tokenExpired +
                    "isEndFlowForNoti: " + SdkState.balanceLiveData.value +
                    "errorMessage: " + errorMessage +
                    "ekycResult:" + Gson().toJson(SdkState.statusLiveData.value) +
                    "}"
        )

        Log.e(
            "", "finish transaction:{" +
                    "isInValidData: " + isInValidData +
                    "\n" + "transactionStatus: " + transactionStatus +
                    "\n" + "isBackFromHomePage: " + isBackFromHomePage +
                    "\n" + "isFlowComplete: " + isFlowComplete +
                    "\n" + "isTokenExpired: " + SdkState.tokenExpired +
                    "\n" + "payload: " + payload +
                    "\n" + "}"
        )

        // Return the result to the calling activity
        setResult(RESULT_OK, intent)
        // Finishing delivers the intent set above to the caller through the activity result.
        finish()
    }

    /**
     * The payload is sent as errorMessage with isInValidData set, not as the payload extra. The
     * activity's loading dialog is closed first.
     */
    fun finishWithPayload(payload: String) {
        loadingDialog?.dismiss()
        finishTransaction(isInValidData = true, errorMessage = payload)
    }

    /**
     * Builds semicolon-separated Base64 URL-safe fields: tenantCode, refId, rtspClientId, a fourth
     * field and a status digit. For example, tenantCode "ab" and refId "x" start the string as
     * "YWI=;eA==;". Any missing required value returns an empty string.
     */
    private fun isTransDataValidForVJ(isInValidData: Boolean, transactionStatus: Int, isFlowComplete: Boolean, isBackFromHomePage: Boolean): String {
        var output = ""
        var value = TransactionDAO.tenantCode
        if (value == null)
            return ""

        var encode = Base64.getUrlEncoder().encode(value.toByteArray()).toString(UTF_8)
        output += "$encode;"
        value = TransactionDAO.refId
        if (value == null)
            return ""

        encode = Base64.getUrlEncoder().encode(value.toByteArray()).toString(UTF_8)
        output += "$encode;"
        // When the data is invalid, the fixed marker text is appended right after the two encoded
        // fields, and the method stops there.
        if (isInValidData)
            return "$output;point:invalid has;point:invalid has"

        value = TransactionDAO.rtspClientId
        if (value == null)
            return ""

        encode = Base64.getUrlEncoder().encode(value.toByteArray()).toString(UTF_8)
        output += "$encode;"
        var myEncode = encode

        // The fourth field repeats the rtspClientId encoding while the flow is still open. Once
        // the flow is complete, it holds the encoded exchangeLabel, or stays empty when that label
        // is null.
        if (isFlowComplete) {
            myEncode = ""
            value = SdkState.exchangeLabel
            if (value != null) {
                myEncode = Base64.getUrlEncoder().encode(value.toByteArray()).toString(UTF_8)
            }
        }

        output += "$myEncode;"
        // Status digits for a complete flow: Completed gives 0, Fail gives 1, Canceled gives 3,
        // back-from-home gives 2, and Invalid or Cancelled give 1. The earlier branches take
        // priority over back-from-home. Any other status adds no digit, and an open flow always
        // adds 0.
        if (isFlowComplete) {
            if (transactionStatus == TransactionStatus2.Completed.getValue()) {
                output += "0"
            } else if (transactionStatus == TransactionStatus2.Fail.getValue()) {
                output += "1"
            } else if (transactionStatus == TransactionStatus2.Canceled.getValue()) {
                output += "3"
            } else if (isBackFromHomePage) {
                output += "2"
            } else if (transactionStatus == TransactionStatus2.Invalid.getValue() ||
                transactionStatus == TransactionStatus2.Cancelled.getValue()
            ) {
                output += "1"
            }
        } else {
            output += "0"
        }

        return output
    }

    /**
     * Invalid data gives an empty string. Otherwise the fields are tenantCode, refId, then
     * exchangeLabel (or refId again when the label is null), then khCode and a final khCode copy.
     * Every field is Base64 URL-safe, and the string has no trailing separator.
     */
    private fun getTransDataValidForCuscare(isInValidData: Boolean, transactionStatus: Int, isFlowComplete: Boolean, isBackFromHomePage: Boolean): String {
        var output = ""
        if (isInValidData)
            return output

        val urlEncoder = Base64.getUrlEncoder()
        var value = TransactionDAO.tenantCode
        if (value == null)
            return ""

        var encode = urlEncoder.encode(value.toByteArray()).toString(UTF_8)
        output += "$encode;"
        value = TransactionDAO.refId
        if (value == null)
            return ""

        encode = urlEncoder.encode(value.toByteArray()).toString(UTF_8)
        output += "$encode;"
        var myEncode = encode
        value = SdkState.exchangeLabel
        if (value != null) {
            encode = urlEncoder.encode(value.toByteArray()).toString(UTF_8)
            myEncode = encode
        }

        output += "$myEncode;"
        value = TransactionDAO.khCode
        if (value == null)
            return ""

        encode = urlEncoder.encode(value.toByteArray()).toString(UTF_8)
        output += "$encode;"
        myEncode = encode
        // When the user came back from the home page, the final field is blanked if the
        // transaction status is null or Invalid. In every other case it repeats khCode.
        if (isBackFromHomePage) {
            if (SdkState.transStatusLiveData.value == null || SdkState.transStatusLiveData.value == TransactionStatus2.Invalid.getValue()) {
                myEncode = ""
            }else {
                myEncode = encode
            }

            output += "$myEncode"
        } else {
            output += "$myEncode"
        }

        return output
    }

    /**
     * Empty strings are the defaults, so KycActivity always receives all three extras, whether or
     * not a type or status applies.
     */
    fun openKycActivity(launcher: IntentLauncher? = null, statusResultKyc: String = "", typeKyc: String = "", action: String) {
        val intent = Intent(this, KycActivity::class.java)
        intent.putExtra("typeKyc", typeKyc)
        intent.putExtra("statusResultKyc", statusResultKyc)
        intent.putExtra("Action", action)
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            startActivity(intent)
        }
    }

    /**
     * This is a shortcut with no button label and no dismiss listener. The ApiCallback acts as the
     * dialog's Acceptor.
     */
    fun showErrorSimple(message: String, callback: ApiCallback? = null, cancelable: Boolean = false) {
        showError(message, "", callback, cancelable, null)
    }

    /**
     * An empty error falls back to a default string resource. Only one branch runs below: the
     * first leads to token-expiry handling, and the second dismisses the shared loading dialog
     * without showing the error.
     */
    fun showError(error: String, valueButton: String, callback: Acceptor?, cancelable: Boolean, onDismiss: DialogInterface.OnDismissListener?) {
        var message = error
        if (error.isEmpty()) {
            message = AppUtils.getStringRes(this, 2131951989, true)
        }

        if (SdkState.initialized) {
            handleTokenExpired(this)
        } else if (loadingDialog != null && loadingDialog!!.isShowing()) {
            if (InAppParser.loadingDialog != null) {
                InAppParser.loadingDialog!!.dismiss()
                InAppParser.loadingDialog = null
            }
        } else {
            // The error dialog appears only when SdkState is not initialized and this activity's
            // loading dialog is not showing.
            InAppParser.showErrorDialog(this, message, valueButton, callback, cancelable, onDismiss)
        }
    }

    /**
     * Shows the message in this activity's cancelable loading dialog, only while SdkState is not
     * initialized. It adds no close listener, so showLoading supplies a default one.
     */
    fun showMessage(contentMessage: String = "") {
        if (SdkState.initialized == false) {
            showLoading(msg = contentMessage, isCancelable = true, drawable = null, visibility = true, listener = null)
        }
    }

    /**
     * Does nothing when no tracer exists. It records an OK flow entry with the "|---> " marker and
     * no explicit span.
     */
    fun logFlow(log: String, ex: Exception? = null) {
        SdkState.tracer?.let {
            CoreUtils.logSpan(
                it,
                log = log + "|---> ",
                span = null,
                statusCode = StatusCode.OK,
                msgError = "",
                tpLog = LogSource.FLOW,
                buildException = ex
            )
        }
    }

    /**
     * Same as logFlow, except the caller can attach the entry to a given span.
     */
    fun logFlowWithSpan(log: String, span: Span? = null, ex: Exception? = null) {
        SdkState.tracer?.let {
            CoreUtils.logSpan(
                it,
                log = log + "|---> ",
                span = span,
                statusCode = StatusCode.OK,
                msgError = "",
                tpLog = LogSource.FLOW,
                buildException = ex
            )
        }
    }

    /**
     * Applies the SDK's language (SdkState.language) to this screen's context, as GPSDKActivity
     * and PaymentAppInAppActivity do, so the texts of its layouts follow it.
     */
    override fun attachBaseContext(newBase: Context) {
        val locale = Locale(SdkState.language)
        val configuration: Configuration = newBase.resources.configuration
        configuration.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    /**
     * Only GPSDKActivity writes the client name and action label into SdkState. Other activities
     * inherit whatever the last GPSDKActivity stored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isGpsdkActivity = this is GPSDKActivity
        if (isGpsdkActivity) {
            val xTenant = (this as GPSDKActivity).intent.getStringExtra("xTenant") ?: ""
            // An empty or missing xTenant keeps the previous clientName, while a missing Action
            // resets sdkLabel to an empty string.
            if (xTenant.isNotEmpty()) {
                SdkState.clientName = xTenant
            }
            SdkState.sdkLabel = ((this as GPSDKActivity).intent.getStringExtra("Action")) ?: ""
        }

        // Tracing is set up only after sdkLabel is set, because the root span below uses that
        // label.
        SdkState.initTracing(isGpsdkActivity)

        // The root flow entry is logged only when no defaultTracer exists. Each activity then logs
        // its own ACTIVITY entry.
        if (SdkState.defaultTracer == null) {
            SdkState.tracer?.let {
                CoreUtils.logSpan(
                    it,
                    log = SdkState.sdkLabel + "ROOT FLOW: ",
                    tpLog = LogSource.FLOW
                )
            }
        }

        SdkState.tracer?.let {
            CoreUtils.logSpan(
                it,
                log = this.javaClass.simpleName + "-> UI Flow (activity): ",
                tpLog = LogSource.ACTIVITY
            )
        }

        // The content view must exist before initViews() runs, because subclasses bind their views
        // there.
        setContentView(getLayoutId())

        initViews()

        // Makes the system bars transparent and asks for dark status-bar icons.
        window.apply {
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * This method is final so the observer set-up order cannot be changed: the subclass observers
     * come first, and the shared observers follow.
     */
    final override fun onResume() {
        SdkState.currentActivity = this
        observeLiveData()
        resumed = true
        // The balance and status values are reset before observers attach, so a new observer first
        // sees false and null rather than values left by an earlier screen.
        SdkState.balanceLiveData.value = false
        SdkState.statusLiveData.value = null
        SdkState.walletLiveData.observe(this, ActivityEventObserver(this, 0))
        // Since && binds tighter than ||, one partner type always observes the bank list. The
        // other observes it only outside WebviewActivity and GPSDKActivity.
        if (SdkState.clientName == PartnerType.BELLANO.getValue() ||
            SdkState.clientName == PartnerType.GALAXYJOY.getValue() &&
            !(this is WebviewActivity) && !(this is GPSDKActivity)
        ) {

            // New observers are added on every resume. onPause removes them, which keeps them from
            // piling up across resumes.
            SdkState.bankListLiveData.observe(this, ActivityEventObserver(this, 1))
        }

        SdkState.balanceLiveData.observe(this, ActivityEventObserver(this, 3))
        SdkState.errorLiveData.observe(this, ActivityEventObserver(this, 2))
        super.onResume()
    }

    /**
     * Result and KYC screens on top of the back stack take over the back key. Every other case
     * finishes the activity at one back-stack entry and uses the default behavior otherwise.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0 && supportFragmentManager.fragments.last().isVisible &&
            (supportFragmentManager.fragments.last() is ResultTransactionFragment || supportFragmentManager.fragments.last() is ResultFragment || supportFragmentManager.fragments.last() is KycResultFragment
                    || supportFragmentManager.fragments.last() is KycFragment)
        ) {

            val fragment = supportFragmentManager.fragments.last()
            // Back follows whichever single button is visible: the other-method button ends the
            // transaction, and the home layout acts as done. If both or neither are visible,
            // nothing happens.
            if (fragment is ResultTransactionFragment) {
                if (fragment.binding!!.strokeButton.visibility == View.VISIBLE && fragment.binding!!.button.visibility != View.VISIBLE) {
                    fragment.finishTransaction()
                } else if (fragment.binding!!.strokeButton.visibility != View.VISIBLE && fragment.binding!!.button.visibility == View.VISIBLE) {
                    fragment.onDoneClicked()
                } else {
                    // Disable back button action
                    val message: String = getString(R.string.disable_back_press)
                    // The disabled-back toast appears only when both isProduction and isDebuggable
                    // are true.
                    if (SdkState.isProduction && SdkState.isDebuggable)
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            } else if (fragment is ResultFragment) {
                if (fragment.binding!!.actionButton.visibility == View.VISIBLE && fragment.binding!!.strokeButton.visibility != View.VISIBLE) {
                    fragment.onSecondaryButtonClick()
                } else if (fragment.binding!!.actionButton.visibility != View.VISIBLE && fragment.binding!!.strokeButton.visibility == View.VISIBLE) {
                    fragment.onPrimaryButtonClick()
                } else {
                    // Disable back button action
                    val message: String = getString(R.string.disable_back_press)
                    if (SdkState.isProduction && SdkState.isDebuggable)
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            } else if (fragment is KycResultFragment) {
                // Disable back button action
                val message: String = getString(R.string.disable_back_press)
                if (SdkState.isProduction && SdkState.isDebuggable)
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            } else if (fragment is KycFragment) {
                // Disable back button action
                val message: String = getString(R.string.disable_back_press)
                if (SdkState.isProduction && SdkState.isDebuggable)
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        } else {
            // With exactly one entry left, popping it would leave an empty activity, so the
            // activity finishes instead.
            if (supportFragmentManager.backStackEntryCount == 1) {
                this.finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Removing every LiveData observer here mirrors the observers added in onResume.
     */
    override fun onPause() {
        resumed = false
        SdkState.walletLiveData.removeObservers(this)
        SdkState.bankListLiveData.removeObservers(this)
        SdkState.balanceLiveData.removeObservers(this)
        SdkState.statusLiveData.removeObservers(this)
        SdkState.errorLiveData.removeObservers(this)
        super.onPause()
        // The shared loading dialog is dismissed after super.onPause() so that it does not outlive
        // the visible screen.
        if (InAppParser.loadingDialog != null) {
            InAppParser.loadingDialog!!.dismiss()
            InAppParser.loadingDialog = null
        }
    }

    /**
     * ACTIVITY spans end for every activity. FLOW spans end only when the GPSDKActivity that
     * opened the root flow is destroyed.
     */
    override fun onDestroy() {
        if (InAppParser.loadingDialog != null) {
            InAppParser.loadingDialog!!.dismiss()
            InAppParser.loadingDialog = null
        }
        loadingDialog?.dismiss()
        sheetDialog?.dismiss()
        SdkState.tracer?.let { CoreUtils.endParentSpans(it, LogSource.ACTIVITY) }
        if (this is GPSDKActivity)
            SdkState.tracer?.let { CoreUtils.endParentSpans(it, LogSource.FLOW) }
        super.onDestroy()
    }

    /**
     * A dialog is built only when loadingDialog is null. If one already exists, the msg, drawable,
     * visibility and listener given here are ignored, and the existing dialog is only shown again.
     */
    fun showLoading(
        msg: String,
        isCancelable: Boolean,
        drawable: Drawable?,
        visibility: Boolean,
        listener: app.dialog.CancelCloseListener?
    ) {
        // Without a listener, a default CancelCloseListener is installed whose content is the given
        // msg.
        if (listener != null) {
            if (loadingDialog == null) {
                loadingDialog = app.dialog.CountdownDialog(this as android.content.Context, isCancelable)
                (loadingDialog?.binding as ContentFieldsBinding).valueView.visibility = if (visibility) View.VISIBLE else View.GONE
                drawable?.let {
                    (loadingDialog?.binding as ContentFieldsBinding).endIcon.setImageDrawable(it)
                }
                if (msg.isNotEmpty())
                    loadingDialog?.setContent(msg)
                loadingDialog?.listener = listener
            }
        } else {
            if (loadingDialog == null) {
                loadingDialog = app.dialog.CountdownDialog(this as android.content.Context, isCancelable)
                (loadingDialog?.binding as ContentFieldsBinding).valueView.visibility = if (visibility) View.VISIBLE else View.GONE
                drawable?.let {
                    (loadingDialog?.binding as ContentFieldsBinding).endIcon.setImageDrawable(it)
                }
                if (msg.isNotEmpty())
                    loadingDialog?.setContent(msg)
                loadingDialog?.listener = object : app.dialog.CancelCloseListener {
                    override val content: String?
                        get() =
                            msg ?: AppUtils.getStringRes(this@BaseFlowActivity, R.string.text_loading, false)
                }
            }
        }

        // The shared InAppParser loading dialog is closed first, so only this activity's dialog
        // stays on screen.
        if (InAppParser.loadingDialog != null) {
            InAppParser.loadingDialog!!.dismiss()
            InAppParser.loadingDialog = null
        }

        // show() runs only when the dialog is not already showing, and any exception it throws is
        // ignored.
        try {
            if (loadingDialog != null && loadingDialog?.isShowing() == false) {
                loadingDialog?.show()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Called in onCreate after the content view is set
     */
    abstract fun initViews()

    /**
     * Called at the start of onResume
     */
    abstract fun observeLiveData()

    /**
     * Layout resource used as the activity's content view
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    companion object {
        const val DEFAULT_CODE: Int = 0

        /**
         * Static entry point for token expiry, reached from showError when SdkState is
         * initialized.
         */
        @JvmStatic
        fun handleTokenExpired(activity: BaseFlowActivity) {
            activity.logFlowWithSpan("Error token expire")
            // When AppUtils says to return to the SDK, the flow goes back to GPSDKActivity with
            // tokenExpired set. Otherwise a cancelable loading dialog with a message is shown,
            // with eventListener as its close listener.
            if (AppUtils.shouldReturnToSdk()) {
                activity.returnToGpsdkFlow()
            } else {
                activity.showLoading(
                    msg = AppUtils.getStringRes(activity, 2131951975, true),
                    isCancelable = true,
                    drawable = null,
                    visibility = true,
                    listener = activity.eventListener
                )
            }
        }
    }

    /** The flow-complete dialog; closed with the other dialogs when a base screen is destroyed. */
    var completeFlowDialog: app.dialog.CountdownDialog? = null
}
