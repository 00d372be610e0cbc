/*
 * Takes the values emitted to the confirm-payment screen and turns each one into the next step.
 * Each instance handles one kind of value, fixed by the caseId it was built with. Every handler
 * checks that the fragment still has a binding before it touches the UI, so values that arrive
 * after the view is gone are dropped. The payment handlers read and write state shared on
 * ConfirmPayFragment (transactionId, pendingResult, paymentRequest, authRequest) and on SdkState.
 * Each payment ends in one of three places: a WebviewActivity carrying an HTML form, an OTP or
 * passcode dialog, or the result screen.
 */
package app.confirmpay

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.biometric.PassCodeFragment
import app.cache.BaseResponse
import app.cache.FeatureFlags
import app.cache.SdkState
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewVerification
import enums.ActionType
import app.enums.ChannelType
import enums.Language
import app.enums.PassCodeAction
import enums.PartnerType
import enums.ResultStatus
import app.flow.MultiCallback
import app.callbacks.MultiCallbackAdapter
import io.sentry.hints.i_2
import app.rtsp.RtspRequest
import java.util.Locale
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.payment.PaymentResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentAppInAppActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity

/**
 * Attach each instance only to a stream whose values match its handler's cast, because caseId
 * decides the handler for every value the instance receives.
 */
class PaymentResultObserver(
    private val fragment: ConfirmPayFragment,
    private val caseId: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The casts are not checked against the stream, so a value of another type throws
        // ClassCastException. Cases 0 to 5 map to fixed handlers, and any other caseId, for
        // example 6, falls through to handleConfirmPayment.
        when (caseId) {
            0 -> handleChangePassCode(value as Boolean)
            1 -> handleInputOtp(value as AuthenticationResponseModel)
            2 -> handleAuthenticationResult(value as AuthenticationResponseModel)
            3 -> handleConfirmWithToken(value as PaymentResponseModel?)
            4 -> handleRequestAuthentication(value as Boolean)
            5 -> handleProfile(value as BaseResponse)
            else -> handleConfirmPayment(value as AuthenticationResponseModel?)
        }
    }

    /**
     * Null results are ignored, and so are results that arrive after the view is gone. An empty
     * transactionId means the payment was not accepted, and only an error dialog is shown.
     */
    private fun handleConfirmPayment(result: AuthenticationResponseModel?) {
        if (result != null && fragment.hasBinding()) {
            if (result.transactionId.isNotEmpty()) {
                // The route is chosen by the selected bank's channel from the activity, not by any
                // field in the response.
                val channelType = fragment.paymentAppInAppActivity.bankDetail.channelId
                if (channelType == ChannelType.Napas.value) {
                    // The traceNumber is stored on the fragment before either branch, so it is set
                    // whether the web form opens or the result screen is shown.
                    fragment.transactionId = result.traceNumber
                    // A non-blank htmlForm sends the user to a web page for the OTP step. A blank
                    // one sends them straight to the result screen with a waiting message.
                    if (result.htmlForm.trim().isNotEmpty()) {
                        fragment.log("payment napas go to input otp")
                        // Flags on the fragment that a payment result is still outstanding while
                        // the web page is open.
                        fragment.pendingResult = true
                        val intent = Intent(fragment.requireActivity(), WebviewActivity::class.java).apply {
                            putExtra("htmlForm", result.htmlForm.trim())
                            putExtra("redirectUrl", result.redirectUrl)
                            putExtra("titleHeader", fragment.getString(R.string.txt_bank_otp))
                            // First letter upper case, the rest lower case
                            val bankId = result.bankId
                            putExtra(
                                "bankId", if (bankId.isNotEmpty()) {
                                    // Makes the first character upper case and the rest lower
                                    // case, for example "aBCD" becomes "Abcd" and "x" becomes "X".
                                    // Locale.ROOT keeps the result the same whatever the device
                                    // language is.
                                    bankId.substring(0, 1).uppercase(Locale.ROOT) +
                                            bankId.substring(1).lowercase(Locale.ROOT)
                                } else {
                                    ""
                                })
                            WebviewVerification.putExtras(this, result)
                        }
                        fragment.startActivity(intent)
                    } else {
                        fragment.navigateToResult(
                            result.traceNumber,
                            i_2.c0(fragment.requireContext(), R.string.txt_waiting_for_result, true)
                        )
                    }
                } else {
                    // For every other channel, the fast-pay flag picks the OTP rule. With the flag
                    // on, the response's isNeedOtp decides. With it off, a non-empty rrn decides.
                    fragment.log("isEnableFastPay: ${FeatureFlags.isEnableFastPay}")
                    if (FeatureFlags.isEnableFastPay) {
                        fragment.log("isNeedOtp: ${result.isNeedOtp}")
                        if (result.isNeedOtp) {
                            if (fragment.paymentAppInAppActivity.bankDetail.bankId == "HDB") {
                                // For this one bank id, the OTP dialog opens only when byPassOTP
                                // is not "01" and tokenType is "04", "03" or "58". The dialog then
                                // receives the challenge settings from the response. Any other
                                // combination, such as byPassOTP "01" or an empty tokenType, goes
                                // straight to the result screen.
                                if (result.byPassOTP != "01" &&
                                    result.tokenType.isNotEmpty() &&
                                    (result.tokenType == "04" ||
                                            result.tokenType == "03" ||
                                            result.tokenType == "58")) {
                                    // The transactionId is copied into the shared paymentRequest,
                                    // so the OTP submitted later through OtpPaymentCallback goes
                                    // with this transaction. The method must already have a bank
                                    // set, or this throws.
                                    fragment.paymentRequest.method.bank!!.transactionId = result.transactionId
                                    fragment.showInputOtpDialog(
                                        isRetry = result.requireChallengeCode,
                                        errorCode = result.tokenType,
                                        responseCode = result.challengeCode
                                    )
                                } else {
                                    fragment.goToResult(result.traceNumber)
                                }
                            } else {
                                fragment.paymentRequest.method.bank!!.transactionId = result.transactionId
                                fragment.showInputOtpDialog()
                            }
                        } else {
                            fragment.goToResult(result.traceNumber)
                        }
                    } else {
                        // Without fast pay, both transactionId and rrn are carried into the
                        // request before the OTP dialog opens.
                        if (result.rrn.isNotEmpty()) {
                            fragment.paymentRequest.method.bank!!.transactionId = result.transactionId
                            fragment.paymentRequest.method.bank!!.rrn = result.rrn
                            fragment.showInputOtpDialog()
                        } else {
                            fragment.goToResult(result.traceNumber)
                        }
                    }
                }
            } else {
                // An empty message is passed, so the text shown is left to showErrorDialog.
                fragment.showErrorDialog("")
            }
        }
    }

    /**
     * Only true is acted on and false is ignored. The success text is shown through the error
     * dialog.
     */
    private fun handleChangePassCode(success: Boolean) {
        if (success && fragment.hasBinding()) {
            fragment.showErrorDialog(fragment.getString(R.string.change_passcode_success))
        }
    }

    /**
     * This handler has no null check, so a null value already fails the cast in onChanged. When
     * transactionId is empty, the result screen opens with no trace number and a fixed message.
     * The message is English only when SdkState.language equals Language.En.value.
     */
    private fun handleAuthenticationResult(result: AuthenticationResponseModel) {
        if (fragment.hasBinding()) {
            if (result.transactionId.isNotEmpty()) {
                fragment.goToResult(result.traceNumber)
            } else {
                fragment.navigateToResult(
                    "",
                    if (SdkState.language == Language.En.value) "Something went wrong. Please try again later"
                    else "\u0110\u00e3 c\u00f3 l\u1ed7i x\u1ea3y ra. Xin vui l\u00f2ng th\u1eed l\u1ea1i sau"
                )
            }
        }
    }

    /**
     * Nothing happens when authCode is empty. Otherwise the code is stored on the fragment's
     * authRequest before the dialog opens.
     */
    private fun handleInputOtp(result: AuthenticationResponseModel) {
        if (result.authCode.isNotEmpty() && fragment.hasBinding()) {
            fragment.authRequest.authCode = result.authCode
            fragment.showInputOtpDialog()
        }
    }

    /**
     * Splits on fragment.isLocked. When locked, it repeats the channel and OTP routing of
     * handleConfirmPayment, but without the empty-transactionId check. When not locked, it starts
     * the second factor named by authMode.
     */
    private fun handleConfirmWithToken(result: PaymentResponseModel?) {
        if (result != null && fragment.hasBinding()) {
            // The session token is cleared for every non-null result and set again below only for
            // face authentication.
            SdkState.userSessionToken = ""
            if (fragment.isLocked) {
                if (fragment.paymentAppInAppActivity.bankDetail.channelId == ChannelType.Napas.value) {
                    fragment.transactionId = result.traceNumber
                    if (result.htmlForm.trim().isNotEmpty()) {
                        fragment.log("dataPayment payment napas go to input otp")
                        fragment.pendingResult = true
                        val intent = Intent(fragment.requireActivity(), WebviewActivity::class.java).apply {
                            putExtra("htmlForm", result.htmlForm.trim())
                            putExtra("redirectUrl", result.redirectUrl)
                            putExtra("titleHeader", fragment.getString(R.string.txt_bank_otp))
                            // First letter upper case, the rest lower case
                            val bankId = result.bankId
                            putExtra(
                                "bankId", if (bankId.isNotEmpty()) {
                                    bankId.substring(0, 1).uppercase(Locale.ROOT) +
                                            bankId.substring(1).lowercase(Locale.ROOT)
                                } else {
                                    ""
                                })
                            WebviewVerification.putExtras(this, result)
                        }
                        fragment.startActivity(intent)
                    } else {
                        // fragment.transactionId was just set from traceNumber, so this passes the
                        // same value as the waiting path in handleConfirmPayment.
                        fragment.navigateToResult(
                            fragment.transactionId,
                            i_2.c0(fragment.requireContext(), R.string.txt_waiting_for_result, true)
                        )
                    }
                } else {
                    fragment.log("dataPayment isEnableFastPay: ${FeatureFlags.isEnableFastPay}")
                    if (FeatureFlags.isEnableFastPay) {
                        fragment.log("dataPayment isNeedOtp: ${result.isNeedOtp}")
                        if (result.isNeedOtp) {
                            if (fragment.paymentAppInAppActivity.bankDetail.bankId == "HDB") {
                                if (result.byPassOTP != "01" &&
                                    result.tokenType.isNotEmpty() &&
                                    (result.tokenType == "04" ||
                                            result.tokenType == "03" ||
                                            result.tokenType == "58")) {
                                    fragment.paymentRequest.method.bank!!.transactionId = result.transactionId
                                    fragment.showInputOtpDialog(
                                        isRetry = result.requireChallengeCode,
                                        errorCode = result.tokenType,
                                        responseCode = result.challengeCode
                                    )
                                } else {
                                    fragment.goToResult(result.traceNumber)
                                }
                            } else {
                                fragment.paymentRequest.method.bank!!.transactionId = result.transactionId
                                fragment.showInputOtpDialog()
                            }
                        } else {
                            fragment.goToResult(result.traceNumber)
                        }
                    } else {
                        if (result.rrn.isNotEmpty()) {
                            fragment.paymentRequest.method.bank!!.transactionId = result.transactionId
                            fragment.paymentRequest.method.bank!!.rrn = result.rrn
                            fragment.showInputOtpDialog()
                        } else {
                            fragment.goToResult(result.traceNumber)
                        }
                    }
                }
            } else {
                // authMode picks the second factor. "FACE_AUTH" starts the face check and
                // "PASSCODE" opens passcode entry. Any other value, including an empty one, adds
                // the passcode fragment to the container.
                if (result.authMode == "FACE_AUTH") {
                    fragment.authRequest.authCode = result.authCode
                    // The new token is stored in SdkState first, so startFaceAuth receives the
                    // same value that the SDK state now holds.
                    SdkState.userSessionToken = i_2.Z()
                    MultiCallback(28).startFaceAuth(
                        fragment.requireActivity(),
                        SdkState.userProfile.profileModel.userId,
                        SdkState.userProfile.profileModel.walletId,
                        SdkState.clientName,
                        SdkState.userSessionToken,
                        SdkState.cachedUserAgent,
                        i_2.m0(),
                        RtspRequest(fragment)
                    )
                } else if (result.authMode == "PASSCODE") {
                    // Stores authCode on authRequest before the passcode input opens, as the face
                    // path does before its check.
                    fragment.authRequest.authCode = result.authCode
                    fragment.showInputPassCode()
                } else {
                    if (fragment.hasBinding()) {
                        val bottomSheetDialog =
                            PassCodeFragment()
                        // The result callback for case 9 is registered on the activity's fragment
                        // manager before the passcode fragment is added.
                        fragment.requireActivity().supportFragmentManager.setFragmentResultListener(
                            "BIOMETRIC_RESULT_KEY", fragment, MultiCallbackAdapter(fragment, 9)
                        )
                        fragment.requireActivity()
                            .supportFragmentManager.beginTransaction().apply {
                                add(R.id.layout_root, bottomSheetDialog)
                                // Because the fragment is added to the back stack under the
                                // class's simple name, Back removes the passcode screen and
                                // returns here.
                                addToBackStack(PassCodeFragment::class.simpleName)
                            }.commit()
                    }
                }
            }
        }
        // The loading view is hidden whatever the result was
        fragment.binding!!.loading.root.visibility = View.GONE
    }

    /**
     * true goes on to checkAuthentication, and false opens the result screen with no trace number.
     */
    private fun handleRequestAuthentication(status: Boolean) {
        if (fragment.hasBinding()) {
            if (status) {
                fragment.checkAuthentication()
            } else {
                fragment.goToResult()
            }
        }
    }

    /**
     * Shows and hides the loading indicator from the response state. On success it checks the
     * profile, then runs the action the hosting activity was started for.
     */
    private fun handleProfile(api: BaseResponse) {
        if (fragment.hasBinding()) {
            when (api.statusEnum) {
                ResultStatus.SUCCESS -> {
                    fragment.showLoading(false)
                    with(api.data as ProfileModel?) {
                        // A missing profile, or one without KYC, stops here with an error shown by
                        // the activity, and no action runs.
                        if (this == null || !this.kyc || !kyc) {
                            var errorKyc = i_2.c0(fragment.requireContext(), R.string.txt_verify_user_profile_mess, true)
                            // Two client names get their own message resource instead of the
                            // default one.
                            if (SdkState.clientName == PartnerType.VIETJET_APP.value || SdkState.clientName == PartnerType.GALAXYJOY.value) {
                                errorKyc = i_2.c0(fragment.requireContext(), R.string.txt_verify_user_profile_mess_for_vj, true)
                            }
                            fragment.log("errorKyc: $errorKyc")
                            fragment.paymentAppInAppActivity.showError(errorKyc, "", null, false, null)
                            return
                        }
                    }

                    // Actions are routed only when the host is a PaymentAppInAppActivity. In any
                    // other host, a successful profile does nothing more after the KYC check.
                    if (fragment.requireActivity() is PaymentAppInAppActivity) {
                        // The activity's action string chooses the flow, and an unrecognised
                        // action shows a generic error.
                        when (fragment.paymentAppInAppActivity.action) {
                            "linkBank" -> {
                                fragment.log("go to link bank")
                                with(fragment.requireActivity() as PaymentAppInAppActivity) {
                                    // flowType is set on the activity before the flow opens. The
                                    // activity's topupLauncher is passed in, with the link-bank
                                    // check turned off.
                                    flowType = "linkBank"
                                    fragment.openPaymentFlow(
                                        flowEnum = ActionType.Normal.value,
                                        launchV4Activity = (fragment.requireActivity() as PaymentAppInAppActivity).topupLauncher
                                    )
                                }
                            }
                            "Topup" -> {
                                // Top-up needs a linked bank. Without one, the normal flow opens
                                // with the link-bank check turned on.
                                if (SdkState.userProfile.profileModel.linkBank) {
                                    fragment.log("go to topup")
                                    fragment.paymentAppInAppActivity.openTopup()
                                } else {
                                    fragment.log("show dialog request link bank")
                                    fragment.openNormalFlow(
                                        isShowQrCode = true,
                                        flowEnum = ActionType.Normal.value,
                                        launchV4Activity = (fragment.requireActivity() as PaymentAppInAppActivity).topupLauncher
                                    )
                                }
                            }
                            "confirmPaymentAppInApp" -> {
                                // Paying needs both a linked bank and a passcode. With both,
                                // authentication starts. With a bank but no passcode, the
                                // create-passcode dialog opens. With no bank, the link-bank flow
                                // opens.
                                if (SdkState.userProfile.profileModel.linkBank) {
                                    if (SdkState.userProfile.isHadPassCode) {
                                        fragment.checkAuthentication()
                                    } else {
                                        fragment.log("show dialog create passcode")
                                        fragment.showInputPassCode(
                                            actionType = PassCodeAction.CreatePassCode
                                        )
                                    }
                                } else {
                                    fragment.log("show dialog request link bank")
                                    fragment.openNormalFlow(isShowQrCode = true)
                                }
                            }
                            else -> {
                                fragment.paymentAppInAppActivity.showError("", "", null, false, null)
                            }
                        }
                    }
                }
                // LOADING only shows the indicator, while the success and error branches both hide
                // it.
                ResultStatus.LOADING -> {
                    fragment.showLoading(true)
                }
                else -> {
                    fragment.showLoading(false)
                    // A null message is shown as an empty string.
                    fragment.paymentAppInAppActivity.showError(api.message ?: "", "", null, false, null)
                    fragment.log("call api profile error: ${api.message}")
                }
            }
        }
    }
}
