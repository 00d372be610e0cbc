/*
 * Turns each response emitted to the confirm payment screen into updates of
 * ConfirmPaymentFragment2, with one observer instance per response type chosen by kind. Each
 * branch casts the emitted value and writes shared state on the fragment, such as balanceValue,
 * balance, transactionId, the bank fields of the active request or authRequest.authCode. It then
 * moves the flow on by launching the web view through thirdResultLauncher, starting a challenge,
 * opening the pass code dialog, or showing the result or failure screen. Where a challenge
 * follows, transactionId and rrn are written into the active request before startChallenge is
 * called, so the request already holds them at that point. The observer keeps no state of its own;
 * all of it lives on the fragment.
 */
package app.payment.confirm

import android.content.Intent
import app.payment.confirm.ConfirmPaymentFragment2.Companion.showBankErrorDefault
import android.view.View
import androidx.lifecycle.Observer
import app.cache.BaseResponse
import app.cache.FeatureFlags
import app.cache.SdkState
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewVerification
import app.enums.ChannelType
import enums.Language
import app.enums.PassCodeAction
import enums.ResultStatus
import constants.SourceType
import io.sentry.hints.i_2
import text.search.StringUtils
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.bill.OtpResponseModel
import vn.bellano.gpaysdkmodule.data.model.bill.PayBillModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity
import java.util.Locale

/**
 * Observer shared by the confirm payment screen; [kind] selects which response is handled.
 */
class PaymentObserver(val fragment: ConfirmPaymentFragment2, val kind: Int) :
    Observer<Any?> {

    /**
     * The value is cast to the type its kind expects, so a value of another type throws
     * ClassCastException. Kinds 0, 2, 3, 4 and the default cast to non-null types and also throw
     * on null, while kind 1 casts to a nullable type and does nothing on null.
     */
    override fun onChanged(value: Any?) {
        // Kinds 0 to 4 are matched exactly; every other number falls to the bill payment branch at
        // the end.
        when (kind) {
            // balance shown as the usable amount
            0 -> {
                val balance = value as BaseResponse
                balance.data.let { data ->
                    if (data != null) {
                        // balanceValue is only overwritten when the response carries data; with
                        // null data the earlier balanceValue is kept and still drives the checks
                        // below.
                        fragment.balanceValue = (data as BalanceModel).balance
                    }
                }
                // A zero or negative balance hides both the balance row and the balance option.
                if (fragment.balanceValue > 0) {
                    fragment.binding!!.layoutBalance.visibility = View.VISIBLE
                    // Clamps the usable balance to the payment amount. For example, balance 500000
                    // with amount 200000 gives 200000, while balance 150000 stays 150000. The
                    // clamped value replaces balanceValue, so later reads see the usable part, not
                    // the full wallet balance.
                    fragment.balanceValue =
                        if (fragment.balanceValue > fragment.amount) fragment.amount else fragment.balanceValue
                    // The popup text is the resource string with its "%s" token replaced by the
                    // trimmed, formatted balance.
                    fragment.binding!!.tvBalanceContent.text = StringUtils.replaceToken(
                        i_2.c0(fragment.requireContext(), R.string.payment_content_balance_popup, true), "%s",
                        (i_2.C(true, fragment.discount)).trim().toString()
                    )
                } else {
                    fragment.binding!!.layoutBalance.visibility = View.GONE
                    fragment.binding!!.layoutBalanceOption.visibility = View.GONE
                }
            }

            // authentication response of a bill, topup or QR payment
            1 -> {
                // Authentication result for whichever request is active: detailBill is checked
                // first, then topupRequest, and qrPaymentRequest is the fallback.
                val it = value as AuthenticationResponseModel?
                if (it != null) {
                    // An empty transactionId means authentication did not succeed, and the result
                    // screen is shown with a fixed error text in the SDK language.
                    if (it.transactionId.isNotEmpty()) {
                        // On the ChannelType.Napas channel there is no challenge. The returned
                        // HTML form is shown in a web view, or, when there is no form, the success
                        // screen is shown at once.
                        if (fragment.source.channelId == ChannelType.Napas.value) {
                            // trimText runs before the emptiness check, so a form made only of
                            // whitespace counts as empty and leads to the success screen.
                            if (it.htmlForm.trim().toString().isNotEmpty()) {
                                // In this kind the trace number is stored only when a form is
                                // shown. Kinds 3 and the default store it before the form check.
                                fragment.transactionId = it.traceNumber
                                val intent =
                                    Intent(fragment.requireActivity(), WebviewActivity::class.java)
                                intent.putExtra("htmlForm", it.htmlForm.trim().toString())
                                intent.putExtra("redirectUrl", it.redirectUrl)
                                intent.putExtra("titleHeader", fragment.getString(R.string.confirm_payment_content_confirm_text_pincode))
                                // bank id with the first letter upper case and the rest lower case
                                intent.putExtra(
                                    "bankId", if (it.bankId.isNotEmpty()) it.bankId.substring(0, 1)
                                        .uppercase(Locale.ROOT) + it.bankId.substring(1)
                                        .lowercase(Locale.ROOT) else ""
                                )
                                WebviewVerification.putExtras(intent, it)
                                // The web view's outcome is delivered to the fragment's
                                // thirdResultLauncher callback, not back to this observer.
                                fragment.thirdResultLauncher.launch(intent)
                            } else {
                                // The success text is built through the same resource lookup used
                                // for the balance popup, with the response's trace number.
                                fragment.showResultScreen(
                                    it.traceNumber,
                                    i_2.c0(fragment.requireContext(), R.string.status_success, true)
                                )
                            }
                        } else {
                            // With FeatureFlags.otpEnabled the response must ask for OTP to go on.
                            // Without it, a non-empty rrn is the condition instead.
                            if (FeatureFlags.otpEnabled) {
                                if (it.isNeedOtp) {
                                    // For sources where isHdBank is true, a challenge starts only
                                    // if byPassOTP is not "01" and tokenType is one of the three
                                    // listed codes. Every other combination, including an empty
                                    // tokenType, goes to handleFailure.
                                    if (fragment.source.isHdBank) {
                                        if (it.byPassOTP != "01" && it.tokenType.isNotEmpty() && (it.tokenType == "04" || it.tokenType == "03" || it.tokenType == "58")) {
                                            // The transaction id goes to a bill request when
                                            // detailBill is set, else to a topup when topupRequest
                                            // is set, else to the QR payment. The ?. calls skip
                                            // the write when that request has no bank.
                                            if (fragment.detailBill != null) {
                                                fragment.payBillRequest.method.bank?.transactionId =
                                                    it.transactionId
                                            } else {
                                                if (fragment.topupRequest != null) {
                                                    fragment.topupRequest!!.method?.bank?.transactionId =
                                                        it.transactionId
                                                } else {
                                                    fragment.qrPaymentRequest.method.bank?.transactionId =
                                                        it.transactionId
                                                }
                                            }
                                            // The challenge receives the response's
                                            // requireChallengeCode, tokenType and challengeCode.
                                            // Other sources call startChallenge with its defaults.
                                            fragment.startChallenge(
                                                isNeedOtp = it.requireChallengeCode,
                                                trustedFlow = it.tokenType,
                                                finalRrn = it.challengeCode
                                            )

                                        } else {
                                            // A rejected token combination ends the flow with the
                                            // response's trace number.
                                            fragment.handleFailure(it.traceNumber)
                                        }
                                    } else {
                                        // For sources that are not isHdBank there is no tokenType
                                        // check; once OTP is required, a challenge always starts
                                        // with default arguments.
                                        if (fragment.detailBill != null) {
                                            fragment.payBillRequest.method.bank?.transactionId =
                                                it.transactionId
                                        } else {
                                            if (fragment.topupRequest != null) {
                                                fragment.topupRequest!!.method?.bank?.transactionId =
                                                    it.transactionId
                                            } else {
                                                fragment.qrPaymentRequest.method.bank?.transactionId =
                                                    it.transactionId
                                            }
                                        }
                                        fragment.startChallenge()
                                    }
                                } else {
                                    // OTP enabled but not requested by the response counts as a
                                    // failure.
                                    fragment.handleFailure(it.traceNumber)
                                }

                            } else {
                                // With OTP off, rrn must be present. Both transactionId and rrn
                                // are copied to the active request, and on the bill and QR paths
                                // the !! throws NullPointerException when bank is null.
                                if (it.rrn.isNotEmpty()) {
                                    if (fragment.detailBill != null) {
                                        fragment.payBillRequest.method.bank!!.transactionId =
                                            it.transactionId
                                        fragment.payBillRequest.method.bank!!.rrn =
                                            it.rrn
                                    } else {
                                        if (fragment.topupRequest != null) {
                                            fragment.topupRequest!!.method?.bank?.transactionId =
                                                it.transactionId
                                            fragment.topupRequest?.method?.bank?.rrn = it.rrn
                                        } else {
                                            fragment.qrPaymentRequest.method.bank!!.transactionId =
                                                it.transactionId
                                            fragment.qrPaymentRequest.method.bank!!.rrn =
                                                it.rrn
                                        }
                                    }
                                    // transactionId and rrn are written before this call, so the
                                    // request already holds both when the challenge starts.
                                    fragment.startChallenge()
                                } else {
                                    // An empty rrn ends the flow through handleFailure without
                                    // touching any request.
                                    fragment.handleFailure(it.traceNumber)
                                }
                            }

                        }
                    } else {
                        // SdkState.language picks the text: English when it equals
                        // Language.En.value, otherwise the Vietnamese text.
                        fragment.showResultScreen(it.traceNumber,
                            if (SdkState.language == Language.En.value) "Something went wrong. Please try again later" else "Đã có lỗi xảy ra. Xin vui lòng thử lại sau"
                        )
                    }
                }
            }

            // OTP response
            2 -> {
                // The OTP response always leads to the success screen with its trace number; no
                // other field of it is read.
                val it = value as OtpResponseModel
                // isBindingReady gates the result screen. When it is false, the emission is
                // dropped with no other effect.
                if (fragment.isBindingReady()) fragment.showResultScreen(
                    it.traceNumber,
                    i_2.c0(fragment.requireContext(), R.string.status_success, true)
                )
            }

            // authentication response of a QR payment
            3 -> {
                // QR authentication. Unlike kind 1, it checks useBiometric first and always writes
                // to qrPaymentRequest.
                val it = value as AuthenticationResponseModel
                // The session token is cleared on every response of this kind, before any branch
                // runs, including the pass code path.
                SdkState.userSessionToken = ""
                // Without biometrics the flow does not go on here: authCode is stored and the pass
                // code dialog opens.
                if (fragment.useBiometric) {
                    if (fragment.source.channelId == ChannelType.Napas.value) {
                        // Stored before the form check, so the trace number is kept even when the
                        // success screen is shown directly.
                        fragment.transactionId = it.traceNumber
                        if (it.htmlForm.trim().toString().isNotEmpty()) {
                            val intent =
                                Intent(fragment.requireActivity(), WebviewActivity::class.java)
                            intent.putExtra("htmlForm", it.htmlForm.trim().toString())
                            intent.putExtra("redirectUrl", it.redirectUrl)
                            intent.putExtra("titleHeader", fragment.getString(R.string.confirm_payment_content_confirm_text_pincode))
                            // bank id with the first letter upper case and the rest lower case
                            intent.putExtra(
                                "bankId", if (it.bankId.isNotEmpty()) it.bankId.substring(0, 1)
                                    .uppercase(Locale.ROOT) + it.bankId.substring(1)
                                    .lowercase(Locale.ROOT) else ""
                            )
                            WebviewVerification.putExtras(intent, it)
                            fragment.thirdResultLauncher.launch(intent)
                        } else {
                            fragment.showResultScreen(
                                it.traceNumber, i_2.c0(
                                    fragment.requireContext(), R.string.status_success, true
                                )
                            )
                        }
                    } else {
                        // Same OTP and rrn rules as kind 1, limited to the QR request.
                        if (FeatureFlags.otpEnabled) {
                            if (it.isNeedOtp) {
                                if (fragment.source.isHdBank) {
                                    if (it.byPassOTP != "01" && it.tokenType.isNotEmpty() && (it.tokenType == "04" || it.tokenType == "03" || it.tokenType == "58")) {
                                        // The !! throws if the QR request has no bank, where kind
                                        // 1 used ?. for the same write.
                                        fragment.qrPaymentRequest.method.bank!!.transactionId =
                                            it.transactionId
                                        fragment.startChallenge(
                                            isNeedOtp = it.requireChallengeCode,
                                            trustedFlow = it.tokenType,
                                            finalRrn = it.challengeCode
                                        )

                                    } else {
                                        fragment.handleFailure(it.traceNumber)
                                    }
                                } else {
                                    fragment.qrPaymentRequest.method.bank!!.transactionId =
                                        it.transactionId
                                    fragment.startChallenge()
                                }
                            } else {
                                fragment.handleFailure(it.traceNumber)
                            }
                        } else {
                            // With OTP off, an empty rrn fails. Otherwise both fields are written
                            // before startChallenge.
                            if (it.rrn.isNotEmpty()) {
                                fragment.qrPaymentRequest.method.bank!!.transactionId =
                                    it.transactionId
                                fragment.qrPaymentRequest.method.bank!!.rrn =
                                    it.rrn
                                fragment.startChallenge()
                            } else {
                                fragment.handleFailure(it.traceNumber)
                            }
                        }
                    }
                } else {
                    // authCode must be set before showPassCodeDialog, so authRequest already holds
                    // it by the time paymentListener can react to the entered pass code.
                    fragment.authRequest.authCode = it.authCode
                    fragment.showPassCodeDialog(
                        typePasscode = PassCodeAction.InputPassCode,
                        listener = fragment.paymentListener
                    )
                }
            }

            // wallet balance for the payment source list
            4 -> {
                // Wallet balance for the payment source list. The whole branch is skipped when the
                // binding isn't ready.
                val balance = value as BaseResponse
                if (fragment.isBindingReady()) {
                    // Statuses other than SUCCESS and ERROR only reset balance to an empty
                    // BalanceModel and leave the view unchanged.
                    when (balance.statusEnum) {
                        ResultStatus.SUCCESS -> {
                            balance.data.let { data ->
                                if (data != null) {
                                    // A negative balance is ignored, leaving the previous
                                    // fragment.balance and button state. Zero is accepted.
                                    if ((data as BalanceModel).balance >= 0) {
                                        // Order matters here. balance is stored first so that
                                        // validateConfirmButton and setBalance both read the new
                                        // model.
                                        fragment.balance = data
                                        fragment.validateConfirmButton()
                                        fragment.binding!!.layoutWallet.setBalance(fragment.balance.balance.toString())
                                    }
                                }
                            }
                            // Source selection opens after any SUCCESS, even with null data or a
                            // negative balance. The fragment fills two parameters, and
                            // PassCodeEventListener wraps it as the listener.
                            CustomMethodPayment.openSourceSelection(
                                fragment.binding!!.layoutWallet, fragment, fragment,
                                show = false, event = PassCodeEventListener(fragment)
                            )

                        }
                        ResultStatus.ERROR -> {
                            // On ERROR the wallet view shows "-1" and a list holding a single
                            // active wallet source with a fixed channel id. balance is then reset
                            // to an empty BalanceModel.
                            fragment.binding!!.layoutWallet.setBalance("-1")
                            fragment.binding!!.layoutWallet.setData(ArrayList<SourceResponseModel>().apply {
                                add(SourceResponseModel().apply {
                                    id = SourceType.Wallet.value
                                    channelId = "BELLANO"
                                    active = true
                                })
                            })

                            fragment.balance = BalanceModel()
                        }

                        else -> {fragment.balance = BalanceModel()}
                    }

                }
            }

            // bill payment response
            else -> {
                // Bill payment response. It follows kind 3's biometric and Napas logic, but writes
                // to whichever request is active as kind 1 does, and everything runs only when the
                // binding is ready.
                val it = value as PayBillModel
                if (fragment.isBindingReady()) {
                    // The token is cleared only inside the binding check, so a response arriving
                    // without a ready binding leaves it set.
                    SdkState.userSessionToken = ""
                    if (fragment.useBiometric) {
                        if (fragment.source.channelId == ChannelType.Napas.value) {
                            // Stored before the form check, as in kind 3.
                            fragment.transactionId = it.traceNumber
                            if (it.htmlForm.trim().toString().isNotEmpty()) {
                                val intent =
                                    Intent(fragment.requireActivity(), WebviewActivity::class.java)
                                intent.putExtra("htmlForm", it.htmlForm.trim().toString())
                                intent.putExtra("redirectUrl", it.redirectUrl)
                                intent.putExtra("titleHeader", fragment.getString(R.string.confirm_payment_content_confirm_text_pincode))
                                // bank id with the first letter upper case and the rest lower case
                                intent.putExtra(
                                    "bankId", if (it.bankId.isNotEmpty()) it.bankId.substring(0, 1)
                                        .uppercase(Locale.ROOT) + it.bankId.substring(1)
                                        .lowercase(Locale.ROOT) else ""
                                )
                                WebviewVerification.putExtras(intent, it)
                                fragment.thirdResultLauncher.launch(intent)
                            } else {
                                fragment.showResultScreen(
                                    it.traceNumber,
                                    i_2.c0(fragment.requireContext(), R.string.status_success, true)
                                )
                            }
                        } else {
                            // Same OTP rules as kind 1. isHdBank sources need a listed tokenType
                            // and byPassOTP not equal to "01", and other sources start a default
                            // challenge.
                            if (FeatureFlags.otpEnabled) {
                                if (it.isNeedOtp) {
                                    if (fragment.source.isHdBank) {
                                        if (it.byPassOTP != "01" && it.tokenType.isNotEmpty() && (it.tokenType == "04" || it.tokenType == "03" || it.tokenType == "58")) {
                                            // Active request is chosen as before: detailBill, then
                                            // topupRequest, then qrPaymentRequest.
                                            if (fragment.detailBill != null) {
                                                fragment.payBillRequest.method.bank?.transactionId =
                                                    it.transactionId
                                            } else {
                                                if (fragment.topupRequest != null) {
                                                    fragment.topupRequest!!.method?.bank?.transactionId =
                                                        it.transactionId
                                                } else {
                                                    fragment.qrPaymentRequest.method.bank?.transactionId =
                                                        it.transactionId
                                                }
                                            }
                                            fragment.startChallenge(
                                                isNeedOtp = it.requireChallengeCode,
                                                trustedFlow = it.tokenType,
                                                finalRrn = it.challengeCode
                                            )

                                        } else {
                                            fragment.handleFailure(it.traceNumber)
                                        }
                                    } else {
                                        if (fragment.detailBill != null) {
                                            fragment.payBillRequest.method.bank?.transactionId =
                                                it.transactionId
                                        } else {
                                            if (fragment.topupRequest != null) {
                                                fragment.topupRequest!!.method?.bank?.transactionId =
                                                    it.transactionId
                                            } else {
                                                fragment.qrPaymentRequest.method.bank?.transactionId =
                                                    it.transactionId
                                            }
                                        }
                                        fragment.startChallenge()
                                    }
                                } else {
                                    fragment.handleFailure(it.traceNumber)
                                }

                            } else {
                                // With OTP off, a non-empty rrn is required. Here only the bill
                                // path's rrn write uses !!, and the other writes are skipped when
                                // bank is null.
                                if (it.rrn.isNotEmpty()) {
                                    if (fragment.detailBill != null) {
                                        fragment.payBillRequest.method.bank?.transactionId =
                                            it.transactionId
                                        fragment.payBillRequest.method.bank!!.rrn =
                                            it.rrn
                                    } else {
                                        if (fragment.topupRequest != null) {
                                            fragment.topupRequest!!.method?.bank?.transactionId =
                                                it.transactionId
                                            fragment.topupRequest?.method?.bank?.rrn = it.rrn
                                        } else {
                                            fragment.qrPaymentRequest.method.bank?.transactionId =
                                                it.transactionId
                                            fragment.qrPaymentRequest.method.bank?.rrn =
                                                it.rrn
                                        }
                                    }
                                    // Runs after the write, whichever request received it.
                                    fragment.startChallenge()
                                } else {
                                    fragment.handleFailure(it.traceNumber)
                                }
                            }

                        }
                    } else {
                        // Without biometrics, authCode goes into authRequest before the pass code
                        // dialog opens, as in kind 3.
                        fragment.authRequest.authCode = it.authCode
                        fragment.showPassCodeDialog(
                            typePasscode = PassCodeAction.InputPassCode,
                            listener = fragment.paymentListener
                        )
                    }
                }
            }
        }
    }
}
