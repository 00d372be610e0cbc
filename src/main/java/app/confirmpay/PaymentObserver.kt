/*
 * Routes LiveData results from the confirm-payment view model back into ConfirmPaymentFragment,
 * and each instance serves one source chosen by kind. Every branch casts the value to the type
 * that source emits and checks hasBinding() before touching the view. Each branch then goes to a
 * result screen, opens a passcode or OTP dialog, or starts WebviewActivity with an HTML form.
 * Kinds 3 and 4 share one routing by payment channel: Napas goes through the HTML form, and other
 * channels depend on FeatureFlags.isEnableFastPay and the OTP fields of the response. Routing
 * reads and writes the shared SdkState, such as the user profile, language and session token.
 */
package app.confirmpay

import android.content.Intent
import androidx.lifecycle.Observer
import app.cache.BaseResponse
import app.cache.FeatureFlags
import app.cache.SdkState
import enums.ActionType
import app.enums.ChannelType
import enums.Language
import enums.PartnerType
import app.enums.PassCodeAction
import enums.ResultStatus
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewVerification
import io.sentry.hints.i_2
import java.util.Locale
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.payment.PaymentResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentAppInAppActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity

// One observer class for several LiveData sources of the fragment; kind selects which one is handled.
class PaymentObserver(private val fragment: ConfirmPaymentFragment, private val kind: Int) : Observer<Any> {
    /**
     * The casts for kinds 0, 1, 2, 5 and the default are non-nullable, so a null or wrongly typed
     * value throws. Kinds 3 and 4 use nullable casts and skip a null value.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val model = t as AuthenticationResponseModel
                with(fragment) {
                    if (hasBinding()) {
                        // A non-empty transactionId counts as success and goes to the default
                        // result screen with the traceNumber. An empty one shows a generic error
                        // with no trace number, in English only when SdkState.language is En.
                        if (model.transactionId.isNotEmpty()) {
                            goToResultTransactionDefault(model.traceNumber)
                        } else {
                            goToResultTransaction(
                                "",
                                if (SdkState.language == Language.En.value) "Something went wrong. Please try again later" else "\u0110\u00e3 c\u00f3 l\u1ed7i x\u1ea3y ra. Xin vui l\u00f2ng th\u1eed l\u1ea1i sau"
                            )
                        }
                    }
                }
            }

            1 -> {
                val success = t as Boolean
                with(fragment) {
                    // Only a true value reacts, and a false one is dropped. The success text is
                    // shown through the error-dialog helper.
                    if (success && hasBinding()) {
                        showErrorDialog(getString(R.string.change_passcode_success))
                    }
                }
            }

            2 -> {
                val baseResponse = t as BaseResponse
                with(fragment) {
                    if (hasBinding()) {
                        // Only SUCCESS and LOADING get their own handling, and every other status
                        // takes the failure path below.
                        when (baseResponse.statusEnum) {
                            ResultStatus.SUCCESS -> {
                                setLoading(false)
                                // A null profile, or one whose kyc flag is false, blocks every
                                // action and shows a KYC message instead of dispatching the
                                // action.
                                val data = baseResponse.data as ProfileModel?
                                if (data?.let {
                                        it.kyc && it.kyc
                                    } != true) {
                                    // The message from the first resource id is kept unless
                                    // SdkState.clientName equals one of two PartnerType values, in
                                    // which case a second resource id is used.
                                    val errorKyc = i_2.c0(requireContext(), 2131951997, true).let {
                                        if (SdkState.clientName == PartnerType.VIETJET_APP.value || SdkState.clientName == PartnerType.GALAXYJOY.value) {
                                            i_2.c0(requireContext(), R.string.Update_KYC_content_vj, true)
                                        } else {
                                            it
                                        }
                                    }
                                    log("errorKyc: $errorKyc")
                                    paymentAppInAppActivity.showMessage(errorKyc)
                                } else if (requireActivity() is PaymentAppInAppActivity) {
                                    when (paymentAppInAppActivity.action) {
                                        "confirmPaymentAppInApp" -> {
                                            // Paying needs a linked bank and then a passcode.
                                            // Without a bank link, openNormalFlow(true) runs, and
                                            // the log names it a bank-link request. With a link
                                            // but no passcode, the create-passcode dialog opens.
                                            // With both, the amount is validated and payment
                                            // proceeds.
                                            if (SdkState.userProfile.profileModel.linkBank) {
                                                if (!SdkState.userProfile.isHadPassCode) {
                                                    log("show dialog create passcode")
                                                    showInputPassCode(PassCodeAction.CreatePassCode)
                                                } else {
                                                    validateAmountAndProceed()
                                                }
                                            } else {
                                                log("show dialog request link bank")
                                                openNormalFlow(true)
                                            }
                                        }

                                        "Topup" -> {
                                            // Topup checks only the bank link and not the
                                            // passcode. Without a link, the normal flow also gets
                                            // keyPush Normal and the activity's onTopupResult
                                            // callback.
                                            if (SdkState.userProfile.profileModel.linkBank) {
                                                log("go to topup")
                                                paymentAppInAppActivity.openTopup()
                                            } else {
                                                log("show dialog request link bank")
                                                openNormalFlow(
                                                    true,
                                                    flowEnum = ActionType.Normal.value,
                                                    launchV4Activity = (requireActivity() as PaymentAppInAppActivity).topupLauncher,
                                                )
                                            }
                                        }

                                        "linkBank" -> {
                                            log("go to link bank")
                                            (requireActivity() as PaymentAppInAppActivity).flowType = "linkBank"
                                            openPaymentFlow(
                                                flowEnum = ActionType.Normal.value,
                                                launchV4Activity = (requireActivity() as PaymentAppInAppActivity).topupLauncher,
                                            )
                                        }

                                        else -> {
                                            // An unknown action string calls showMessage with no
                                            // argument.
                                            paymentAppInAppActivity.showMessage()
                                        }
                                    }
                                }
                            }

                            ResultStatus.LOADING -> {
                                // LOADING only switches the loader on and leaves all other state
                                // untouched.
                                setLoading(true)
                            }

                            else -> {
                                setLoading(false)
                                // A null message from the failed profile call is passed to
                                // showMessage as an empty string.
                                val message = baseResponse.message
                                paymentAppInAppActivity.showMessage(message ?: "")
                                log("call api profile error: $message")
                            }
                        }
                    }
                }
            }

            3 -> {
                with(fragment) {
                    (t as AuthenticationResponseModel?)?.let {
                        if (hasBinding()) {
                            // An empty transactionId means the authentication failed, and an error
                            // dialog with an empty message is shown.
                            if (it.transactionId.isNotEmpty()) {
                                when (paymentAppInAppActivity.bankDetail.channelId) {
                                    ChannelType.Napas.value -> {
                                        // For Napas the fragment's transactionId takes the
                                        // traceNumber, while other channels store the response's
                                        // transactionId.
                                        transactionId = it.traceNumber
                                        if (it.htmlForm.trim().isNotEmpty()) {
                                            log("payment napas go to input otp")
                                            pendingAuthCheck = true
                                            val intent = Intent(requireActivity(), WebviewActivity::class.java)
                                            intent.putExtra("htmlForm", it.htmlForm.trim())
                                            intent.putExtra("redirectUrl", it.redirectUrl)
                                            intent.putExtra("titleHeader", getString(2131952941))
                                            // The bank id is capitalised with Locale.ROOT. For
                                            // example, "aBCD" becomes "Abcd" and "x" becomes "X",
                                            // because substring(1) is empty. An empty bankId sends
                                            // "".
                                            intent.putExtra("bankId", if (it.bankId.isNotEmpty()) it.bankId.substring(0, 1).uppercase(
                                                Locale.ROOT).plus(it.bankId.substring(1).lowercase(
                                                Locale.ROOT)) else "")
                                            WebviewVerification.putExtras(intent, it)
                                            startActivity(intent)
                                        } else {
                                            // Without an HTML form the result screen shows the
                                            // traceNumber and a message from a string resource.
                                            goToResultTransaction(it.traceNumber, i_2.c0(requireContext(), 2131951989, true))
                                        }
                                    }

                                    else -> {
                                        log("isEnableFastPay: ${FeatureFlags.isEnableFastPay}")
                                        if (FeatureFlags.isEnableFastPay) {
                                            val requestModel = requestModel
                                            log("isNeedOtp: ${it.isNeedOtp}")
                                            // For bankId "HDB" needing OTP, the dialog opens only
                                            // when byPassOTP is not "01" and tokenType is "04",
                                            // "03" or "58". For example, tokenType "03" opens it
                                            // with the challenge code, while "" or "07" goes
                                            // straight to the result screen.
                                            if (it.isNeedOtp && paymentAppInAppActivity.bankDetail.bankId == "HDB") {
                                                if (it.byPassOTP == "01" || it.tokenType.isEmpty() || (it.tokenType != "04" && it.tokenType != "03" && it.tokenType != "58")) {
                                                    goToResultTransactionDefault(it.traceNumber)
                                                } else {
                                                    // The !! throws when the request has no bank method.
                                                    // Inside with(bank), unqualified names such as
                                                    // transactionId resolve against the bank object
                                                    // first and then the fragment.
                                                    with(requestModel.method.bank!!) {
                                                        transactionId = it.transactionId
                                                        showInputOtpDialog(title = it.tokenType, errCode = it.challengeCode, isManual = it.requireChallengeCode)
                                                    }
                                                }
                                            } else if (it.isNeedOtp) {
                                                // Other banks that need OTP get the plain OTP
                                                // dialog, with no token type or challenge code.
                                                with(requestModel.method.bank!!) {
                                                    transactionId = it.transactionId
                                                    showInputOtpDialog()
                                                }
                                            } else {
                                                goToResultTransactionDefault(it.traceNumber)
                                            }
                                        } else {
                                            // With fast pay off, only a non-empty rrn leads to OTP
                                            // entry, and the rrn is stored next to the
                                            // transactionId.
                                            if (it.rrn.isNotEmpty()) {
                                                with(requestModel.method.bank!!) {
                                                    transactionId = it.transactionId
                                                    rrn = it.rrn
                                                    showInputOtpDialog()
                                                }
                                            } else {
                                                goToResultTransactionDefault(it.traceNumber)
                                            }
                                        }
                                    }
                                }
                            } else {
                                showErrorDialog("")
                            }
                        }
                    }
                }
            }

            4 -> {
                with(fragment) {
                    (t as PaymentResponseModel?)?.let {
                        if (hasBinding()) {
                            // The session token is cleared on every non-null payment response
                            // while bound, before any routing.
                            SdkState.userSessionToken = ""
                            // Only a biometric payment is routed by channel, using the same rules
                            // as kind 3. Otherwise the returned authCode is stored on
                            // authRequestModel and the passcode dialog asks the user to confirm.
                            if (biometric) {
                                when (paymentAppInAppActivity.bankDetail.channelId) {
                                    ChannelType.Napas.value -> {
                                        transactionId = it.traceNumber
                                        if (it.htmlForm.trim().isNotEmpty()) {
                                            log("dataPayment payment napas go to input otp")
                                            pendingAuthCheck = true
                                            val intent = Intent(requireActivity(), WebviewActivity::class.java)
                                            intent.putExtra("htmlForm", it.htmlForm.trim())
                                            intent.putExtra("redirectUrl", it.redirectUrl)
                                            intent.putExtra("titleHeader", getString(2131952941))
                                            intent.putExtra("bankId", if (it.bankId.isNotEmpty()) it.bankId.substring(0, 1).uppercase(
                                                Locale.ROOT).plus(it.bankId.substring(1).lowercase(
                                                Locale.ROOT)) else "")
                                            WebviewVerification.putExtras(intent, it)
                                            startActivity(intent)
                                        } else {
                                            // transactionId was just set to the traceNumber, so
                                            // this gives the same result screen as the Napas case
                                            // of kind 3.
                                            goToResultTransaction(transactionId, i_2.c0(requireContext(), 2131951989, true))
                                        }
                                    }

                                    else -> {
                                        log("dataPayment isEnableFastPay: ${FeatureFlags.isEnableFastPay}")
                                        if (FeatureFlags.isEnableFastPay) {
                                            val requestModel = requestModel
                                            log("dataPayment isNeedOtp: ${it.isNeedOtp}")
                                            if (it.isNeedOtp && paymentAppInAppActivity.bankDetail.bankId == "HDB") {
                                                if (it.byPassOTP == "01" || it.tokenType.isEmpty() || (it.tokenType != "04" && it.tokenType != "03" && it.tokenType != "58")) {
                                                    goToResultTransactionDefault(it.traceNumber)
                                                } else {
                                                    with(requestModel.method.bank!!) {
                                                        transactionId = it.transactionId
                                                        showInputOtpDialog(title = it.tokenType, errCode = it.challengeCode, isManual = it.requireChallengeCode)
                                                    }
                                                }
                                            } else if (it.isNeedOtp) {
                                                with(requestModel.method.bank!!) {
                                                    transactionId = it.transactionId
                                                    showInputOtpDialog()
                                                }
                                            } else {
                                                goToResultTransactionDefault(it.traceNumber)
                                            }
                                        } else {
                                            if (it.rrn.isNotEmpty()) {
                                                with(requestModel.method.bank!!) {
                                                    transactionId = it.transactionId
                                                    rrn = it.rrn
                                                    showInputOtpDialog()
                                                }
                                            } else {
                                                goToResultTransactionDefault(it.traceNumber)
                                            }
                                        }
                                    }
                                }
                            } else {
                                authRequestModel.authCode = it.authCode
                                showInputPassCode()
                            }
                        }
                    }
                }
            }

            5 -> {
                val success = t as Boolean
                with(fragment) {
                    if (hasBinding()) {
                        // True continues to amount validation and payment. False ends on the
                        // default result screen without a trace number.
                        if (success) {
                            validateAmountAndProceed()
                        } else {
                            goToResultTransactionDefault()
                        }
                    }
                }
            }

            else -> {
                val model = t as AuthenticationResponseModel
                with(fragment) {
                    // An empty authCode is ignored. A non-empty one is kept on authRequestModel
                    // before the OTP dialog opens, so the OTP confirmation can use it.
                    if (model.authCode.isNotEmpty() && hasBinding()) {
                        authRequestModel.authCode = model.authCode
                        showInputOtpDialog()
                    }
                }
            }
        }
    }
}
