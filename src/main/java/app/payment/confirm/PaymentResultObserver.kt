/*
 * Routes LiveData results from the confirm-payment flow back into ConfirmPaymentFragment, using
 * one observer per caseId so a single class serves several streams. Cases 0 and 1 handle an
 * authentication or bill-payment response. While the fragment is submitting, they choose between a
 * web form, the result screen or a further bank payment step; otherwise they start a face,
 * biometric or passcode check. Case 3 applies the same routing to a bank payment response, cases 2
 * and 4 apply balance responses to the wallet and partial-balance views, and any other caseId
 * reads an OTP response. Every case reads and writes fields on the fragment and the shared
 * SdkState, so the fragment's source, requests and binding must be set up before values arrive.
 */
package app.payment.confirm

import android.content.Intent
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import android.view.View
import androidx.lifecycle.Observer
import app.cache.BaseResponse
import app.cache.FeatureFlags
import app.cache.SdkState
import app.flow.MultiCallback
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewVerification
import app.enums.ChannelType
import enums.Language
import app.enums.PassCodeAction
import enums.ResultStatus
import constants.SourceType
import io.sentry.hints.i_2
import java.util.Locale
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.bill.OtpResponseModel
import vn.bellano.gpaysdkmodule.data.model.bill.PayBillModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity

/**
 * caseId fixes which cast and branch onChanged applies for the life of the observer. The id must
 * match the stream the observer is attached to, because each branch casts value to its own model
 * type, and a mismatched type throws ClassCastException at the first emission.
 */
internal class PaymentResultObserver(
    private val fragment: ConfirmPaymentFragment,
    private val caseId: Int
) : Observer<Any?> {

    /**
     * value is typed Any? so each branch casts it itself. Cases 0, 1 and 3 use nullable casts and
     * skip their work on null. Cases 2, 4 and the default cast to non-null types, so their streams
     * must never emit null.
     */
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> { // authenticateResult
                // A null response skips all routing, but the progress bar below is still hidden.
                val model = value as AuthenticationResponseModel?
                SdkState.userSessionToken = ""
                if (model != null) {
                    // When the fragment is submitting, the response drives payment completion.
                    // Otherwise it only selects which user check to show next.
                    if (fragment.isSubmitting) {
                        // Sources on the ChannelType.Napas channel never reach the OTP or bank
                        // payment branches. They either open the returned HTML form in
                        // WebviewActivity or end on the result screen.
                        if (fragment.source.channelId == ChannelType.Napas.value) {
                            // passCode2 is set from the trace number before either outcome, so the
                            // fragment holds it whichever way this branch ends.
                            fragment.passCode2 = model.traceNumber
                            // A form made only of whitespace counts as empty. The same trimmed
                            // text is what goes into the htmlForm extra.
                            if (model.htmlForm.trim().isNotEmpty()) {
                                val intent =
                                    Intent(fragment.requireActivity(), WebviewActivity::class.java)
                                intent.putExtra("htmlForm", model.htmlForm.trim())
                                intent.putExtra("redirectUrl", model.redirectUrl)
                                intent.putExtra("titleHeader", fragment.getString(R.string.otp_code))

                                // bankId is read once and normalised into the extra below.
                                val bankId = model.bankId

                                // The first character is upper-cased and the rest lower-cased with
                                // Locale.ROOT, so the result does not depend on the device
                                // language. For example, "aBC" becomes "Abc" and "x" becomes "X".
                                // An empty id is sent as an empty string, because substring(0, 1)
                                // would throw on it.
                                intent.putExtra(
                                    "bankId", if (bankId.isNotEmpty()) {
                                        bankId.substring(0, 1).uppercase(Locale.ROOT) + bankId.substring(
                                            1
                                        ).lowercase(Locale.ROOT)
                                    } else {
                                        ""
                                    }
                                )

                                WebviewVerification.putExtras(intent, model)

                                // The web view is started through the fragment's pickerLauncher,
                                // so whatever it returns is handled where that launcher was
                                // registered, not in this observer.
                                fragment.pickerLauncher.launch(intent)
                            } else {
                                // With no form to show, the flow ends on the result screen with
                                // the text of R.string.transaction_processing and the response's
                                // trace number.
                                fragment.navigateToResult(
                                    model.traceNumber,
                                    i_2.c0(fragment.requireContext(), R.string.transaction_processing, true)
                                )
                            }
                        } else {
                            // With FeatureFlags.otpFlowEnabled on, isNeedOtp decides whether a
                            // bank payment step follows. With it off, a non-empty rrn decides
                            // instead.
                            if (FeatureFlags.otpFlowEnabled) {
                                if (model.isNeedOtp) {
                                    // Sources with isHdBank set must also pass the token check on
                                    // the next line before continuing.
                                    if (fragment.source.isHdBank) {
                                        // All conditions must hold: byPassOTP must differ from
                                        // "01", and tokenType must be one of the three listed
                                        // codes. For example, tokenType "03" with byPassOTP "00"
                                        // continues, while "03" with "01", or tokenType "05", ends
                                        // on the result screen.
                                        if (model.byPassOTP != "01" && model.tokenType.isNotEmpty() && (model.tokenType == "04" || model.tokenType == "03" || model.tokenType == "58")) {
                                            // In this case only qrPaymentRequest receives the
                                            // transaction id, and its bank method is asserted
                                            // non-null. Cases 1 and 3 instead pick among the bill,
                                            // top-up and QR requests.
                                            fragment.qrPaymentRequest.method.bank!!.transactionId =
                                                model.transactionId

                                            // The challenge fields from the response are passed
                                            // through as named arguments. The other
                                            // startBankPayment calls in this class use the default
                                            // arguments.
                                            fragment.startBankPayment(
                                                requireChallengeCode = model.requireChallengeCode,
                                                tokenType = model.tokenType,
                                                challengeCode = model.challengeCode
                                            )
                                        } else {
                                            // Status 2 is the only value this observer ever passes
                                            // to showResult.
                                            fragment.showResult(model.traceNumber, 2)
                                        }
                                    } else {
                                        // Sources without isHdBank skip the token check. Once OTP
                                        // is needed, they always store the id and continue with
                                        // default arguments.
                                        fragment.qrPaymentRequest.method.bank!!.transactionId =
                                            model.transactionId
                                        fragment.startBankPayment()
                                    }
                                } else {
                                    // When isNeedOtp is false, no bank payment step follows and
                                    // the result screen is shown directly.
                                    fragment.showResult(model.traceNumber, 2)
                                }
                            } else {
                                // With the flag off, both the transaction id and the rrn are
                                // copied into the request before continuing. An empty rrn ends on
                                // the result screen instead.
                                if (model.rrn.isNotEmpty()) {
                                    fragment.qrPaymentRequest.method.bank!!.transactionId =
                                        model.transactionId
                                    fragment.qrPaymentRequest.method.bank!!.rrn =
                                        model.rrn
                                    fragment.startBankPayment()
                                } else {
                                    fragment.showResult(model.traceNumber, 2)
                                }
                            }
                        }
                    } else {
                        // Outside submission, authMode picks the check. FACE_AUTH starts face
                        // authentication and PASSCODE opens the passcode dialog. Every other
                        // value, including an empty one, falls through to the biometric prompt.
                        if (model.authMode == "FACE_AUTH") {
                            // authCode is stored on authRequest before the check starts. The
                            // biometric path below stores nothing.
                            fragment.authRequest.authCode = model.authCode
                            // The value from i_2.Z() is kept in SdkState and is the session token
                            // passed on the next call. It stays set after this observer returns.
                            SdkState.userSessionToken = i_2.Z()
                            // The user, wallet, client and user-agent arguments all come from
                            // SdkState, so it must be populated before this branch runs. Case 1
                            // passes a PaymentOtpCallback here instead of OtpCallback.
                            MultiCallback(28).startFaceAuth(
                                fragment.requireActivity(),
                                SdkState.userProfile.profileModel.userId,
                                SdkState.userProfile.profileModel.walletId,
                                SdkState.clientName,
                                SdkState.userSessionToken,
                                SdkState.cachedUserAgent,
                                i_2.m0(),
                                OtpCallback(fragment, 2)
                            )
                        } else {
                            if (model.authMode != "PASSCODE") {
                                fragment.showBiometricPrompt()
                            } else {
                                fragment.authRequest.authCode = model.authCode
                                fragment.showPassCodeDialog(
                                    typePasscode = PassCodeAction.InputPassCode,
                                    listener = fragment.passCodeListener
                                )
                            }
                        }
                    }
                }
                // Runs for null and non-null responses alike. The binding is asserted non-null, so
                // it must still exist when this emission arrives.
                fragment.binding!!.loading.progressBar.visibility = View.GONE
            }

            1 -> { // payBillResult
                // Applies the same routing as case 0 to a bill-payment response, but does nothing
                // once isBindingAlive is false. Transaction data goes to whichever request is
                // active.
                val model = value as PayBillModel?
                if (fragment.isBindingAlive()) {
                    // Unlike case 0, the session token is cleared only while the binding is alive.
                    SdkState.userSessionToken = ""
                    if (model != null) {
                        if (fragment.isSubmitting) {
                            if (fragment.source.channelId == ChannelType.Napas.value) {
                                fragment.passCode2 = model.traceNumber
                                // Same web-form rule as case 0: trim first, and a blank form goes
                                // to the result screen.
                                if (model.htmlForm.trim().isNotEmpty()) {
                                    val intent = Intent(
                                        fragment.requireActivity(),
                                        WebviewActivity::class.java
                                    )
                                    intent.putExtra("htmlForm", model.htmlForm.trim())
                                    intent.putExtra("redirectUrl", model.redirectUrl)
                                    intent.putExtra("titleHeader", fragment.getString(R.string.otp_code))

                                    val bankId = model.bankId

                                    // The same normalisation as case 0 applies, so "aBC" is sent
                                    // as "Abc" and an empty id as an empty string.
                                    intent.putExtra(
                                        "bankId", if (bankId.isNotEmpty()) {
                                            bankId.substring(0, 1)
                                                .uppercase(Locale.ROOT) + bankId.substring(1)
                                                .lowercase(Locale.ROOT)
                                        } else {
                                            ""
                                        }
                                    )

                                    WebviewVerification.putExtras(intent, model)

                                    // The web view's outcome is handled by the fragment's
                                    // launcher, not here.
                                    fragment.pickerLauncher.launch(intent)
                                } else {
                                    fragment.navigateToResult(
                                        model.traceNumber,
                                        i_2.c0(fragment.requireContext(), R.string.transaction_processing, true)
                                    )
                                }
                            } else {
                                if (FeatureFlags.otpFlowEnabled) {
                                    if (model.isNeedOtp) {
                                        if (fragment.source.isHdBank) {
                                            // The same token rule as case 0: byPassOTP must differ
                                            // from "01" and tokenType must be one of the three
                                            // listed codes.
                                            if (model.byPassOTP != "01" && model.tokenType.isNotEmpty() && (model.tokenType == "04" || model.tokenType == "03" || model.tokenType == "58")) {
                                                // Request selection order: if billDetail is set,
                                                // payBillRequest gets the id; otherwise a non-null
                                                // topupRequest does; otherwise qrPaymentRequest
                                                // does. Exactly one request is written.
                                                fragment.apply {
                                                    if (fragment.billDetail != null) {
                                                        // Safe calls are used, so a request without a bank
                                                        // method keeps its previous id, and startBankPayment
                                                        // is still called afterwards.
                                                        fragment.payBillRequest.method.bank?.transactionId =
                                                            model.transactionId
                                                    } else {
                                                        // Inside apply, topupRequest resolves to the
                                                        // fragment's own property, the same one written on
                                                        // the next line.
                                                        if (topupRequest != null) {
                                                            fragment.topupRequest?.method?.bank?.transactionId =
                                                                model.transactionId
                                                        } else {
                                                            fragment.qrPaymentRequest.method.bank?.transactionId =
                                                                model.transactionId
                                                        }
                                                    }
                                                }

                                                // The challenge fields are forwarded just as in case
                                                // 0; only the target request differs.
                                                fragment.startBankPayment(
                                                    requireChallengeCode = model.requireChallengeCode,
                                                    tokenType = model.tokenType,
                                                    challengeCode = model.challengeCode
                                                )
                                            } else {
                                                fragment.showResult(model.traceNumber, 2)
                                            }
                                        } else {
                                            // Sources without isHdBank store the id in the same
                                            // request order, with no token check.
                                            fragment.apply {
                                                if (fragment.billDetail != null) {
                                                    fragment.payBillRequest.method.bank?.transactionId =
                                                        model.transactionId
                                                } else {
                                                    if (topupRequest != null) {
                                                        fragment.topupRequest?.method?.bank?.transactionId =
                                                            model.transactionId
                                                    } else {
                                                        fragment.qrPaymentRequest.method.bank?.transactionId =
                                                            model.transactionId
                                                    }
                                                }
                                            }
                                            fragment.startBankPayment()
                                        }
                                    } else {
                                        fragment.showResult(model.traceNumber, 2)
                                    }
                                } else {
                                    // With FeatureFlags.otpFlowEnabled off, both the transaction
                                    // id and the rrn are copied into the active request, chosen in
                                    // the same bill, top-up, QR order.
                                    if (model.rrn.isNotEmpty()) {
                                        fragment.apply {
                                            if (fragment.billDetail != null) {
                                                fragment.payBillRequest.method.bank?.transactionId =
                                                    model.transactionId
                                                fragment.payBillRequest.method.bank!!.rrn =
                                                    model.rrn
                                            } else {
                                                if (topupRequest != null) {
                                                    fragment.topupRequest?.method?.bank?.transactionId =
                                                        model.transactionId
                                                    // The top-up and QR paths use safe calls, so a
                                                    // missing bank method leaves these values unset.
                                                    fragment.topupRequest?.method?.bank?.rrn =
                                                        model.rrn
                                                } else {
                                                    fragment.qrPaymentRequest.method.bank?.transactionId =
                                                        model.transactionId
                                                    fragment.qrPaymentRequest.method.bank?.rrn =
                                                        model.rrn
                                                }
                                            }
                                        }
                                        fragment.startBankPayment()
                                    } else {
                                        fragment.showResult(model.traceNumber, 2)
                                    }
                                }
                            }
                        } else {
                            // Same authMode selection as case 0: FACE_AUTH, then PASSCODE, and any
                            // other value goes to the biometric prompt.
                            if (model.authMode == "FACE_AUTH") {
                                fragment.authRequest.authCode = model.authCode
                                SdkState.userSessionToken = i_2.Z()
                                // Arguments match case 0 except for the callback, which here is a
                                // new PaymentOtpCallback for the fragment.
                                MultiCallback(28).startFaceAuth(
                                    fragment.requireActivity(),
                                    SdkState.userProfile.profileModel.userId,
                                    SdkState.userProfile.profileModel.walletId,
                                    SdkState.clientName,
                                    SdkState.userSessionToken,
                                    SdkState.cachedUserAgent,
                                    i_2.m0(),
                                    PaymentOtpCallback(fragment),
                                )
                            } else {
                                if (model.authMode != "PASSCODE") {
                                    fragment.showBiometricPrompt()
                                } else {
                                    fragment.authRequest.authCode = model.authCode
                                    fragment.showPassCodeDialog(
                                        typePasscode = PassCodeAction.InputPassCode,
                                        listener = fragment.passCodeListener
                                    )
                                }
                            }
                        }
                    }
                    // The spinner is hidden only inside the isBindingAlive check, so it is left
                    // untouched once the binding is gone.
                    fragment.binding!!.loading.progressBar.visibility = View.GONE
                }
            }

            // Handles the balance for the wallet section. The emission is ignored once the binding
            // is gone, and the value must be a non-null BaseResponse.
            2 -> { // balanceResult
                val result = value as BaseResponse
                if (fragment.isBindingAlive()) {
                    // SUCCESS updates the balance and opens source selection, ERROR falls back to
                    // a single wallet source, and any other status only resets the balance.
                    when (result.statusEnum) {
                        ResultStatus.SUCCESS -> {
                            // A null data field on success leaves the balance untouched, but
                            // source selection below still opens.
                            result.data?.let {
                                val model = it as BalanceModel
                                // Negative balances are not applied, so the model, button state
                                // and displayed text all keep their previous values. Zero is
                                // accepted; for example, a balance of 0 is shown as "0".
                                if (model.balance >= 0) {
                                    // The new model is assigned before updateConfirmButton and
                                    // setBalance, so both run after the fragment holds it.
                                    fragment.balance = model
                                    fragment.updateConfirmButton()
                                    fragment.binding!!.layoutWallet.setBalance(
                                        fragment.balance.balance.toString()
                                    )
                                }
                            }
                            // Source selection opens on every SUCCESS, whether or not a balance
                            // was applied.
                            val icon = fragment.binding!!.layoutWallet
                            val tick2 = false
                            // A new PaymentOtpCallback is created on each successful emission and
                            // passed along with the fragment.
                            val otpListener = PaymentOtpCallback(fragment)

                            // the third flag is left at its default value
                            CustomMethodPayment.openSourceSelection(
                                icon, fragment,
                                fragment, show = tick2, event = otpListener
                            )
                        }

                        ResultStatus.ERROR -> {

                            // On ERROR, the wallet is given the text "-1" as its balance.
                            fragment.binding!!.layoutWallet.setBalance(
                                "-1"
                            )

                            // The source list is replaced by one active entry whose id is
                            // SourceType.Wallet.value.
                            val listSource = ArrayList<SourceResponseModel>()

                            listSource.add(SourceResponseModel().apply {
                                id = SourceType.Wallet.value
                                channelId = "BELLANO"
                                active = true
                            })
                            fragment.binding!!.layoutWallet
                                .setData(
                                    listSource
                                )
                            // The balance is reset to a fresh BalanceModel only after the views
                            // are updated.
                            fragment.balance = BalanceModel()
                        }

                        else -> {
                            // Statuses other than SUCCESS and ERROR reset the balance but leave
                            // the wallet views as they were.
                            fragment.balance = BalanceModel()
                        }
                    }
                }
            }

            // Handles the bank payment step's response. A null value is ignored, and this case
            // never touches the progress bar.
            3 -> { // startBankPayment
                val model = value as AuthenticationResponseModel?
                model?.let {
                    // An empty transactionId is treated as an error and ends on the result screen
                    // with a fixed message. A non-empty id goes through the same routing as cases
                    // 0 and 1.
                    if (it.transactionId.isNotEmpty()) {
                        if (fragment.source.channelId == ChannelType.Napas.value) {
                            // Unlike cases 0 and 1, passCode2 is set only when a form will
                            // actually be shown.
                            if (it.htmlForm.trim().isNotEmpty()) {
                                fragment.passCode2 = it.traceNumber
                                val intent = Intent(
                                    fragment.requireActivity(),
                                    WebviewActivity::class.java
                                )
                                intent.putExtra("htmlForm", it.htmlForm.trim())
                                intent.putExtra("redirectUrl", it.redirectUrl)
                                intent.putExtra("titleHeader", fragment.getString(R.string.otp_code))

                                val bankId = it.bankId

                                // Same first-letter-upper, rest-lower normalisation, using
                                // Locale.ROOT; an empty id stays empty.
                                intent.putExtra(
                                    "bankId", if (bankId.isNotEmpty()) {
                                        bankId.substring(0, 1)
                                            .uppercase(Locale.ROOT) + bankId.substring(1)
                                            .lowercase(Locale.ROOT)
                                    } else {
                                        ""
                                    }
                                )

                                WebviewVerification.putExtras(intent, it)

                                fragment.pickerLauncher.launch(intent)
                            } else {
                                // A blank form ends on the result screen with the trace number and
                                // the processing text.
                                fragment.navigateToResult(
                                    it.traceNumber,
                                    i_2.c0(fragment.requireContext(), R.string.transaction_processing, true)
                                )
                            }
                        } else {
                            if (FeatureFlags.otpFlowEnabled) {
                                if (it.isNeedOtp) {
                                    if (fragment.source.isHdBank) {
                                        // Same token rule as the other cases; any other
                                        // combination shows the result with status 2.
                                        if (it.byPassOTP != "01" && it.tokenType.isNotEmpty() && (it.tokenType == "04" || it.tokenType == "03" || it.tokenType == "58")) {
                                            // Same bill, top-up, QR request order as case 1, using
                                            // safe calls.
                                            fragment.apply {
                                                if (fragment.billDetail != null) {
                                                    fragment.payBillRequest.method.bank?.transactionId =
                                                        it.transactionId
                                                } else {
                                                    if (topupRequest != null) {
                                                        fragment.topupRequest?.method?.bank?.transactionId =
                                                            it.transactionId
                                                    } else {
                                                        fragment.qrPaymentRequest.method.bank?.transactionId =
                                                            it.transactionId
                                                    }
                                                }
                                            }

                                            fragment.startBankPayment(
                                                requireChallengeCode = it.requireChallengeCode,
                                                tokenType = it.tokenType,
                                                challengeCode = it.challengeCode
                                            )
                                        } else {
                                            fragment.showResult(it.traceNumber, 2)
                                        }
                                    } else {
                                        // Sources without isHdBank write the id in the same
                                        // request order, then continue with default arguments.
                                        fragment.apply {
                                            if (fragment.billDetail != null) {
                                                fragment.payBillRequest.method.bank?.transactionId =
                                                    it.transactionId
                                            } else {
                                                if (topupRequest != null) {
                                                    fragment.topupRequest?.method?.bank?.transactionId =
                                                        it.transactionId
                                                } else {
                                                    fragment.qrPaymentRequest.method.bank?.transactionId =
                                                        it.transactionId
                                                }
                                            }
                                        }
                                        fragment.startBankPayment()
                                    }
                                } else {
                                    fragment.showResult(it.traceNumber, 2)
                                }
                            } else {
                                // With the flag off, a non-empty rrn is required. On the bill and
                                // QR paths the bank method is asserted non-null, while the top-up
                                // path uses safe calls.
                                if (it.rrn.isNotEmpty()) {
                                    fragment.apply {
                                        if (fragment.billDetail != null) {
                                            fragment.payBillRequest.method.bank!!.transactionId =
                                                it.transactionId
                                            fragment.payBillRequest.method.bank!!.rrn =
                                                it.rrn
                                        } else {
                                            if (topupRequest != null) {
                                                fragment.topupRequest?.method?.bank?.transactionId =
                                                    it.transactionId
                                                fragment.topupRequest?.method?.bank?.rrn =
                                                    it.rrn
                                            } else {
                                                fragment.qrPaymentRequest.method.bank!!.transactionId =
                                                    it.transactionId
                                                fragment.qrPaymentRequest.method.bank!!.rrn =
                                                    it.rrn
                                            }
                                        }
                                    }
                                    fragment.startBankPayment()
                                } else {
                                    fragment.showResult(it.traceNumber, 2)
                                }
                            }
                        }
                    } else {
                        // The message text is written inline, not taken from resources. English is
                        // used only when SdkState.language equals Language.En.value; every other
                        // value gets the Vietnamese text.
                        fragment.navigateToResult(
                            it.traceNumber, if (SdkState.language == Language.En.value)
                                "Something went wrong. Please try again later"
                            else "Đã có lỗi xảy ra. Xin vui lòng thử lại sau"
                        )
                    }
                }
            }

            // Fills the partial-balance section. It reads data whatever the response status is,
            // and it does not check isBindingAlive before using the binding.
            4 -> { // balanceResult
                val result = value as BaseResponse

                // If data is null, the previous availableBalance is kept and still drives the
                // checks below.
                result.data?.let {
                    fragment.availableBalance = (it as BalanceModel).balance
                }

                // Only a strictly positive balance shows sectionB. Zero or a negative value hides
                // both sectionB and rowGroupC.
                if (fragment.availableBalance > 0) {
                    fragment.binding!!.sectionB.visibility = View.VISIBLE

                    // The balance is capped at the payment amount. With an amount of 50000 and a
                    // balance of 80000, it becomes 50000; with a balance of 30000, it stays 30000.
                    // The cap overwrites availableBalance itself, so later reads on the fragment
                    // see the capped value.
                    fragment.availableBalance =
                        if (fragment.availableBalance > fragment.amount) fragment.amount else fragment.availableBalance
                    // The label comes from a resource looked up by numeric id. Its "%s"
                    // placeholder is replaced with the formatted, trimmed capped balance.
                    fragment.binding!!.valueN.text =
                        i_2.c0(fragment.requireContext(), 2131952934, true)
                            .replace("%s", i_2.C(true, fragment.availableBalance).trim())
                } else {

                    // Both views are hidden together, so rowGroupC never stays visible without
                    // sectionB.
                    fragment.binding!!.sectionB.visibility = View.GONE

                    fragment.binding!!.rowGroupC.visibility = View.GONE
                }
            }

            else -> { // otpResult
                // Any caseId outside 0 to 4 treats the value as a non-null OtpResponseModel.
                val model = value as OtpResponseModel
                if (fragment.isBindingAlive()) {
                    // The flow ends on the result screen with the processing text, but only while
                    // the binding is alive.
                    fragment.navigateToResult(
                        model.traceNumber,
                        i_2.c0(fragment.requireContext(), R.string.transaction_processing, true)
                    )
                }
            }
        }
    }
}
