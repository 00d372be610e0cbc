/*
 * Static helpers for biometric availability and prompting, a linked-bank gate, notification
 * routing, click debouncing, AES encryption of an auth value, Glide image loading and card or
 * account number checks. navigate is the hub: it maps an action string to a fragment added into
 * frameLayoutInApp or an activity started from the given FragmentActivity, and falls back to
 * routeToNotification when data or KYC state is missing. Many branches read the shared
 * SdkState.userProfile, so its flags must be loaded before routing. showAuthenticationPayment
 * chains into isBiometricAvailable and showBiometricPrompt, and otherwise hands control to the
 * listener's passcode path.
 */
package app.cache

import android.content.Context
import app.cardinput.PaymentCallback
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import app.base.BaseFlowActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import app.biometric2.BiometricCallbackAdapter
import app.password.KycProfileInfoFragment
import app.support.TicketDetailFragment
import app.transaction.history.TransactionDetailFragment
import enums.ActionType
import app.enums.LogSource
import enums.NotificationType
import io.sentry.hints.i_2
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import callbacks.Callback
import tracing.LogLevel
import tracing.traceEvent
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.CardManagerActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.NotificationActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.OtherServiceActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.QrCodeActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity
import app.callback.ChangeListener

object RouterUtils {
    @JvmField
    val logHint = i_2(9)

    @JvmStatic
    fun isBiometricAvailable(context: Context?): Boolean {
        try {
            // Biometrics count as available only when the user profile enables them and the device
            // reports a weak-class biometric ready; a null context makes the !! throw, which the
            // catch turns into false.
            if (!SdkState.userProfile.enableBiometric) return false
            // 255 selects the accepted authenticators; 0 means authentication is possible
            return BiometricManager.from(context!!).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        } catch (exception: Exception) {
            // Any failure is traced as an error and reported as unavailable, so callers never see
            // an exception from this check.
            SdkState.tracer?.traceEvent(event = "|---> error exception canAuthenticate in BiometricUtils", level = LogLevel.ERROR, title = "Error Exception", logSource = LogSource.FRAGMENT, exception = exception)
            return false
        }
    }

    /**
     * Returns whether the user has a linked bank; when not, it first asks the activity to show the
     * link-bank dialog, so the activity must be a BaseFlowActivity in that case or the cast
     * throws. The flag is read again after the dialog request, and the branches in navigate start
     * their screen only on true.
     */
    @JvmStatic
    fun ensureLinkedBank(activity: FragmentActivity): Boolean {
        if (!SdkState.userProfile.isHadLinkbank) {
            (activity as BaseFlowActivity).showLinkBankDialog(
                isFollowWithdraw = false,
                linkBank = false,
                flowEnum = ActionType.Normal.value,
                null
            )
        }
        return SdkState.userProfile.isHadLinkbank
    }

    /**
     * With toNotification set, opens NotificationActivity unless the current activity already is
     * one; otherwise it shows a message only when the activity is a BaseFlowActivity and
     * isOpenBoardEmpty is true. Every call from navigate passes false for isOpenBoardEmpty, so
     * from there only the first branch can act.
     */
    @JvmStatic
    fun routeToNotification(activity: FragmentActivity, toNotification: Boolean, isOpenBoardEmpty: Boolean) {
        if (toNotification) {
            if (activity !is NotificationActivity) {
                activity.startActivity(Intent(activity, NotificationActivity::class.java))
            }
        } else if (activity is BaseFlowActivity && isOpenBoardEmpty) {
            activity.showMessage()
        }
    }

    /**
     * Each call makes a fresh timestamp holder starting at zero, so each view debounces on its own
     * and its first click passes once a second of uptime has elapsed; later clicks within 1000 ms
     * of the last accepted one are dropped.
     */
    @JvmStatic
    fun setDebouncedClickListener(action: Callback, view: View) {
        val lastClickTime = Ref.LongRef()
        val interval = 1000L
        view.setOnClickListener(DebouncedClickListener(lastClickTime, interval, action))
    }

    /**
     * Encrypts authValue with AES/CBC/PKCS5Padding and returns it as Base64 without line breaks.
     * The key is the UTF-8 bytes of tokenKey, which must be 16, 24 or 32 bytes for AES, and every
     * failure, including a bad key or IV, is rethrown as a RuntimeException carrying the cause.
     */
    @JvmStatic
    fun encryptAuthValue(authValue: String, urlToken: String,  tokenKey: String): String {
        return try {
            val secretKeySpec = SecretKeySpec(tokenKey.toByteArray(Charsets.UTF_8), "AES")
            // the IV is the token repeated to the 16 characters of an AES block
            val iv = urlToken.repeat(16 / urlToken.length + 1).take(16)
            val ivParameterSpec = IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
            Base64.encodeToString(cipher.doFinal(authValue.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("Encryption error: ${e.message}", e)
        }
    }

    /**
     * Loads imageURL into view through Glide, adding the placeholder only when given and a
     * ProgressBarListener only when a progress bar is given; the four branches cover those
     * combinations, and errorPlaceHolder, which may be null, is set as the error image in each.
     */
    @JvmStatic
    fun loadImage(view: ImageView, imageURL: String, placeholder: Int? = null, progressBar: ProgressBar? = null, errorPlaceHolder: Drawable? = null) {
        if (progressBar != null) {
            if (placeholder != null) {
                Glide.with(view.context).load(imageURL).placeholder(placeholder).error(errorPlaceHolder).listener(ProgressBarListener(progressBar, 0)).into(view)
            } else {
                Glide.with(view.context).load(imageURL).listener(ProgressBarListener(progressBar, 1)).error(errorPlaceHolder).into(view)
            }
        } else {
            if (placeholder != null) {
                Glide.with(view.context).load(imageURL).placeholder(placeholder).error(errorPlaceHolder).into(view)
            } else {
                Glide.with(view.context).load(imageURL).error(errorPlaceHolder).into(view)
            }
        }
    }

    /**
     * Detail screens need an ID parsed from objParam as JSON, service screens need completed KYC
     * and a linked bank, and any action that is unknown or lacks what it needs falls through to
     * routeToNotification. objParam must be empty or valid JSON for the two detail actions, since
     * JSONObject throws on malformed text and nothing here catches it.
     */
    @JvmStatic
    fun navigate(activity: FragmentActivity, action: String, objParam: String = "", toNotification: Boolean = false) {
        SdkState.tracer?.traceEvent(event = "|---> Router navigate to $action \n objParam: $objParam", logSource = LogSource.FRAGMENT)
        when (action) {
            NotificationType.TransDetail.value -> {
                var tranId = ""
                // Example: objParam {"traceId":12345} yields tranId "12345"; an empty objParam or
                // one without traceId leaves it empty and routes to notifications instead.
                if (objParam.isNotEmpty()) {
                    val json = JSONObject(objParam)
                    if (json.has("traceId")) {
                        tranId = json.get("traceId").toString()
                    }
                }
                if (tranId.isNotEmpty()) {
                    // The fragment is added over the current screen in frameLayoutInApp, so the
                    // activity's layout must contain that container; the named back-stack entry
                    // lets Back remove it again.
                    val transactionDetailFragment = TransactionDetailFragment(
                        TransactionModel(),
                        tranId
                    )
                    val supportFragmentManager = activity.supportFragmentManager
                    supportFragmentManager.beginTransaction().let { transaction ->
                        transaction.add(R.id.frameLayoutInApp, transactionDetailFragment)
                        transaction.addToBackStack("notificationTransDetails")
                        transaction.commit()
                    }
                } else {
                    routeToNotification(activity, toNotification, false)
                }
            }
            // route to kyc
            NotificationType.KycSuccess.value, NotificationType.KycProcessing.value, NotificationType.KycFail.value ->  {
                (activity as BaseFlowActivity).startKyc(statusResultKyc = SdkState.userProfile.statusKyc, forceKyc = false, action = ActionType.Normal.value)
            }
            // KycStart passes the stored KYC status only when KYC is complete or waiting,
            // otherwise startKyc is called without one; like the other KYC branches it requires
            // the activity to be a BaseFlowActivity.
            NotificationType.KycStart.value -> {
                if (SdkState.userProfile.isKycComplete || SdkState.userProfile.isKycWaiting) {
                    (activity as BaseFlowActivity).startKyc(statusResultKyc = SdkState.userProfile.statusKyc, forceKyc = false, action = ActionType.Normal.value)
                } else {
                    (activity as BaseFlowActivity).startKyc(forceKyc = false, action = ActionType.Normal.value)
                }
            }
            // The profile-info fragment goes on the back stack without a name, so Back removes it
            // but it cannot be popped by name.
            NotificationType.KycProfileInfo.value -> {
                val supportFragmentManager = activity.supportFragmentManager
                supportFragmentManager.beginTransaction().let { transaction ->
                    transaction.add(R.id.frameLayoutInApp, KycProfileInfoFragment())
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }
            NotificationType.LinkBankSuccess.value, NotificationType.LinkBankFail.value, NotificationType.UnLinkBankSUCCESS.value ->  {
                // Pending requests are reset only for an unlink that arrives with toNotification
                // set; every link-bank action, success or failure, then opens the card manager.
                if (toNotification && action == NotificationType.UnLinkBankSUCCESS.value) {
                    SdkState.pendingRequests = mutableListOf()
                }

                // route to cardManager
                activity.startActivity(Intent(activity, CardManagerActivity::class.java))
            }
            NotificationType.SupportDetails.value -> {
                var ticketId = ""
                // Same parsing as TransDetail but on the key ticketID, e.g. {"ticketID":"T1"}
                // gives "T1"; the key lookup is case-sensitive.
                if (objParam.isNotEmpty()) {
                    val json = JSONObject(objParam)
                    if (json.has("ticketID")) {
                        ticketId = json.get("ticketID").toString()
                    }
                }
                if (ticketId.isNotEmpty()) {
                    val ticketDetailFragment = TicketDetailFragment(ticketId)
                    val supportFragmentManager = activity.supportFragmentManager
                    supportFragmentManager.beginTransaction().let { transaction ->
                        transaction.add(R.id.frameLayoutInApp, ticketDetailFragment)
                        transaction.addToBackStack("notificationSupportDetails")
                        transaction.commit()
                    }
                } else {
                    routeToNotification(activity, toNotification, false)
                }
            }
            NotificationType.Bill.value, NotificationType.MyBill.value -> {
                // Service screens require completed KYC first: when KYC is incomplete the user is
                // routed to notifications, and when no bank is linked ensureLinkedBank shows its
                // dialog and nothing is started.
                if (SdkState.userProfile.isKycComplete) {
                    if (ensureLinkedBank(activity)) {
                        activity.startActivity(Intent(activity, BillActivity::class.java))
                    }
                } else {
                    routeToNotification(activity, toNotification, false)
                }
            }
            NotificationType.AllOtherService.value -> {
                if (SdkState.userProfile.isKycComplete) {
                    if (ensureLinkedBank(activity)) {
                        activity.startActivity(Intent(activity, OtherServiceActivity::class.java))
                    }
                } else {
                    routeToNotification(activity, toNotification, false)
                }
            }
            NotificationType.QrScanner.value -> {
                // Same two gates as the bill branch, opening the QR screen with no extra.
                if (SdkState.userProfile.isKycComplete) {
                    if (ensureLinkedBank(activity)) {
                        activity.startActivity(Intent(activity, QrCodeActivity::class.java))
                    }
                } else {
                    routeToNotification(activity, toNotification, false)
                }
            }
            NotificationType.MyQR.value -> {
                if (SdkState.userProfile.isKycComplete) {
                    if (ensureLinkedBank(activity)) {
                        // MyQR reuses QrCodeActivity and differs from the QrScanner branch only by
                        // the type extra set to its own action value.
                        val intent = Intent(activity, QrCodeActivity::class.java)
                        intent.putExtra("type", NotificationType.MyQR.value)
                        activity.startActivity(intent)
                    }
                } else {
                    routeToNotification(activity, toNotification, false)
                }
            }
            NotificationType.TransferIBFT.value -> {
                // Transfer also depends on the build-time ENABLE_TRANSFER flag; with it off, the
                // action behaves like an unknown one and goes to notifications.
                if (BuildConfig.ENABLE_TRANSFER && SdkState.userProfile.isKycComplete) {
                    if (ensureLinkedBank(activity)) { // check hasLinkedBank
                        val transferActivity = Intent(activity, TransferActivity::class.java)
                        transferActivity.putExtra("isSelectTransferIBFT", true)
                        activity.startActivity(transferActivity)
                    }
                } else {
                    routeToNotification(activity, toNotification, false)
                }
            }
            else -> {
                // Unknown actions, including an empty string, land here.
                routeToNotification(activity, toNotification, false)
            }
        }
    }

    /**
     * Shows the biometric prompt only when isBiometricAvailable passes, with results passed
     * through a BiometricCallbackAdapter to the listener. When biometrics are unavailable or
     * building the prompt throws, the event is only traced and the listener is not called from
     * here.
     */
    @JvmStatic
    fun showBiometricPrompt(activity: FragmentActivity, listener: ChangeListener, textButtonNative: String) {
        if (isBiometricAvailable(activity)) {
            try {
                // An empty button text falls back to the localized cancel string; PromptInfo needs
                // a non-empty negative button text, since no device-credential option is set.
                val ctaBiometric = (if (textButtonNative.isEmpty()) activity.getString(R.string.cancel) else textButtonNative)
                // activity.mainExecutor runs the authentication callbacks on the main thread.
                val executor = activity.mainExecutor
                val biometricPrompt = BiometricPrompt(activity, executor, BiometricCallbackAdapter(1, activity, listener))
                biometricPrompt.authenticate(
                    (BiometricPrompt.PromptInfo.Builder().also {
                        it.setTitle(activity.getString(R.string.biometric_title))
                        it.setNegativeButtonText(ctaBiometric)
                    }.build())
                )
            } catch (exception: Exception) {
                SdkState.tracer?.traceEvent(event = "|---> error exception showBiometricPrompt in BiometricUtils", level = LogLevel.ERROR, title = "Error Exception", logSource = LogSource.FRAGMENT, exception = exception)
            }
        } else {
            SdkState.tracer?.traceEvent(event = "|---> Cannot use biometric prompt", logSource = LogSource.FRAGMENT)
        }
    }

    /**
     * Chooses the biometric prompt when a stored biometric token exists and biometrics are
     * available, otherwise the listener's passcode path with an empty argument. Any exception
     * along the way is traced and also ends in the passcode path, so the listener gets a passcode
     * callback whenever the biometric prompt is not chosen.
     */
    @JvmStatic
    fun showAuthenticationPayment(activity: FragmentActivity, listener: ChangeListener) {
        try {
            val tokenBiometric = AppDataCache.getBiometricToken(activity)
            // Only whether the token is present is logged, not its value.
            SdkState.tracer?.traceEvent(event = "|---> value tokenBiometric present: ${tokenBiometric.isNotEmpty()}", logSource = LogSource.FRAGMENT)
            val canAuthenticate = RouterUtils.isBiometricAvailable(activity)
            SdkState.tracer?.traceEvent(event = "|---> value canAuthenticate: $canAuthenticate", logSource = LogSource.FRAGMENT)
            if (tokenBiometric.isNotEmpty() && canAuthenticate) {
                showBiometricPrompt(activity, listener, "")
            } else {
                listener.onPasscodeAuth("")
            }
        } catch (exception: Exception) {
            SdkState.tracer?.traceEvent(event = "|---> error exception showAuthenticationPayment in BiometricUtils", level = LogLevel.ERROR, title = "Error Exception", logSource = LogSource.FRAGMENT, exception = exception)
            listener.onPasscodeAuth("")
        }
    }

    /**
     * Checks a card number as it is typed against its bank: the number must start with one of the
     * bank's BIN codes (any, when none is listed) and with none of its blacklisted ones. A wrong
     * prefix is reported to callback.onError, a right one clears that error (onError with an empty
     * text); a complete number (19 digits where the bank allows them, 16 otherwise) goes to
     * callback.onSuccess2.
     */
    @JvmStatic
    fun checkCardNumber(context: Context, cardNumber: String, bankModel: BankModel, callback: PaymentCallback) {
        // Blank BIN entries are dropped, so a list holding only empty strings counts as no
        // restriction.
        val bins = bankModel.listBinCode.filter { it.isNotEmpty() }
        // The prefix test runs both ways so partial input passes: with BIN 123456, typing 12
        // passes because the BIN starts with it, 1234567890 passes because it starts with the BIN,
        // and 13 fails both; an empty number passes too.
        val prefixOk = bins.isEmpty() || bins.any { cardNumber.startsWith(it) || it.startsWith(cardNumber) }
        // The blacklist is one string of prefixes joined by &, e.g. 111111&222222; an empty string
        // splits to a single empty entry, which the isNotEmpty check ignores.
        val blacklisted = bankModel.binCodeBlacklist.split("&").any { it.isNotEmpty() && cardNumber.startsWith(it) }
        if (!prefixOk || blacklisted) {
            callback.onError(i_2.c0(context, R.string.error_common, true))
            return
        }
        // A valid prefix always clears the error first, even while the number is still too short
        // to report.
        callback.onError("")
        // Length 16 always completes; 19 completes only for banks marked isLength19, and 17 or 18
        // digits never do.
        if (cardNumber.length == 16 || (bankModel.isLength19 && cardNumber.length == 19)) {
            callback.onSuccess2(cardNumber)
        }
    }

    /**
     * Checks an account number against its bank's length limits (a zero maximum means none): a
     * number of an allowed length goes to callback.onSuccess2, a longer one to callback.onError.
     */
    @JvmStatic
    fun checkAccountNumber(context: Context, accountNumber: String, bankModel: BankModel, callback: PaymentCallback) {
        // A zero or negative maximum removes the upper bound. Example with min 6 and max 14: 5
        // characters triggers neither callback, 6 to 14 go to onSuccess2, 15 goes to onError; with
        // min 0 an empty number already succeeds.
        val max = if (bankModel.accMaxLength > 0) bankModel.accMaxLength else Int.MAX_VALUE
        if (accountNumber.length > max) callback.onError(i_2.c0(context, R.string.error_common, true))
        else if (accountNumber.length >= bankModel.accMinLength) callback.onSuccess2(accountNumber)
    }
}
