/*
 * Routes emitted values to PaymentFragment2, with eid choosing the kind of value this observer
 * expects and the branch that reacts to it. Each branch casts the untyped value to a fixed model
 * and then works inside owner.apply, reading and writing the fragment's shared state, such as
 * countdownSeconds, sourceResponse, paymentRequest, merchantFee and isCardValid. Payment and
 * authentication responses lead to a web form, an OTP challenge or the result screen. Merchant,
 * voucher, balance, points and fee responses refresh the screen and the pay button. The merchant
 * branch sets countdownSeconds and starts its timer, and the payment branches drop any response
 * that arrives after that countdown has reached zero.
 */
package app.payment

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.dialog.PassCodeListener
import app.bank.link.TicketCountDownTimer
import app.cache.BaseResponse
import app.cache.FeatureFlags
import app.cache.SdkState
import app.enums.ChannelType
import enums.Language
import app.enums.PassCodeAction
import app.enums.PaymentKind
import enums.ResultStatus
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewVerification
import io.sentry.I0_2
import io.sentry.hints.AppUtils
import java.util.Date
import java.util.Locale
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.payment.CalculateFeeResponseModel
import vn.bellano.gpaysdkmodule.data.model.payment.MerchantValidateResponseModel
import vn.bellano.gpaysdkmodule.data.model.payment.PaymentResponseModel
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity
import vn.bellano.gpaysdkmodule.data.model.payment.VoucherModel

/**
 * eid must match the type the observed source emits, because every branch casts without checking
 * and a mismatch throws ClassCastException. Branches that cast to a non-null type also throw when
 * the value is null.
 */
class PaymentObserver2(val owner: PaymentFragment2, val eid: Int) :
    Observer<Any?> {

    /**
     * apply is inline, so a plain return inside owner.apply leaves onChanged itself. return@apply
     * in the merchant branch ends only the lambda.
     */
    override fun onChanged(value: Any?) {
        when(eid){
            0->{
                // A null payment response does nothing beyond clearing the session token.
                val data = value as PaymentResponseModel?
                owner.apply {
                    // Updates that arrive after the fragment's view is gone are skipped, because
                    // the later steps use binding and requireActivity.
                    if (!isViewCreated()) return
                    // The token is cleared before the countdown check, so it is spent even when
                    // the response is then dropped as late.
                    SdkState.userSessionToken = ""
                    // Once the payment countdown is zero or less, the response is ignored, so a
                    // late answer cannot start a challenge or open the result screen.
                    if (countdownSeconds <= 0) return
                    data?.let {
                        // With useBiometric the response is routed to its next step at once.
                        // Without it, the authCode is stored on authRequest and the passcode entry
                        // dialog opens.
                        if (useBiometric){
                            // Napas payments finish in a web form. A non-empty form opens
                            // WebviewActivity through walletLauncher, and a blank one shows the
                            // pending message with the trace number.
                            if (sourceResponse.channelId == ChannelType.Napas.value){
                                // paymentNote keeps the trace number for later steps of this
                                // screen, and the pending message below also passes it.
                                paymentNote = it.traceNumber
                                if (it.htmlForm.trim().isNotEmpty()) {
                                    val intent = Intent(requireActivity(), WebviewActivity::class.java)
                                    intent.putExtra("htmlForm", it.htmlForm.trim())
                                    intent.putExtra("redirectUrl", it.redirectUrl)
                                    intent.putExtra("titleHeader", getString(R.string.lbl_napas_pay_title))
                                    // An empty bankId is sent as an empty string, since
                                    // substring(0, 1) would throw on it. For example, "ABC" is
                                    // sent as "Abc".
                                    val bankId = it.bankId
                                    // First letter upper case, the rest lower case
                                    intent.putExtra("bankId", if (bankId.isNotEmpty())
                                        bankId.substring(0, 1).uppercase(Locale.ROOT) + bankId.substring(1).lowercase(Locale.ROOT)
                                    else "")
                                    // The whole response is attached to the intent too, next to
                                    // the separate extras.
                                    WebviewVerification.putExtras(intent,it)
                                    walletLauncher.launch(intent)
                                }
                                else showResultScreen(paymentNote,AppUtils.getStringRes(requireContext(),R.string.lbl_transaction_pending,true))
                            }else {
                                // With the OTP flag on, isNeedOtp decides whether a challenge is
                                // needed. With the flag off, a non-empty rrn decides it.
                                if (FeatureFlags.isOtpFlowEnabled) {
                                    if (it.isNeedOtp) {
                                        // For HD bank sources, a challenge starts only when
                                        // byPassOTP is not "01" and tokenType is exactly "04",
                                        // "03" or "58". Any other combination goes straight to the
                                        // result screen, while other banks always start a plain
                                        // challenge.
                                        if (sourceResponse.isHdBank) {
                                            if (it.byPassOTP != "01" && it.tokenType.isNotEmpty() && (it.tokenType == "04" || it.tokenType == "03"||it.tokenType == "58")) {
                                                // The transaction id is stored on the bank method
                                                // before the challenge starts. The !! throws if the
                                                // selected method has no bank.
                                                paymentRequest.method.bank!!.transactionId = it.transactionId
                                                startChallenge(
                                                    requiredValidation = it.requireChallengeCode,
                                                    tokenType = it.tokenType,
                                                    challengeCode = it.challengeCode
                                                )
                                            } else {
                                                navigateToResult(it.traceNumber)
                                            }
                                        } else {
                                            paymentRequest.method.bank!!.transactionId = it.transactionId
                                            startChallenge()
                                        }
                                    }
                                    else navigateToResult(it.traceNumber)
                                } else {
                                    // With the OTP flag off, both transactionId and rrn are stored
                                    // before the challenge, and the challenge receives the
                                    // response's challenge details.
                                    if (it.rrn.isNotEmpty()) {
                                        paymentRequest.method.bank!!.transactionId = it.transactionId

                                        paymentRequest.method.bank!!.rrn = it.rrn
                                        startChallenge(
                                            requiredValidation = it.requireChallengeCode,
                                            tokenType = it.tokenType,
                                            challengeCode = it.challengeCode
                                        )
                                    }
                                    else navigateToResult(it.traceNumber)
                                }
                            }
                        }
                        else {
                            // The authCode is kept on authRequest before the passcode dialog
                            // opens.
                            authRequest.authCode = it.authCode
                            showPassCodeDialog(
                                "",
                                PassCodeAction.InputPassCode,
                                I0_2(16, PassCodeAction.InputPassCode, this)
                            )
                        }
                    }
                }
            }
            1 -> {
                // A non-empty transactionId counts as success and navigates with the trace number.
                // An empty one shows a generic error, in English only when the language is En and
                // in the non-English text otherwise.
                val data = value as AuthenticationResponseModel
                owner.apply {
                    if (!isViewCreated()) return
                    if (countdownSeconds <= 0) return
                    data.let {
                        if (it.transactionId.isNotEmpty()) {
                            navigateToResult(it.traceNumber)
                        } else {
                            showResultScreen(
                                "", if (SdkState.language == Language.En.value)
                                "Something went wrong. Please try again later"
                            else "\u0110\u00e3 c\u00f3 l\u1ed7i x\u1ea3y ra. Xin vui l\u00f2ng th\u1eed l\u1ea1i sau") }
                    }
                }
            }
            2->{
                // true sets up biometric authentication. false goes straight to the result screen
                // without a trace number.
                val isBio = value as Boolean
                owner.apply {
                    if (isBio)
                        setupBiometric()
                    else
                        navigateToResult()
                }
            }
            3 -> {
                // This branch routes the same way as the payment branch, but only after a
                // non-empty transactionId. An empty one shows the error dialog with an empty
                // message.
                val data = value as AuthenticationResponseModel?
                owner.apply {
                    if (!isViewCreated()) return
                    if (countdownSeconds <= 0) return
                    data?.let {
                        if (it.transactionId.isNotEmpty()) {
                            if (sourceResponse.channelId == ChannelType.Napas.value){
                                paymentNote = it.traceNumber
                                if (it.htmlForm.trim().isNotEmpty()) {
                                    val intent = Intent(requireActivity(), WebviewActivity::class.java)
                                    intent.putExtra("htmlForm", it.htmlForm.trim())
                                    intent.putExtra("redirectUrl", it.redirectUrl)
                                    intent.putExtra("titleHeader", getString(R.string.lbl_napas_pay_title))
                                    val bankId = it.bankId
                                    // First letter upper case, the rest lower case
                                    intent.putExtra("bankId", if (bankId.isNotEmpty())
                                        bankId.substring(0, 1).uppercase(Locale.ROOT) + bankId.substring(1).lowercase(Locale.ROOT)
                                    else "")
                                    WebviewVerification.putExtras(intent,it)
                                    walletLauncher.launch(intent)
                                }
                                else showResultScreen(it.traceNumber,AppUtils.getStringRes(requireContext(),R.string.lbl_transaction_pending,true))
                            }
                            else{
                                if (FeatureFlags.isOtpFlowEnabled) {
                                    if (it.isNeedOtp) {
                                        if (sourceResponse.isHdBank) {
                                            if (it.byPassOTP != "01" && it.tokenType.isNotEmpty() && (it.tokenType == "04" || it.tokenType == "03" || it.tokenType == "58")) {
                                                paymentRequest.method.bank!!.transactionId = it.transactionId
                                                startChallenge(
                                                    requiredValidation = it.requireChallengeCode,
                                                    tokenType = it.tokenType,
                                                    challengeCode = it.challengeCode
                                                )
                                            } else {
                                                navigateToResult(it.traceNumber)
                                            }
                                        } else {
                                            paymentRequest.method.bank!!.transactionId = it.transactionId
                                            startChallenge()
                                        }
                                    }
                                    else navigateToResult(it.traceNumber)
                                } else {
                                    if (it.rrn.isNotEmpty()) {
                                        paymentRequest.method.bank!!.transactionId = it.transactionId

                                        paymentRequest.method.bank!!.rrn = it.rrn
                                        // Unlike the payment branch, the rrn path here starts a
                                        // challenge with no challenge details.
                                        startChallenge()
                                    }
                                    else navigateToResult(it.traceNumber)
                                }
                            }
                        } else {
                            showErrorDialog("")
                        }
                    }
                }
            }
            4 -> {
                // The merchant name is written to feeText before the id is checked, so it shows
                // even when validation fails.
                val resp = value as MerchantValidateResponseModel
                owner.apply {
                    binding!!.feeText.setText(resp.merchantName)
                    // An empty merchantId means validation failed, and the pending message is
                    // shown instead.
                    if (resp.merchantId.isNotEmpty()) {
                        merchantName = resp.merchantName
                        merchantId = resp.merchantId
                        binding!!.methodPayment.setMerchantId(merchantId)
                        // This reads as (!isKycComplete) == true, so a user without completed KYC
                        // gets the KYC message, and no countdown or timer starts.
                        if (!SdkState.userProfile.isKycComplete == true) {
                            showResultScreen(
                                "",
                                AppUtils.getStringRes(requireContext(), R.string.lbl_message_kyc, true)
                            )
                            return@apply
                        }
                        // expireTime is treated as seconds: an expireTime of 90 gives a timer of
                        // 90 * 1000 = 90000 ms. The old timer is cancelled first so only one
                        // countdown runs.
                        countdownSeconds = resp.expireTime
                        updatePayButton()
                        countDownTimer?.cancel()
                        countDownTimer = null
                        countDownTimer = TicketCountDownTimer(this, (countdownSeconds * 1000).toLong(), 3)
                        countDownTimer?.start()
                        // showBalance is a one-shot flag that is cleared before the user info
                        // query, so a later merchant response does not query again. When the flag
                        // is off, a user with a linked bank gets the source picker instead.
                        if (SdkState.showBalance){
                            SdkState.showBalance = false
                            // The query runs only when AppUtils.isReady allows it for
                            // userInfoState.
                            if (AppUtils.isReady(paymentViewModel.activity, 6)) {
                                paymentViewModel.repository.fetch(
                                    paymentViewModel.pendingLiveData,
                                    paymentViewModel.baseEvent
                                )
                            }
                        }else if (hasLinkBank) CustomMethodPayment.openSourceSelection(binding!!.methodPayment, this,
                            this)
                    } else {
                        showResultScreen(
                            "",
                            AppUtils.getStringRes(requireContext(), R.string.lbl_transaction_pending, true)
                        )
                    }
                }
            }
            5->{
                val data = value as AuthenticationResponseModel
                owner.apply {
                    if (!isViewCreated()) return
                    data.let {
                        if (it.authCode.isNotEmpty()) {
                            SdkState.lastUpdated = Date()
                            authRequest.authCode = it.authCode
                            startChallenge(180L)
                    } }
                }
            }
            6->{
                // A null list hides the vouchers, and it hides the top line only when the
                // lnSubBalance row is also gone.
                val data = value as ArrayList<VoucherModel>?
                owner.apply {
                    if (!isViewCreated()) return
                    if (data!=null) {
                        // The adapter's list is replaced wholesale, so the whole list is redrawn.
                        adapter.vouchers = data
                        adapter.notifyDataSetChanged()
                        binding!!.recyclerView.visibility = View.VISIBLE
                        binding!!.lineTop.root.visibility = View.VISIBLE
                    } else {
                        binding!!.recyclerView.visibility = View.GONE
                        if (binding!!.lineBottom.root.visibility == View.GONE) {
                            binding!!.lineTop.root.visibility = View.GONE
                        }
                    }
                }
            }
            7 ->{
                // LOADING emissions are ignored. Every finished emission, with or without data,
                // resets isCardValid and merchantFee and then refreshes the pay button, so a fee
                // response must come again before the card counts as valid.
                val data = value as BaseResponse
                owner.apply {
                    if (!isViewCreated()) return
                    if (data.statusEnum != ResultStatus.LOADING) {
                        if (data.data != null) {
                            isBalanceError = false
                            // After the balance is shown, the service query runs for the remaining
                            // amount, and its answer arrives through CallbackAdapter.
                            updateBalance(data.data as BalanceModel)
                            paymentViewModel.queryService(
                                PaymentKind.PAYMENT.value,
                                remainingAmount.toString(),
                                CallbackAdapter(this, 1)
                            )
                        } else {
                            isBalanceError = true
                            // With no balance data, the wallet shows "-1" as the balance.
                            // isBalanceError then makes the pay click show the balance error instead
                            // of setting up biometrics.
                            binding!!.methodPayment.setBalance("-1")
                        }
                        isCardValid = false
                        merchantFee = 0
                        updatePayButton()
                    }
                }
            }

            8->{
                // Only a successful passcode change is reported, and its success text goes through
                // showErrorDialog.
                val success = value as Boolean
                owner.apply {
                    if (success) {
                        val message = getString(R.string.change_passcode_success)
                        showErrorDialog(message)
                    }
                }
            }
            9->{ //points
                // A balance in the response is applied as points. With no data, pointsUsed is
                // reset and zero points are applied.
                val data = value as BaseResponse
                owner.apply {
                    if (!isViewCreated()) return
                    (data.data as BalanceModel?)?.let {
                        applyPoints(it.balance)
                        val value =  it.balance ?: 0
                    } ?: run {
                        pointsUsed = 0
                        applyPoints(0)
                    }
                }
            }

            else->{
                // Any other eid is treated as a fee response. totalFee becomes merchantFee and the
                // card counts as valid. Then the fee text, the remaining amount and the pay button
                // are refreshed in that order, so the button is updated after the remainder is
                // recalculated.
                val data = value as CalculateFeeResponseModel
                owner.apply {
                    if (!isViewCreated()) return
                    merchantFee = data.totalFee
                    if (hasLinkBank) {
                        CustomMethodPayment.openSourceSelection(binding!!.methodPayment, this,
                            this)
                    }

                    isCardValid = true
                    updateFeeText()
                    recalculateRemaining()
                    updatePayButton()
                }
            }
        }
    }
}
