/*
 * The SDK's own multi-role class (not Sentry). Built with (kind, b, c) it is a dialog callback
 * whose kind names the screen: 2 the passcode dialog of PassCodeFragment (b the screen, c the step),
 * 4 the link-bank OTP dialog (b the request id, c LinkBankFragment), 5 the photo confirmation of
 * the ID-card camera (b the screen, c the photo's path), 22 and 24 the passcode dialogs of the two
 * transfer confirm screens (b the step, c the screen), 10 the reply to one message of a basic
 * message channel (b the channel's TaskDispatcher, c the engine's reply handle). Built with one or two values it
 * only holds them in b and c (a platform channel, a player or activity holder, a helper).
 */
package io.sentry.internal.debugmeta

import androidx.lifecycle.MutableLiveData
import app.bank.link.LinkBankFragment
import app.biometric.PassCodeFragment
import app.cache.RouterUtils
import app.cache.SdkState
import app.dialog.OtpCallback
import app.dialog.PassCodeListener
import app.enums.PassCodeAction
import app.http.logging.ServiceLocator
import app.kyc.KycNationalIdFragment
import app.kyc.KycSelectProfileUploadFragment
import app.receiver.ConfirmTransferFragment
import app.receiver.ConfirmTransferFragment2
import app.verification.ActionListener
import auth.AuthOperation
import com.google.gson.JsonObject
import io.sentry.hints.i_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.HDBankVerifyOtpRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel

class c_2(@JvmField val kind: Int, @JvmField val b: Any?, @JvmField val c: Any?) : PassCodeListener, OtpCallback, ActionListener, io.flutter.plugin.common.BasicMessageChannel.Reply<Any?> {

    /** Kind 10: answers one message that arrived on the dispatcher's channel. */
    constructor(channel: Any?, reply: Any?, marker: Boolean, kind: Int) : this(kind, channel, reply)

    /** A holder of one value. */
    constructor(b: Any?) : this(HOLDER, b, null)

    /** A holder of two values. */
    constructor(b: Any?, c: Any?) : this(HOLDER, b, c)

    /**
     * A new passcode is created first; an entered one is sent, salted and encrypted, to
     * authenticate the screen's action, whose answer reaches the screen's observer.
     */
    override fun onPasscodeEntered(passcode: String) {
        when (kind) {
            2 -> {
                val fragment = b as PassCodeFragment
                val viewModel = fragment.passwordAndSecurityViewModel
                if (c == PassCodeAction.CreatePassCode) viewModel.authOperation.createPasscode(viewModel.confirmLiveData, passcode)
                else {
                    fragment.authRequest.authValue = encrypt(passcode)
                    viewModel.authOperation.authenticate(fragment.authRequest, viewModel.authResult)
                }
            }
            22 -> {
                val fragment = c as ConfirmTransferFragment2
                if (b == PassCodeAction.CreatePassCode) AuthOperation(fragment, 17).createPasscode(MutableLiveData<Any?>(), passcode)
                else {
                    fragment.authRequest.authValue = encrypt(passcode)
                    AuthOperation(fragment, 17).authenticate(fragment.authRequest, fragment.confirmTransactionViewModel.otpLiveData)
                }
            }
            24 -> {
                val fragment = c as ConfirmTransferFragment
                if (b == PassCodeAction.CreatePassCode) AuthOperation(fragment, 17).createPasscode(MutableLiveData<Any?>(), passcode)
                else fragment.confirmTransactionViewModel.authenticate(AuthenticationRequestModel().apply { authValue = encrypt(passcode) }, fragment)
            }
        }
    }

    /** Kind 4: the OTP of the bank link is verified; the answer shows the link result. */
    override fun onSubmit(otp: String) {
        val fragment = c as LinkBankFragment
        if (!i_2.w0(fragment.requireActivity(), 6)) return
        fragment.setBackgroundState(true)
        ServiceLocator.getLinkBankService().verifyLinkBankOtp(HDBankVerifyOtpRequestModel(b as String, fragment.bank.bankId, otp))
            .enqueue(object : Callback<BaseResponseModel<com.google.gson.JsonElement>> {
                override fun onResponse(call: Call<BaseResponseModel<com.google.gson.JsonElement>>, response: Response<BaseResponseModel<com.google.gson.JsonElement>>) {
                    fragment.setBackgroundState(false)
                    val body = response.body()
                    if (body == null || body.isSuccess) fragment.showResult(body != null)
                    else fragment.showOtpDialog(b, body.resMessage)
                }

                override fun onFailure(call: Call<BaseResponseModel<com.google.gson.JsonElement>>, t: Throwable) {
                    fragment.setBackgroundState(false)
                    fragment.showResult(false)
                }
            })
        fragment.dialog.dismiss()
    }

    override fun onClose() {
        (c as LinkBankFragment).dialog.dismiss()
    }

    /** Kind 4: a new code is asked for by opening the OTP dialog of the same request again. */
    override fun onResend() {
        val fragment = c as LinkBankFragment
        fragment.dialog.dismiss()
        fragment.showOtpDialog(b as String, null)
    }

    /** Kind 5: the confirmed photo becomes the side it was taken for (a passport's one page is its first), and the upload screen shows again. */
    override fun onSelectPhoto() {
        val fragment = b as KycNationalIdFragment
        if (KycNationalIdFragment.isFrontSide || fragment.requireArguments().getString("typeKyc") == constants.KycDocType.PP.value) KycSelectProfileUploadFragment.pathImage1 = c as String
        else KycSelectProfileUploadFragment.pathImage2 = c as String
        val manager = fragment.requireActivity().supportFragmentManager
        manager.popBackStack()
        // The upload screen stayed resumed under the camera: it redraws its photos and its button now.
        manager.fragments.filterIsInstance<KycSelectProfileUploadFragment>().filter { it.binding != null }.forEach { it.refreshData() }
    }

    /** Kind 10: the answer, encoded with the channel's codec, goes back through the engine's reply handle. */
    override fun reply(reply: Any?) {
        val channel = (b as app.dispatch5.TaskDispatcher).secondary as shared.MessageChannel
        (c as io.flutter.plugin.common.BinaryMessenger.BinaryReply).reply(channel.codec.encodeMessage(reply))
    }

    private fun encrypt(passcode: String): String {
        SdkState.userSessionToken = i_2.Z()
        return RouterUtils.encryptAuthValue(passcode, SdkState.getUserIdOrPhone(), SdkState.userSessionToken.replace("-", ""))
    }

    companion object {
        const val HOLDER = -1
    }
}
