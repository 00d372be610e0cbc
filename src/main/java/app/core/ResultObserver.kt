/*
 * Routes each view-model result of the confirm-transaction screen to the host fragment's next
 * step, and kind picks how the value is cast and handled. Each branch checks host.isViewAlive()
 * first, so results that arrive after the view is gone are dropped. An authentication response
 * ends in one of four ways: web verification through verifyResultLauncher, confirmPayment, the
 * message dialog after the transaction id is stored in walletRequestModel, or the result view.
 * Kind 2 stamps SdkState.lastUpdated for the countdown that PaymentCallback reads, and kind 3
 * reads the hasPendingAuth flag that PaymentResultListener sets.
 */
package app.core

import android.content.Intent
import androidx.lifecycle.Observer
import app.biometric.PassCodeFragment
import app.cache.SdkState
import app.flow.MultiCallback
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewVerification
import app.enums.ChannelType
import app.enums.PassCodeAction
import enums.TransactionStatus
import enums.TransactionType
import io.sentry.hints.i_2
import java.util.Date
import java.util.Locale
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ResponseWalletModel
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity

// Handles the confirm screen's view-model results; kind selects which result is observed.
class ResultObserver(private val host: ConfirmTransactionFragment, private val kind: Int) : Observer<Any?> {

    /**
     * The cast is not checked against kind, so each observer must watch data of the matching type.
     * Kinds 1 and 3 cast to a nullable type and accept null; kind 0, kind 2 and the fallback throw
     * on null.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val model = t as TransactionModel
                if (!host.isViewAlive()) {
                    return
                } else {
                    // Any status other than PENDING is final: it is mapped through
                    // statusToTransactionStatus and the screen finishes. PENDING stays on the
                    // screen and shows the result view with an empty message.
                    if (model.status != TransactionStatus.PENDING.value) {
                        if (model.status == TransactionStatus.SUCCESS.value) {
                            // If lastBalance is not a valid Int, for example "3000000000", which
                            // is past Int range, the exception is swallowed, the cached balance
                            // keeps its old value and the finish still runs.
                            try {
                                val balanceModel = BalanceModel()
                                balanceModel.balance = Integer.parseInt(model.lastBalance)
                                SdkState.userProfile.balance = balanceModel
                            } catch (e: Exception) {
                            }
                        }
                        BaseBellaNoFragment.finishTransaction(host, transactionStatus = BaseBellaNoFragment.statusToTransactionStatus(model.status))
                        return
                    } else {
                        host.showTransactionResult("")
                        return
                    }
                }
            }
            // This is the response to starting the transaction. A null model is ignored, and an
            // empty transactionId goes straight to the result view.
            1 -> {
                val model = t as AuthenticationResponseModel?
                if (host.isViewAlive()) {
                    if (model != null) {
                        if (model.transactionId.length > 0) {
                            // traceNumber is stored before branching because the Napas path below
                            // tests it when no HTML form comes back.
                            host.traceNumber = model.traceNumber
                            // Only a TOPUP can reach web verification or the OTP checks; every
                            // other transaction type goes straight to confirmPayment.
                            if (host.typeTransaction == TransactionType.TOPUP) {
                                if (host.selectedSource.channelId == ChannelType.Napas.value) {
                                    model.transactionId
                                    // A non-blank form opens WebviewActivity with the trimmed
                                    // form, the redirect URL, a header title and the bank name,
                                    // and its result returns through verifyResultLauncher.
                                    if (model.htmlForm.trim().length > 0) {
                                        val intent = Intent(host.requireActivity(), WebviewActivity::class.java)
                                        intent.putExtra("htmlForm", model.htmlForm.trim())
                                        intent.putExtra("redirectUrl", model.redirectUrl)
                                        intent.putExtra("titleHeader", host.getString(2131952941))
                                        // Bank name shown with only its first letter capitalised
                                        var bankName = ""
                                        val bankId = model.bankId
                                        if (bankId.length > 0) {
                                            // Example: bankId "ABC" becomes "Abc" and "x" becomes
                                            // "X"; an empty bankId gives an empty extra.
                                            // Locale.ROOT keeps the case change independent of the
                                            // device language.
                                            bankName = bankId.substring(0, 1).uppercase(Locale.ROOT) + bankId.substring(1).lowercase(Locale.ROOT)
                                        }
                                        intent.putExtra("bankId", bankName)
                                        WebviewVerification.putExtras(intent, model)
                                        host.verifyResultLauncher.launch(intent)
                                        return
                                    } else if (host.traceNumber.length == 0) {
                                        // R.string.error_default
                                        val message = host.getString(2131951989)
                                        // With no form and no trace number the flow ends with the
                                        // error message; with a trace number it goes on to
                                        // confirmPayment instead.
                                        host.showTransactionResult(message)
                                        return
                                    } else {
                                        host.confirmPayment()
                                        return
                                    }
                                } else {
                                    if (!model.isNeedOtp) {
                                        model.transactionId
                                        host.confirmPayment()
                                        return
                                    } else if (host.selectedSource.isHdBank) {
                                        // An isHdBank source opens the challenge dialog only when
                                        // byPassOTP is not "01" and tokenType is 04, 03 or 58.
                                        // Example: tokenType "03" with byPassOTP "00" opens the
                                        // dialog, while byPassOTP "01" or an empty tokenType goes
                                        // to confirmPayment.
                                        if (model.byPassOTP != "01" && model.tokenType.length != 0 && (model.tokenType == "04" || model.tokenType == "03" || model.tokenType == "58")) {
                                            val walletRequestModel = host.walletRequestModel
                                            // The transaction id has to be put on the shared
                                            // walletRequestModel before the dialog opens, because
                                            // the dialog call receives only the challenge fields.
                                            walletRequestModel.transactionId = model.transactionId
                                            ConfirmTransactionFragment.showMessageDialog(host, requireChallengeCode = model.requireChallengeCode, tokenType = model.tokenType, challengeCode = model.challengeCode)
                                            return
                                        } else {
                                            model.transactionId
                                            host.confirmPayment()
                                            return
                                        }
                                    } else {
                                        // Other sources that need OTP also store the transaction
                                        // id first, then open the dialog with its default
                                        // arguments.
                                        val walletRequestModel = host.walletRequestModel
                                        walletRequestModel.transactionId = model.transactionId
                                        ConfirmTransactionFragment.showMessageDialog(host)
                                        return
                                    }
                                }
                            } else {
                                model.transactionId
                                host.confirmPayment()
                                return
                            }
                        } else {
                            host.showTransactionResult("")
                            return
                        }
                    } else {
                        return
                    }
                } else {
                    return
                }
            }
            2 -> {
                val model = t as AuthenticationResponseModel
                // An empty auth code is ignored.
                if (host.isViewAlive() && model.authCode.length > 0) {
                    // lastUpdated marks when the 180-second countdown started;
                    // PaymentCallback.onError uses it to reopen the dialog with only the seconds
                    // left.
                    SdkState.lastUpdated = Date()
                    host.authenticationRequest.authCode = model.authCode
                    ConfirmTransactionFragment.showMessageDialog(host, 180L)
                }
                return
            }
            // hasPendingAuth, set by PaymentResultListener after a successful passcode result,
            // decides whether this response goes on to payment or first asks the user to
            // authenticate.
            3 -> {
                val model = t as AuthenticationResponseModel?
                if (!host.isViewAlive()) {
                    return
                } else {
                    // The session token is cleared for every response, null included; only the
                    // FACE_AUTH path sets a new one.
                    SdkState.userSessionToken = ""
                    if (model != null) {
                        if (host.hasPendingAuth) {
                            // This follows the kind-1 routing with two differences: there is no
                            // transaction-type check, and a Napas response without a form always
                            // ends in the error message instead of falling back to confirmPayment.
                            if (host.selectedSource.channelId == ChannelType.Napas.value) {
                                model.transactionId
                                host.traceNumber = model.traceNumber
                                if (model.htmlForm.trim().length > 0) {
                                    val intent = Intent(host.requireActivity(), WebviewActivity::class.java)
                                    intent.putExtra("htmlForm", model.htmlForm.trim())
                                    intent.putExtra("redirectUrl", model.redirectUrl)
                                    intent.putExtra("titleHeader", host.getString(2131952941))
                                    // Bank name shown with only its first letter capitalised
                                    var bankName = ""
                                    val bankId = model.bankId
                                    if (bankId.length > 0) {
                                        bankName = bankId.substring(0, 1).uppercase(Locale.ROOT) + bankId.substring(1).lowercase(Locale.ROOT)
                                    }
                                    intent.putExtra("bankId", bankName)
                                    WebviewVerification.putExtras(intent, model)
                                    host.verifyResultLauncher.launch(intent)
                                } else {
                                    // R.string.error_default
                                    val message = host.getString(2131951989)
                                    host.showTransactionResult(message)
                                }
                            } else {
                                // traceNumber is stored only on paths that lead to confirmPayment;
                                // the dialog paths keep the transaction id on walletRequestModel
                                // instead.
                                if (!model.isNeedOtp) {
                                    model.transactionId
                                    host.traceNumber = model.traceNumber
                                    host.confirmPayment()
                                } else if (host.selectedSource.isHdBank) {
                                    if (model.byPassOTP != "01" && model.tokenType.length != 0 && (model.tokenType == "04" || model.tokenType == "03" || model.tokenType == "58")) {
                                        val walletRequestModel = host.walletRequestModel
                                        walletRequestModel.transactionId = model.transactionId
                                        ConfirmTransactionFragment.showMessageDialog(host, requireChallengeCode = model.requireChallengeCode, tokenType = model.tokenType, challengeCode = model.challengeCode)
                                    } else {
                                        model.transactionId
                                        host.traceNumber = model.traceNumber
                                        host.confirmPayment()
                                    }
                                } else {
                                    val walletRequestModel = host.walletRequestModel
                                    walletRequestModel.transactionId = model.transactionId
                                    ConfirmTransactionFragment.showMessageDialog(host)
                                }
                            }
                        } else {
                            // Without a pending auth, authMode picks the check: FACE_AUTH starts
                            // face authentication, PASSCODE opens the passcode dialog, and any
                            // other value pushes PassCodeFragment.
                            val isFaceAuth = model.authMode == "FACE_AUTH"
                            val authenticationRequestModel = host.authenticationRequest
                            if (isFaceAuth) {
                                authenticationRequestModel.authCode = model.authCode
                                // The new session token has to be assigned before startFaceAuth,
                                // which receives it along with the user and wallet ids from the
                                // cached profile.
                                SdkState.userSessionToken = i_2.Z()
                                val faceAuth = MultiCallback(28)
                                val activity = host.requireActivity()
                                faceAuth.startFaceAuth(activity, SdkState.userProfile.profileModel.userId, SdkState.userProfile.profileModel.walletId, SdkState.clientName, SdkState.userSessionToken, SdkState.cachedUserAgent, i_2.m0(), MultiCallback(host, 5))
                            } else if (model.authMode != "PASSCODE") {
                                if (host.isViewAlive()) {
                                    val passCodeFragment = PassCodeFragment()
                                    // The PaymentResultListener created here responds through
                                    // onFragmentResult, which reads isSuccess and isForgotPass and
                                    // never reads kind.
                                    host.requireActivity().getSupportFragmentManager().e0(host, PaymentResultListener(host, 2))
                                    val transaction = androidx.fragment.app.a_2(host.requireActivity().getSupportFragmentManager())
                                    // fragment container
                                    transaction.d(2131362253, passCodeFragment, null, 1)
                                    transaction.c(PassCodeFragment::class.simpleName)
                                    transaction.h()
                                }
                            } else {
                                authenticationRequestModel.authCode = model.authCode
                                host.showPassCodeDialog(PassCodeAction.InputPassCode, "")
                            }
                        }
                    }
                    // This runs on every path past the view check, a null model included, so the
                    // loading overlay is hidden (8 is View.GONE) once a response arrives while the
                    // view is alive.
                    val binding = host.binding!!
                    binding.pageBinding.loadingContainer.setVisibility(8)
                    return
                }
            }
            else -> {
                // For a wallet response, the trace number is kept and the result view opens with
                // an empty message.
                val model = t as ResponseWalletModel
                if (!host.isViewAlive()) {
                    return
                } else {
                    model.transactionId
                    host.traceNumber = model.traceNumber
                    host.showTransactionResult("")
                    return
                }
            }
        }
    }
}
