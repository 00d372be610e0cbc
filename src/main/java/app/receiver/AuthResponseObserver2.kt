/*
 * Routes authentication responses for the transfer confirmation screen, and the constructor's
 * branch number picks one of three handling paths. Each path checks the response and takes one
 * next step on the fragment: it launches a web form through transactionLauncher, resubmits the transfer
 * with the returned transaction id, opens the pass code dialog, or shows a result screen. Each
 * path first checks that the fragment's binding is still attached, so a response that arrives
 * after the view is gone does nothing. The paths write to the fragment's shared transferRequest,
 * authenticationRequest and traceNumber before they hand control back to it.
 */
package app.receiver

import android.content.Intent
import androidx.lifecycle.Observer
import app.cache.FeatureFlags
import app.cache.SdkState
import app.enums.ChannelType
import enums.Language
import app.enums.PassCodeAction
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewVerification
import io.sentry.hints.i_2
import java.util.Date
import java.util.Locale
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity

/**
 * Observes authentication responses for [ConfirmTransferFragment]; [branch] selects which response is handled.
 */
class AuthResponseObserver2(private val fragment: ConfirmTransferFragment, private val branch: Int) :
    Observer<Any?> {

    /**
     * The value is cast to the response model in every branch. Branches 0 and 1 use a non-null
     * cast, so a null emission throws there, while the last branch casts to a nullable type.
     */
    override fun onChanged(it: Any?) {
        // Any branch value other than 0 or 1 takes the last path. That path is the only one that
        // also checks the transaction id and the source's channel.
        when (branch) {

            0 -> {
                val res = it as AuthenticationResponseModel
                // Because run is inline, this return leaves onChanged itself, so nothing below
                // runs once the binding is detached.
                if (!fragment.isBindingReady()) return else fragment.run {
                    /** remove user token */
                    SdkState.userSessionToken = ""

                    // The conditions are checked in order. A form wins over isNeedOtp, and
                    // isNeedOtp wins over an auth code, so a response that has both a form and an
                    // OTP requirement only opens the web view.
                    when {
                        res.htmlForm.trim().isNotEmpty() -> {
                            // The trace number is stored on the fragment before the web view is
                            // launched, so it is already set while the web view is open.
                            traceNumber = res.traceNumber
                            val intent = Intent(requireActivity(), WebviewActivity::class.java)
                            // The form markup is trimmed of surrounding whitespace, as in the
                            // emptiness check above.
                            intent.putExtra("htmlForm", res.htmlForm.trim())
                            intent.putExtra("redirectUrl", res.redirectUrl)
                            intent.putExtra("titleHeader", getString(R.string.confirm_complete_2d_confirm))
                            // first letter upper case, the rest lower case
                            val bankCode =
                                if (res.bankId.isNotEmpty()) res.bankId.substring(0, 1).uppercase(Locale.ROOT) +
                                        res.bankId.substring(1).lowercase(Locale.ROOT) else ""
                            // For example, bankId "aBC" becomes "Abc", and a one-letter id "x"
                            // becomes "X". Locale.ROOT keeps this casing the same whatever the
                            // device language is.
                            intent.putExtra("bankId", bankCode)
                            intent.also { intentx -> WebviewVerification.putExtras(intentx, res) }
                            // launch comes after every extra has been set, because the Intent is
                            // handed over at this call.
                            transactionLauncher.launch(intent)
                        }

                        res.isNeedOtp -> {
                            /** process bank HD by tokenType */
                            if (source.isHdBank) {
                                // The transfer is resubmitted with the challenge data only when
                                // byPassOTP is not "01" and tokenType is one of the three listed
                                // values. Every other combination ends on the result screen.
                                if (res.byPassOTP != "01" && res.tokenType.isNotEmpty() &&
                                    (res.tokenType == "04" || res.tokenType == "03" || res.tokenType == "58")
                                ) {
                                    val transferRequestModel = transferRequest
                                    val bank = transferRequestModel?.method?.bank
                                    // The safe calls skip this write if transferRequest, its
                                    // method or its bank is null. The submitTransfer call below
                                    // still runs in that case.
                                    bank?.transactionId = res.transactionId
                                    submitTransferWithDefaults(
                                        isOtp = res.requireChallengeCode, tokenType = res.tokenType,
                                        challengeCode = res.challengeCode
                                    )
                                } else {
                                    showResultScreen(res.traceNumber)
                                }
                            } else {
                                val transferRequestModel = transferRequest
                                val bank = transferRequestModel?.method?.bank
                                bank?.transactionId = res.transactionId
                                // Sources that are not HD resubmit with default arguments, with no
                                // token type or challenge code.
                                submitTransferWithDefaults()
                            }
                        }

                        res.authCode.isNotEmpty() -> {
                            // The auth code is stored on authenticationRequest before the dialog opens, so
                            // it is already set when the pass code is entered.
                            authenticationRequest.authCode = res.authCode
                            showPassCodeDialog(PassCodeAction.InputPassCode, "")
                        }

                        else -> showResultScreen(res.traceNumber)
                    }
                }
            }

            1 -> {
                val res = it as AuthenticationResponseModel
                // Branch 1 acts only on a non-empty auth code. An empty code, or a detached view,
                // leaves all state unchanged and shows no result screen.
                if (fragment.isBindingReady() && res.authCode.isNotEmpty()) {
                    SdkState.lastUpdated = Date()
                    fragment.authenticationRequest.authCode = res.authCode
                    fragment.submitTransferWithDefaults(expireTime = 180L)
                }
            }

            else -> {
                // The nullable cast lets a null emission reach the explicit check below instead of
                // failing at the cast.
                val res = it as AuthenticationResponseModel?
                fragment.run {
                    // Because run is inline, this return also leaves onChanged.
                    if (!isBindingReady() || res == null) return
                    // An empty transactionId skips all routing and opens a generic error result in
                    // the language set in SdkState.
                    if (res.transactionId.isNotEmpty()) {
                        // A source on the Napas channel only ever gets the web form. If the form
                        // is empty, it gets the authentication failure message and never an OTP
                        // resubmit.
                        if (source.channelId == ChannelType.Napas.value) {
                            // Unlike branch 0, the form is trimmed before the emptiness check, so
                            // a form that is only whitespace counts as empty.
                            if (res.htmlForm.trim().isNotEmpty()) {
                                traceNumber = res.traceNumber
                                val intent = Intent(requireActivity(), WebviewActivity::class.java)
                                intent.putExtra("htmlForm", res.htmlForm.trim())
                                intent.putExtra("redirectUrl", res.redirectUrl)
                                intent.putExtra("titleHeader", getString(R.string.confirm_complete_2d_confirm))
                                // first letter upper case, the rest lower case
                                val bankCode =
                                    if (res.bankId.isNotEmpty()) res.bankId.substring(0, 1).uppercase(Locale.ROOT) +
                                            res.bankId.substring(1).lowercase(Locale.ROOT) else ""
                                intent.putExtra("bankId", bankCode)
                                intent.also { intentx -> WebviewVerification.putExtras(intentx, res) }
                                transactionLauncher.launch(intent)
                            } else {
                                showResultScreen(
                                    res.traceNumber,
                                    i_2.c0(requireContext(), R.string.confirm_loyalty_base_fail_authen, true)
                                )
                            }
                        } else {
                            if (FeatureFlags.hdBankEnabled) {
                                // A response without isNeedOtp goes straight to the result screen.
                                // Otherwise the same token-type rule as in branch 0 applies.
                                if (res.isNeedOtp) {
                                    /** process bank HD by tokenType */
                                    if (source.isHdBank) {
                                        if (res.byPassOTP != "01" && res.tokenType.isNotEmpty() &&
                                            (res.tokenType == "04" || res.tokenType == "03" || res.tokenType == "58")
                                        ) {
                                            val transferRequestModel = transferRequest
                                            val bank = transferRequestModel?.method?.bank
                                            bank?.transactionId = res.transactionId
                                            fragment.submitTransferWithDefaults(
                                                isOtp = res.requireChallengeCode, tokenType = res.tokenType,
                                                challengeCode = res.challengeCode
                                            )
                                        } else {
                                            fragment.showResultScreen(res.traceNumber)
                                        }
                                    } else {
                                        val transferRequestModel = transferRequest
                                        val bank = transferRequestModel?.method?.bank
                                        bank?.transactionId = res.transactionId
                                        submitTransferWithDefaults()
                                    }
                                } else fragment.showResultScreen(res.traceNumber)
                            } else {
                                // This arm follows the same OTP and token-type rule as the arm
                                // above.
                                if (res.isNeedOtp) {
                                    /** process bank HD by tokenType */
                                    if (source.isHdBank) {
                                        if (res.byPassOTP != "01" && res.tokenType.isNotEmpty() &&
                                            (res.tokenType == "04" || res.tokenType == "03" || res.tokenType == "58")
                                        ) {
                                            val transferRequestModel = transferRequest
                                            val bank = transferRequestModel?.method?.bank
                                            bank?.transactionId = res.transactionId
                                            fragment.submitTransferWithDefaults(
                                                isOtp = res.requireChallengeCode, tokenType = res.tokenType,
                                                challengeCode = res.challengeCode
                                            )
                                        } else {
                                            fragment.showResultScreen(res.traceNumber)
                                        }
                                    } else {
                                        val transferRequestModel = transferRequest
                                        val bank = transferRequestModel?.method?.bank
                                        bank?.transactionId = res.transactionId
                                        fragment.submitTransferWithDefaults()
                                    }
                                } else fragment.showResultScreen(res.traceNumber)
                            }
                        }
                    } else showResultScreen(
                        res.traceNumber,
                        if (SdkState.language == Language.En.value) "Something went wrong. Please try again later"
                        else "\u0110\u00e3 c\u00f3 l\u1ed7i x\u1ea3y ra. Xin vui l\u00f2ng th\u1eed l\u1ea1i sau"
                    )
                }
            }
        }
    }
}
