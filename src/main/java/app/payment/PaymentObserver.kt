/*
 * Handles every LiveData emission of PaymentFragment in one observer, where kind picks the handler
 * for vouchers, merchant validation, balances, fees, passcode changes and authentication or
 * payment responses. Handlers read and write shared fragment state such as timerSeconds,
 * merchantFee, isCardValid, authRequest and paymentRequest, then refresh views through
 * updatePayButton and similar calls. Merchant validation starts the countdown and may fetch a
 * balance. A balance result asks for a fee, and a fee result marks the card valid. Payment and
 * authentication results end on a result screen, open a web form, or re-enter
 * startPaymentWithDefaults for OTP, face or passcode steps.
 */
package app.payment

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import vn.bellano.gpaysdkmodule.data.model.payment.VoucherModel
import app.bank.link.TicketCountDownTimer
import app.biometric.PassCodeFragment
import app.cache.BaseResponse
import app.cache.FeatureFlags
import app.cache.SdkState
import app.enums.ChannelType
import enums.Language
import app.enums.PassCodeAction
import app.enums.PaymentKind
import enums.ResultStatus
import app.flow.MultiCallback
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewVerification
import io.sentry.I0_2
import io.sentry.hints.i_2
import java.util.Date
import java.util.Locale
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.payment.CalculateFeeResponseModel
import vn.bellano.gpaysdkmodule.data.model.payment.MerchantValidateResponseModel
import vn.bellano.gpaysdkmodule.data.model.payment.PaymentResponseModel
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity

// One observer type for all of the payment screen's LiveData; kind selects the handler.
class PaymentObserver(val owner: PaymentFragment, val kind: Int) : Observer<Any?> {
    /**
     * Each kind casts the value to the type it expects, so an observer must be attached to the
     * matching LiveData. Kinds 8, 5, 1, 4, 2, 6, 3 and 0 cast to non-null types, so a null
     * emission throws for them; only kinds 9, 7 and the default branch accept null.
     */
    override fun onChanged(it: Any?) {
        when (kind) {
            9 -> {
                val data = it as ArrayList<*>?
                if (!owner.isBindingReady()) return

                // A null voucher list is the signal to hide the list rather than show an empty
                // one.
                if (data != null) {
                    owner.adapter.vouchers = data as ArrayList<VoucherModel>
                    owner.adapter.notifyDataSetChanged()
                    // Showing vouchers also shows the top divider line.
                    owner.binding!!.recyclerView.visibility = View.VISIBLE
                    owner.binding!!.lineTop.root.visibility = View.VISIBLE

                } else {
                    owner.binding!!.recyclerView.visibility = View.GONE

                    // The divider stays visible while lnSubBalance is shown, so it is hidden only
                    // when both the voucher list and the sub-balance row are gone.
                    if (owner.binding!!.lineBottom.root.visibility == View.GONE) {
                        owner.binding!!.lineTop.root.visibility = View.GONE

                    }
                }
            }
            8 -> {
                // This branch does not check isBindingReady before using binding!!. The merchant
                // name is written to feeText before the merchantId check, so it appears even when
                // validation then fails.
                val data = it as MerchantValidateResponseModel
                owner.binding!!.feeText.text = data.merchantName
                // An empty merchantId counts as a failed validation and goes to the result screen
                // with the generic error text.
                if (data.merchantId.isNotEmpty()) {
                    owner.merchantName = data.merchantName
                    owner.merchantId = data.merchantId
                    owner.binding!!.layoutWallet.setMerchantId(owner.merchantId)
                    // Only KYC-complete users get the countdown and the rest of the flow. Other
                    // users go to the result screen with the KYC error.
                    if (SdkState.userProfile.isKycComplete) {
                        // expireTime is kept as seconds and converted to milliseconds for the
                        // timer, so an expireTime of 120 gives a 120000 ms countdown.
                        owner.timerSeconds = data.expireTime
                        val seconds = owner.timerSeconds
                        owner.updatePayButton()
                        // Any earlier timer is cancelled and dropped before the new one starts, so
                        // a repeated validation does not leave two timers ticking.
                        owner.countDownTimer?.let { countDownTimer ->
                            countDownTimer.cancel()
                            owner.countDownTimer = null
                        }

                        owner.countDownTimer = TicketCountDownTimer(owner, seconds * 1000L, 2).also { t ->
                            t.start()
                        }
                        // showBalance is a one-shot flag that is cleared before the fetch, so only
                        // the first validation after it is set asks for a balance. The fetch also
                        // runs only when the i_2.w0 check passes.
                        if (SdkState.showBalance) {
                            SdkState.showBalance = false
                            val viewModel = owner.paymentViewModel
                            if (i_2.w0(viewModel.activity, 6)) {
                                val liveData = viewModel.pendingLiveData
                                val request = viewModel.baseEvent
                                viewModel.repository.fetch(liveData, request)
                            }
                        } else if (owner.hasLinkBank) {
                            CustomMethodPayment.openSourceSelection(owner.binding!!.methodPayment, owner, owner)
                        }
                    } else {
                        owner.navigateToResult(
                            "",
                            i_2.c0(owner.requireContext(), R.string.kyc_validate_error, true)
                        )
                    }
                } else {
                    owner.navigateToResult(
                        "",
                        i_2.c0(owner.requireContext(), R.string.error_occurred, true)
                    )
                }
            }
            5 -> {
                val response = it as BaseResponse
                if (!owner.isBindingReady()) return
                if (response.data != null) {
                    // The balance of the returned BalanceModel becomes the voucher text.
                    owner.updateVoucherText((response.data as BalanceModel).balance)
                    (response.data as BalanceModel).balance
                } else {
                    // With no data, both voucherAmount and the shown text fall back to 0.
                    owner.voucherAmount = 0
                    owner.updateVoucherText(0)
                }
            }
            1 -> {
                val data = it as AuthenticationResponseModel
                // Only a non-empty authCode continues. It is stored in authRequest, and the
                // payment restarts with 180L as its argument. lastUpdated records when this
                // happened.
                if (owner.isBindingReady() && data.authCode.isNotEmpty()) {

                    SdkState.lastUpdated = Date()
                    owner.authRequest.authCode = data.authCode
                    owner.startPaymentWithDefaults(180L)
                }
            }
            4 -> {
                val success = it as Boolean
                // The success message goes through showErrorDialog, and a false emission is
                // ignored.
                if (success) {
                    val message = owner.getString(R.string.change_passcode_success)
                    owner.showErrorDialog(message)
                }
            }
            2 -> {
                val response = it as BaseResponse
                if (!owner.isBindingReady()) return
                // LOADING responses are skipped, so balance, fee and pay-button state change only
                // on a final result.
                if (response.statusEnum != ResultStatus.LOADING) {
                    if (response.data != null) {
                        // A loaded balance clears the error flag and requests a fee for
                        // remainingBalance, with ErrorCallback receiving the answer.
                        owner.isBalanceError = false
                        owner.setBalance(response.data as BalanceModel)
                        owner.paymentViewModel.queryService(
                            PaymentKind.PAYMENT.value,
                            owner.remainingBalance.toString(),
                            ErrorCallback(owner, 1)
                        )
                    } else {
                        owner.isBalanceError = true
                        // When the response has no data, "-1" is passed to methodPayment in place
                        // of a balance.
                        owner.binding!!.layoutWallet.setBalance("-1")
                    }
                    // After either outcome, isCardValid and merchantFee are reset; the fee handler
                    // in kind 6 sets them again.
                    owner.isCardValid = false
                    owner.merchantFee = 0
                    owner.updatePayButton()
                }
            }
            6 -> {
                val data = it as CalculateFeeResponseModel
                if (!owner.isBindingReady()) return
                // merchantFee and isCardValid are set before the three refresh calls, so those
                // refreshes read the new fee and validity.
                owner.merchantFee = data.totalFee
                if (owner.hasLinkBank) {
                    CustomMethodPayment.openSourceSelection(owner.binding!!.methodPayment, owner, owner)
                }
                owner.isCardValid = true
                owner.updateFeeText()
                owner.updateRemainingBalance()
                owner.updatePayButton()
            }
            3 -> {
                val success = it as Boolean
                if (success) {
                    // A true result submits the payment only while timerSeconds is above zero. A
                    // false result goes straight to showResult.
                    if (owner.timerSeconds > 0) {
                        owner.submitPayment()
                    }
                } else {
                    owner.showResult()
                }
            }
            0 -> {
                val data = it as AuthenticationResponseModel
                if (owner.isBindingReady()) {
                    // Nothing happens once the countdown has run out. A present transactionId
                    // shows the result for traceNumber. Otherwise a fixed message, in English or
                    // Vietnamese depending on SdkState.language, goes to the result screen.
                    if (owner.timerSeconds > 0) {
                        if (data.transactionId.isNotEmpty()) {
                            owner.showResult(data.traceNumber)
                        } else {
                            owner.navigateToResult(
                                "",
                                if (SdkState.language == Language.En.value) "Something went wrong. Please try again later" else "Đã có lỗi xảy ra. Xin vui lòng thử lại sau"
                            )
                        }
                    }
                }
            }
            7 -> {
                val data = it as PaymentResponseModel?
                if (!owner.isBindingReady()) return
                // The session token is cleared on every response that passes the binding check,
                // before any branch runs. Only the face-auth branch below sets a new one.
                SdkState.userSessionToken = ""
                // An expired countdown or null data skips every branch, but the loading view is
                // still hidden at the end.
                if (owner.timerSeconds > 0 && data != null) {
                    // isReady chooses between finishing the payment through the source's channel
                    // and asking for authentication according to authMode.
                    if (owner.isReady) {
                        // Napas sources keep the trace number in pendingNote and continue in
                        // WebviewActivity with the returned HTML form. An empty form ends on the
                        // error result with that note.
                        if (owner.sourceModel.channelId == ChannelType.Napas.value) {
                            owner.pendingNote = data.traceNumber
                            if (data.htmlForm.trim().isNotEmpty()) {
                                val intent = Intent(
                                    owner.requireActivity(),
                                    WebviewActivity::class.java
                                )
                                intent.putExtra("htmlForm", data.htmlForm.trim())
                                intent.putExtra("redirectUrl", data.redirectUrl)
                                intent.putExtra(
                                    "titleHeader",
                                    owner.getString(R.string.payment_pay)
                                )
                                // bankId becomes one upper-case letter followed by lower case, so
                                // "ABC" becomes "Abc". An empty bankId stays empty.
                                var bankId = ""
                                if (data.bankId.isNotEmpty()) {
                                    bankId =
                                        data.bankId.substring(0, 1)
                                            .uppercase(Locale.ROOT) + data.bankId.substring(
                                            1
                                        )
                                            .lowercase(Locale.ROOT)
                                }

                                intent.putExtra("bankId", bankId)
                                WebviewVerification.putExtras(intent, data)
                                owner.biometricLauncher.launch(intent)

                            } else {
                                val message =
                                    i_2.c0(owner.requireContext(), R.string.error_occurred, true)

                                owner.navigateToResult(owner.pendingNote, message)
                            }

                        } else if (FeatureFlags.otpEnabled) {
                            // With OTP enabled, a response that needs no OTP ends on the result
                            // screen. A response that needs one continues according to the source
                            // type.
                            if (data.isNeedOtp) {
                                if (owner.sourceModel.isHdBank) {

                                    // For HdBank sources, a byPassOTP of "01", an empty tokenType,
                                    // or a tokenType other than "04", "03" and "58" ends here with
                                    // the result for traceNumber.
                                    if ((owner.sourceModel.isHdBank && data.byPassOTP == "01") || data.tokenType.isEmpty() || (data.tokenType != "04" && data.tokenType != "03" && data.tokenType != "58")) {
                                        owner.showResult(data.traceNumber)

                                    } else {
                                        // paymentRequest.method.bank must be set on this path or
                                        // the !! throws. The transactionId is written there before
                                        // the payment restarts with the response's challenge
                                        // fields.
                                        owner.paymentRequest.method.bank!!.transactionId =
                                            data.transactionId

                                        owner.startPaymentWithDefaults(
                                            needOtp = data.requireChallengeCode,
                                            needType = data.tokenType,
                                            needChallenge = data.challengeCode
                                        )
                                    }
                                } else {
                                    // Sources other than HdBank store the transactionId and
                                    // restart with default arguments.
                                    owner.paymentRequest.method.bank!!.transactionId =
                                        data.transactionId
                                    owner.startPaymentWithDefaults()
                                }
                            } else {
                                owner.showResult(data.traceNumber)
                            }
                        } else if (data.rrn.isNotEmpty()) {
                            // With OTP disabled, a non-empty rrn is copied together with
                            // transactionId into the bank request before restarting. Without an
                            // rrn, the result screen is shown.
                            owner.paymentRequest.method.bank!!.transactionId =
                                data.transactionId
                            owner.paymentRequest.method.bank!!.rrn = data.rrn
                            owner.startPaymentWithDefaults()
                        } else {
                            owner.showResult(data.traceNumber)
                        }

                    } else if (data.authMode == "FACE_AUTH") {
                        // authCode is stored and a fresh session token is taken from i_2.Z()
                        // before face authentication starts. The user's ids and the client data
                        // are passed in, and OtpCallback receives the outcome.
                        owner.authRequest.authCode = data.authCode
                        SdkState.userSessionToken = i_2.Z()
                        MultiCallback(28).startFaceAuth(
                            owner.requireActivity(),
                            SdkState.userProfile.profileModel.userId,
                            SdkState.userProfile.profileModel.walletId,
                            SdkState.clientName,
                            SdkState.userSessionToken,
                            SdkState.cachedUserAgent,
                            i_2.m0(),
                            OtpCallback(owner, 1)
                        )
                    } else if (data.authMode == "PASSCODE") {
                        // PASSCODE mode stores authCode and opens the passcode dialog for the
                        // InputPassCode action, passing I0_2 built from that action and the
                        // fragment.
                        owner.log("auth with passcode")
                        owner.authRequest.authCode = data.authCode

                        val action = PassCodeAction.InputPassCode
                        owner.showPassCodeDialog("", action, I0_2(16, action, owner))
                    } else {
                        // Any other authMode uses a new PassCodeFragment and the activity's
                        // supportFragmentManager, with R.id.fragmentContainer as the target id.
                        // PaymentResultListener with kind 3 is given to the manager first.
                        if (owner.isBindingReady()) {
                            val passCodeFragment = PassCodeFragment()
                            owner.requireActivity().supportFragmentManager
                                .setFragmentResultListener("BIOMETRIC_RESULT_KEY", owner, ResultCallback(owner, 3))

                            val supportFragmentManager = owner.requireActivity().supportFragmentManager
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.add(
                                R.id.fragmentContainer,
                                passCodeFragment,
                                null
                            )
                            transaction.addToBackStack(PassCodeFragment::class.simpleName)
                            transaction.commit()
                        }
                    }
                }
                // This line is reached on every kind 7 path that passes the binding check,
                // including expired or null responses, so the loading view is hidden after each
                // such response.
                owner.binding!!.pageLoadingInclude.root.visibility = View.GONE
            }

            else -> {
                // Every other kind handles an authentication response with the same source logic
                // as kind 7, but only when transactionId is present. This branch never clears the
                // session token or hides the loading view. An empty transactionId opens an error
                // dialog with an empty message.
                val data = it as AuthenticationResponseModel?
                if (owner.isBindingReady()) {
                    if (owner.timerSeconds > 0 && data != null) {
                        if (data.transactionId.isNotEmpty()) {
                            if (owner.sourceModel.channelId == ChannelType.Napas.value) {
                                owner.pendingNote = data.traceNumber
                                if (data.htmlForm.trim().isNotEmpty()) {
                                    val intent = Intent(
                                        owner.requireActivity(),
                                        WebviewActivity::class.java
                                    )
                                    intent.putExtra("htmlForm", data.htmlForm.trim())
                                    intent.putExtra("redirectUrl", data.redirectUrl)
                                    intent.putExtra(
                                        "titleHeader",
                                        owner.getString(R.string.payment_pay)
                                    )
                                    var bankId = ""
                                    if (data.bankId.isNotEmpty()) {
                                        bankId =
                                            data.bankId.substring(0, 1)
                                                .uppercase(Locale.ROOT) + data.bankId.substring(
                                                1
                                            )
                                                .lowercase(Locale.ROOT)
                                    }
                                    intent.putExtra("bankId", bankId)
                                    WebviewVerification.putExtras(intent, data)
                                    owner.biometricLauncher.launch(intent)

                                } else {
                                    val message =
                                        i_2.c0(owner.requireContext(), R.string.error_occurred, true)
                                    // data.traceNumber is the same value just stored in
                                    // pendingNote.
                                    owner.navigateToResult(data.traceNumber, message)
                                }
                            } else if (FeatureFlags.otpEnabled) {
                                if (data.isNeedOtp) {
                                    if (owner.sourceModel.isHdBank) {
                                        // This test is the negation of the kind 7 check, so here
                                        // OTP-capable token types restart with the challenge
                                        // fields and every other case shows the result.
                                        if (data.byPassOTP != "01" && data.tokenType.isNotEmpty() && (data.tokenType == "04" || data.tokenType == "03" || data.tokenType == "58")) {
                                            owner.paymentRequest.method.bank!!.transactionId =
                                                data.transactionId

                                            owner.startPaymentWithDefaults(
                                                needOtp = data.requireChallengeCode,
                                                needType = data.tokenType,
                                                needChallenge = data.challengeCode
                                            )
                                        } else {

                                            owner.showResult(data.traceNumber)
                                        }
                                    } else {
                                        // Outside HdBank, the transactionId is stored and the
                                        // payment restarts with defaults.
                                        owner.paymentRequest.method.bank!!.transactionId =
                                            data.transactionId
                                        owner.startPaymentWithDefaults()
                                    }
                                } else {
                                    owner.showResult(data.traceNumber)
                                }
                            } else if (data.rrn.isNotEmpty()) {
                                // With OTP disabled, a non-empty rrn is copied together with
                                // transactionId before restarting, and no rrn ends on the result
                                // screen.
                                owner.paymentRequest.method.bank!!.transactionId =
                                    data.transactionId
                                owner.paymentRequest.method.bank!!.rrn = data.rrn
                                owner.startPaymentWithDefaults()
                            } else {
                                owner.showResult(data.traceNumber)
                            }
                        } else {
                            owner.showErrorDialog("")
                        }
                    }
                }
            }
        }
    }
}
