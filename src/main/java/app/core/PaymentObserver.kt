/*
 * Routes LiveData results for the confirm-payment screen back to ConfirmPaymentFragment, with the
 * kind chosen at construction picking which branch casts and handles the value. Wallet responses
 * store the trace number and show the result screen. Authentication responses decide whether to
 * finish with a back press, open the fee dialog (with HDBank challenge data when it applies) or
 * launch a web form for Napas sources. Passcode replies restart the dialog timer, and transaction
 * results refresh the cached balance. Every branch first checks owner.isBindingReady(), and the
 * branches write shared fragment state: traceNumber, walletRequestModel.transactionId and
 * authRequest.authCode.
 */
package app.core

import android.content.Intent
import androidx.lifecycle.Observer
import app.cache.SdkState
import app.enums.ChannelType
import app.enums.PassCodeAction
import enums.TransactionStatus
import enums.TransactionType
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewVerification
import java.util.Date
import java.util.Locale
import passcode.resultStatusOf
import passcode.showTransactionResult
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ResponseWalletModel
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity

/**
 * The kind must match the type the observed LiveData emits, because each branch casts the value
 * directly and a mismatch throws ClassCastException.
 */
class PaymentObserver(
    val owner: ConfirmPaymentFragment,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Non-null cast, so a null value throws here.
                val model = value as ResponseWalletModel
                if (owner.isBindingReady()) {
                    model.transactionId
                    owner.traceNumber = model.traceNumber
                    owner.showResultScreen("")
                }
            }
            1 -> {
                // Nullable cast: on null only SdkState.otpCode is cleared below, because the reset
                // runs before the null check.
                val model = value as AuthenticationResponseModel?
                if (owner.isBindingReady()) {
                    var bankName = ""
                    SdkState.otpCode = ""
                    if (model != null) {
                        // When the passcode is not yet verified, the returned authCode is kept on
                        // authRequest and the passcode prompt is shown again instead of
                        // continuing.
                        if (owner.isPasscodeVerified) {
                            if (owner.selectedSource.channelId != ChannelType.Napas.value) {
                                // No OTP needed means the transaction is already settled here, so
                                // only the trace number is kept before leaving the screen.
                                if (!model.isNeedOtp) {
                                    model.transactionId
                                    owner.traceNumber = model.traceNumber
                                    owner.handleBackPress()
                                } else if (owner.selectedSource.isHdBank) {
                                    // HDBank goes through the challenge dialog only when byPassOTP
                                    // is not "01" and tokenType is one of "04", "03" or "58". For
                                    // example, byPassOTP "01" finishes with a back press whatever
                                    // the token type.
                                    if (model.byPassOTP != "01" &&
                                        model.tokenType.length != 0 &&
                                        (model.tokenType == "04" || model.tokenType == "03" || model.tokenType == "58")
                                    ) {
                                        owner.walletRequestModel.transactionId = model.transactionId
                                        owner.showFeeDialog(
                                            requireChallengeCode = model.requireChallengeCode,
                                            tokenType = model.tokenType,
                                            challengeCode = model.challengeCode
                                        )
                                    } else {
                                        model.transactionId
                                        owner.traceNumber = model.traceNumber
                                        owner.handleBackPress()
                                    }
                                } else {
                                    // Other sources that need OTP get the plain fee dialog, after
                                    // the transaction id has been copied onto walletRequestModel.
                                    owner.walletRequestModel.transactionId = model.transactionId
                                    owner.showFeeDialog()
                                }
                            } else {
                                model.transactionId
                                owner.traceNumber = model.traceNumber
                                // Napas payments are completed in a web form
                                if (model.htmlForm.trim().length > 0) {
                                    val intent = Intent(owner.requireActivity(), WebviewActivity::class.java)
                                    intent.putExtra("htmlForm", model.htmlForm.trim())
                                    intent.putExtra("redirectUrl", model.redirectUrl)
                                    intent.putExtra("titleHeader", owner.getString(2131952941))
                                    val bankId = model.bankId
                                    // An empty bankId leaves bankName as "" and that value is
                                    // still sent. Otherwise "VIETCOMBANK" becomes "Vietcombank".
                                    // Locale.ROOT keeps the case change the same on every device
                                    // locale.
                                    if (bankId.length > 0) {
                                        // First letter upper case, the rest lower case
                                        val first = bankId.substring(0, 1)
                                        val upper = first.uppercase(Locale.ROOT)
                                        bankName = upper + bankId.substring(1).lowercase(Locale.ROOT)
                                    }
                                    intent.putExtra("bankId", bankName)
                                    WebviewVerification.putExtras(intent, model)
                                    owner.webviewLauncher.launch(intent)
                                } else {
                                    // R.string.error_default
                                    owner.showResultScreen(owner.getString(2131951989))
                                }
                            }
                        } else {
                            owner.authRequest.authCode = model.authCode
                            owner.showErrorDialog(PassCodeAction.InputPassCode, "")
                        }
                    }
                }
            }
            2 -> {
                val model = value as AuthenticationResponseModel
                // An empty authCode is ignored, so no dialog opens.
                if (owner.isBindingReady() && model.authCode.length > 0) {
                    // This timestamp starts the 180 s countdown that SourceCallback.onApiError
                    // measures against when it reopens the dialog.
                    SdkState.lastUpdated = Date()
                    owner.authRequest.authCode = model.authCode
                    owner.showFeeDialog(180L)
                }
            }
            3 -> {
                val model = value as TransactionModel
                if (owner.isBindingReady()) {
                    // Pending results go to the result screen with an empty message. Any other
                    // status is mapped by resultStatusOf, and SUCCESS also refreshes the balance
                    // first.
                    if (model.status != TransactionStatus.PENDING.value) {
                        if (model.status == TransactionStatus.SUCCESS.value) {
                            try {
                                val balanceModel = BalanceModel()
                                // If building the balance throws, the exception is swallowed: the
                                // cached balance stays as it was and the result is still shown.
                                balanceModel.balance = model.lastBalance.toInt()
                                SdkState.userProfile.balance = balanceModel
                            } catch (e: Exception) {
                            }
                        }
                        owner.showTransactionResult(status = resultStatusOf(model.status))
                    } else {
                        owner.showResultScreen("")
                    }
                }
            }
            else -> {
                // Handles every kind other than 0 to 3. It follows the kind 1 routing but requires
                // a non-empty transactionId, skips the passcode check and only routes by source
                // for TOPUP.
                val model = value as AuthenticationResponseModel?
                if (owner.isBindingReady() && model != null) {
                    val length = model.transactionId.length
                    var bankName = ""
                    if (length > 0) {
                        owner.traceNumber = model.traceNumber
                        // Transactions other than TOPUP leave the screen straight away, with the
                        // trace number already stored.
                        if (owner.typeTransaction == TransactionType.TOPUP) {
                            if (owner.selectedSource.channelId != ChannelType.Napas.value) {
                                if (!model.isNeedOtp) {
                                    model.transactionId
                                    owner.handleBackPress()
                                } else if (owner.selectedSource.isHdBank) {
                                    if (model.byPassOTP != "01" &&
                                        model.tokenType.length != 0 &&
                                        (model.tokenType == "04" || model.tokenType == "03" || model.tokenType == "58")
                                    ) {
                                        owner.walletRequestModel.transactionId = model.transactionId
                                        owner.showFeeDialog(
                                            requireChallengeCode = model.requireChallengeCode,
                                            tokenType = model.tokenType,
                                            challengeCode = model.challengeCode
                                        )
                                    } else {
                                        model.transactionId
                                        owner.handleBackPress()
                                    }
                                } else {
                                    owner.walletRequestModel.transactionId = model.transactionId
                                    owner.showFeeDialog()
                                }
                            } else {
                                model.transactionId
                                // Napas payments are completed in a web form
                                if (model.htmlForm.trim().length > 0) {
                                    val intent = Intent(owner.requireActivity(), WebviewActivity::class.java)
                                    intent.putExtra("htmlForm", model.htmlForm.trim())
                                    intent.putExtra("redirectUrl", model.redirectUrl)
                                    intent.putExtra("titleHeader", owner.getString(2131952941))
                                    val bankId = model.bankId
                                    if (bankId.length > 0) {
                                        // First letter upper case, the rest lower case
                                        val first = bankId.substring(0, 1)
                                        val upper = first.uppercase(Locale.ROOT)
                                        bankName = upper + bankId.substring(1).lowercase(Locale.ROOT)
                                    }
                                    intent.putExtra("bankId", bankName)
                                    WebviewVerification.putExtras(intent, model)
                                    owner.webviewLauncher.launch(intent)
                                } else if (owner.traceNumber.length == 0) {
                                    // R.string.error_default
                                    owner.showResultScreen(owner.getString(2131951989))
                                } else {
                                    owner.handleBackPress()
                                }
                            }
                        } else {
                            model.transactionId
                            owner.handleBackPress()
                        }
                    } else {
                        // An empty transactionId shows the result screen with an empty message.
                        owner.showResultScreen("")
                    }
                }
            }
        }
    }
}
