/*
 * The SDK's own multi-role class (not Sentry). Built with (kind, first, second) it is a passcode or
 * biometric callback whose kind names the screen: 2 biometric prompt of PassCodeFragment (second is
 * the token), 16 passcode dialog of the payment screens, 17 loading/error sink of the password
 * screen's authentication, 26 passcode dialog of the transfer-to-bank confirm screen. Built with
 * (context, sdkInstance) it is the in-app file manager: b is the instance, c its file storage, and
 * campaign images, GIFs and videos are downloaded into the campaign's folder once and read from
 * there. Built with two other values it only pairs them in b and c.
 */
package io.sentry

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.biometric.PassCodeFragment
import app.cache.RouterUtils
import app.cache.SdkState
import app.callback.ChangeListener
import app.dialog.PassCodeListener
import app.enums.PassCodeAction
import app.password.PasscodeSubmitCallback
import app.password.PasswordAndSecurityFragment
import app.payment.PassCodeCallback
import app.payment.PaymentFragment
import app.payment.PaymentFragment2
import app.receiver.ConfirmTransferToBankFragment
import auth.AuthOperation
import core.model.SdkInstance
import event.BaseEvent
import io.sentry.hints.i_2
import java.io.File
import java.net.URL
import java.security.MessageDigest
import storage.EntryProcessor
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class I0_2 private constructor(
    @JvmField val kind: Int,
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : PassCodeListener, ChangeListener, BaseEvent {

    /** Passcode/biometric callback: (2, PassCodeFragment, token), (16, action, payment screen), (17, fragment, mode), (26, action, confirm screen). */
    constructor(kind: Int, first: Any?, second: Any?) : this(kind, null, first, second)

    /** The in-app file manager of one SDK instance. */
    constructor(context: Context, sdkInstance: Any) :
        this(FILE_MANAGER, context.applicationContext ?: context, sdkInstance, (sdkInstance as? SdkInstance)?.let { EntryProcessor(context, it) })

    /** A pair of values (for example a capture session and its handler, or a call and its wrapper). */
    constructor(first: Any?, second: Any?) : this(PAIR, null, first, second)

    /** A wrapper of one value (for example the remote repository's API manager). */
    constructor(value: Any?) : this(PAIR, null, value, null)

    // Kind 16/26: b is the passcode step, c the screen.
    override fun onPasscodeEntered(passcode: String) {
        val action = b as PassCodeAction
        when (kind) {
            16 -> when (val fragment = c) {
                is PaymentFragment -> if (action == PassCodeAction.CreatePassCode) {
                    AuthOperation(PassCodeCallback(fragment), 17).createPasscode(MutableLiveData<Any?>(), passcode)
                } else {
                    fragment.authRequest.authValue = encrypt(passcode)
                    fragment.paymentViewModel.authenticate(fragment.authRequest, PassCodeCallback(fragment))
                }
                is PaymentFragment2 -> if (action == PassCodeAction.CreatePassCode) {
                    AuthOperation(fragment, 17).createPasscode(MutableLiveData<Any?>(), passcode)
                } else {
                    fragment.authRequest.authValue = encrypt(passcode)
                    fragment.paymentViewModel.authenticate(fragment.authRequest, fragment)
                }
            }
            26 -> {
                val fragment = c as ConfirmTransferToBankFragment
                if (action == PassCodeAction.CreatePassCode) {
                    AuthOperation(fragment, 17).createPasscode(MutableLiveData<Any?>(), passcode)
                    fragment.startAuthentication()
                } else {
                    // As kinds 16 and c_2 kind 22: the passcode authenticates the kept authCode.
                    fragment.authRequest.authValue = encrypt(passcode)
                    AuthOperation(fragment, 17).authenticate(fragment.authRequest, fragment.confirmTransferToBankViewModel.resultLiveData)
                }
            }
        }
    }

    // Kind 2: the biometric prompt of PassCodeFragment; the token is kept for saving after success.
    override fun onBiometricAuthSuccess() {
        val fragment = b as PassCodeFragment
        fragment.pendingMessage = c as String
        fragment.finishWithResult(true, false)
    }

    override fun onPasscodeAuth(errMessage: String) {
        (b as PassCodeFragment).navigateToStep(PassCodeAction.InputPassCode, errMessage)
    }

    // Kind 17: loading and errors of the password screen's request, handled as its submit callback does.
    override fun setLoading(isLoading: Boolean) = PasscodeSubmitCallback(b as PasswordAndSecurityFragment, c as PassCodeAction, false).setLoading(isLoading)

    override fun onError(error: BaseErrorModel) = PasscodeSubmitCallback(b as PasswordAndSecurityFragment, c as PassCodeAction, false).onError(error)

    private fun encrypt(passcode: String): String {
        SdkState.userSessionToken = i_2.Z()
        return RouterUtils.encryptAuthValue(passcode, SdkState.getUserIdOrPhone(), SdkState.userSessionToken.replace("-", ""))
    }

    // File manager: campaign assets live in the campaign's folder under a name made from the URL.
    private val storage: EntryProcessor get() = c as EntryProcessor

    /** Deletes the stored files of these campaigns. */
    fun i(campaignIds: Set<String>) {
        for (campaignId in campaignIds) storage.deleteFolder(campaignId)
    }

    /** The GIF at url, downloaded into the campaign's folder if not there yet; null on failure. */
    fun u(url: String, campaignId: String): File? = fetch(url, campaignId, ".gif")

    /** The image at url as a bitmap, downloaded once into the campaign's folder; null on failure. */
    fun w(context: Context, url: String, campaignId: String): Bitmap? =
        fetch(url, campaignId, "")?.let { BitmapFactory.decodeFile(it.absolutePath) }

    /** The video at url as a file Uri, downloaded once into the campaign's folder; null on failure. */
    fun C(url: String, campaignId: String): Uri? = fetch(url, campaignId, ".mp4")?.let { Uri.fromFile(it) }

    private fun fetch(url: String, campaignId: String, suffix: String): File? = try {
        val name = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) } + suffix
        if (storage.fileExists(campaignId, name)) storage.getFileByName(campaignId, name)
        else URL(url).openStream().use { storage.saveFile(campaignId, name, it) }
    } catch (e: Exception) {
        null
    }

    companion object {
        const val FILE_MANAGER = -1
        const val PAIR = -2
    }
}
