/*
 * Handles authentication responses for ConfirmTransferFragment, with mode choosing which LiveData it
 * serves. Mode 0 takes a response with a transaction id and either opens WebviewActivity with the
 * returned HTML form for Napas-channel banks, or goes to OTP entry or the result screen; without
 * an id it shows an error. Mode 1 stores an auth code and opens OTP entry. Other modes send a
 * response through the same form, OTP and result choice when the fragment isPending, or otherwise
 * pick face authentication, passcode entry or a face-recognition fragment by authMode. Every
 * branch first requires isBindingReady.
 */
package app.receiver

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.cache.SdkState
import enums.Language
import app.enums.ChannelType
import app.enums.PassCodeAction
import app.flow.MultiCallback
import app.biometric.PassCodeFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewVerification
import java.util.Date
import java.util.Locale

class AuthResponseObserver(private val fragment: ConfirmTransferFragment, private val mode: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // Null values are ignored by the check below.
                value as AuthenticationResponseModel?
                if (fragment.isBindingReady() && value != null) {
                    // An empty transactionId counts as failure and goes to the generic error in
                    // the outer else branch.
                    if (value.transactionId.isNotEmpty()) {
                        // Napas-channel banks are verified through a web form instead of OTP.
                        if (fragment.source.channelId == ChannelType.Napas.value) {
                            // A blank form means the web step cannot start, so the trace number is
                            // shown with the quick-link authentication error text.
                            if (value.htmlForm.trim()
                                    .isNotEmpty()
                            ) {
                                fragment.traceNumber = value.traceNumber
                                val intent =
                                    Intent(
                                        fragment.requireActivity(),
                                        vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity::class.java
                                    )
                                // The form is trimmed before it is passed; redirectUrl, the header
                                // title and the bankId below go with it.
                                intent.putExtra("htmlForm", value.htmlForm.trim())
                                intent.putExtra("redirectUrl", value.redirectUrl)
                                intent.putExtra(
                                    "titleHeader",
                                    fragment.getString(R.string.remote_pin_verify)
                                )
                                val bankId = value.bankId
                                intent.putExtra(
                                    "bankId",
                                    if (bankId.isNotEmpty()) {
                                        // First character upper-cased and the rest lower-cased
                                        // with Locale.ROOT, so "ABC" becomes "Abc". An empty id
                                        // sends an empty string, since substring(0, 1) would throw
                                        // on it.
                                        bankId.substring(0, 1).uppercase(Locale.ROOT) +
                                                bankId.substring(1).lowercase(Locale.ROOT)
                                    } else ""
                                )
                                WebviewVerification.putExtras(
                                    intent,
                                    value
                                )
                                // Launched through the fragment's launcher, so the activity result
                                // returns to the fragment.
                                fragment.transactionLauncher.launch(intent)
                            } else {
                                fragment.showResultScreen(
                                    value.traceNumber,
                                    io.sentry.hints.i_2.c0(
                                        fragment.requireContext(),
                                        R.string.quick_link_authentication_error_message,
                                        true
                                    )
                                )
                            }
                        } else {
                            // Without OTP the transaction goes straight to the result screen with
                            // its trace number.
                            if (value.isNeedOtp) {
                                // HD Bank gets OTP only when byPassOTP is not "01" and tokenType
                                // is "04", "03" or "58", and then the challenge fields are passed
                                // to submitTransferWithDefaults. Every other combination goes to the result
                                // screen.
                                if (fragment.source.isHdBank) {
                                    if (value.byPassOTP != "01" && value.tokenType.isNotEmpty() && (value.tokenType == "04" || value.tokenType == "03" || value.tokenType == "58")) {
                                        // Saved on the pending transfer request before OTP entry;
                                        // the safe calls skip the write if the request, method or
                                        // bank is null.
                                        fragment.transferRequest?.method?.bank?.transactionId = value.transactionId
                                        fragment.submitTransferWithDefaults(
                                            isOtp = value.requireChallengeCode,
                                            tokenType = value.tokenType,
                                            challengeCode = value.challengeCode
                                        )
                                    } else {
                                        fragment.showResultScreen(
                                            value.traceNumber
                                        )
                                    }

                                } else {
                                    fragment.transferRequest?.method?.bank?.transactionId = value.transactionId
                                    fragment.submitTransferWithDefaults()
                                }
                            } else {
                                fragment.showResultScreen(
                                    value.traceNumber
                                )
                            }
                        }
                    } else {
                        // The message follows SdkState.language: English when it equals
                        // Language.En.value, the other text otherwise.
                        fragment.showResultScreen(
                            value.traceNumber,
                            if (SdkState.language == Language.En.value) "Something went wrong. Please try again later"
                            else "\u0110\u00e3 c\u00f3 l\u1ed7i x\u1ea3y ra. Xin vui l\u00f2ng th\u1eed l\u1ea1i sau"
                        )
                    }
                }
            }

            1 -> {
                value as AuthenticationResponseModel
                // Only a non-empty authCode leads anywhere; any other response is dropped.
                if (fragment.isBindingReady() && value.authCode.isNotEmpty()) {
                    // Records in AppData when this auth code was received, before OTP entry opens.
                    SdkState.authCodeTime = Date()
                    fragment.authenticationRequest.authCode = value.authCode
                    fragment.submitTransferWithDefaults(180L)
                }
            }
            else -> {
                value as AuthenticationResponseModel?
                if (fragment.isBindingReady()) {
                    // The face session id is cleared on every response and set again only on the
                    // FACE_AUTH path below.
                    SdkState.userSessionToken = ""
                    if (value != null) {
                        val authRequest = fragment.authenticationRequest
                        // isPending selects the flow that mirrors mode 0 (web form, then OTP, then
                        // result) instead of the authMode switch.
                        if (fragment.isPending) {
                            // Unlike mode 0, the form is tested without the Napas channel check.
                            if (value.htmlForm.trim()
                                    .isNotEmpty()
                            ) {
                                fragment.traceNumber = value.traceNumber
                                val intent =
                                    Intent(
                                        fragment.requireActivity(),
                                        vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity::class.java
                                    )
                                intent.putExtra("htmlForm", value.htmlForm.trim())
                                intent.putExtra("redirectUrl", value.redirectUrl)
                                intent.putExtra(
                                    "titleHeader",
                                    fragment.getString(R.string.remote_pin_verify)
                                )
                                val bankId = value.bankId
                                intent.putExtra(
                                    "bankId",
                                    if (bankId.isNotEmpty()) {
                                        bankId.substring(0, 1).uppercase(Locale.ROOT) +
                                                bankId.substring(1).lowercase(Locale.ROOT)
                                    } else ""
                                )
                                WebviewVerification.putExtras(intent, value)
                                fragment.transactionLauncher.launch(intent)
                            } else if (value.isNeedOtp) {
                                if (fragment.source.isHdBank) {
                                    if (value.byPassOTP != "01" && value.tokenType.isNotEmpty() && (value.tokenType == "04" || value.tokenType == "03" || value.tokenType == "58")) {
                                        fragment.transferRequest?.method?.bank?.transactionId = value.transactionId
                                        fragment.submitTransferWithDefaults(
                                            isOtp = value.requireChallengeCode,
                                            tokenType = value.tokenType,
                                            challengeCode = value.challengeCode
                                        )
                                    } else {
                                        fragment.showResultScreen(
                                            value.traceNumber
                                        )
                                    }

                                } else {
                                    fragment.transferRequest?.method?.bank?.transactionId = value.transactionId
                                    fragment.submitTransferWithDefaults()
                                }
                            } else {
                                // With neither a form nor OTP, an auth code leads to passcode
                                // entry, and without one the result screen opens.
                                if (value.authCode.isNotEmpty()) {
                                    authRequest.authCode = value.authCode
                                    fragment.showPassCodeDialog(PassCodeAction.InputPassCode, "")
                                } else {
                                    fragment.showResultScreen(
                                        value.traceNumber
                                    )
                                }
                            }
                        } else {
                            // When not pending, authMode alone picks the verification step.
                            if (value.authMode == "FACE_AUTH") {
                                authRequest.authCode = value.authCode
                                // A new face session id is stored first, and that same value is
                                // passed to FaceAuthHelper with the user, wallet, client and
                                // device ids; FaceAuthCallback receives the outcome for the
                                // fragment.
                                SdkState.userSessionToken = io.sentry.hints.i_2.Z()
                                MultiCallback(28).startFaceAuth(
                                    fragment.requireActivity(),
                                    SdkState.userProfile.profileModel.userId,
                                    SdkState.userProfile.profileModel.walletId,
                                    SdkState.clientName, SdkState.userSessionToken, SdkState.cachedUserAgent,
                                    io.sentry.hints.i_2.m0(), PaymentOptionsListener(fragment)
                                )
                            } else if (value.authMode == "PASSCODE") {
                                // PASSCODE keeps the auth code and moves the fragment to the
                                // InputPassCode step with an empty argument.
                                authRequest.authCode = value.authCode
                                fragment.showPassCodeDialog(PassCodeAction.InputPassCode, "")
                            } else {
                                if (fragment.isBindingReady()) {
                                    // Any other authMode, including an empty one, opens
                                    // PassCodeFragment.
                                    val faceRecognitionFragment =
                                        PassCodeFragment()
                                    // The handler, built with mode 3, is handed to the fragment
                                    // manager before the face fragment is added.
                                    fragment.requireActivity().supportFragmentManager.setFragmentResultListener(
                                        "BIOMETRIC_RESULT_KEY", fragment,
                                        PaymentResultListener(fragment, 3)
                                    )
                                    val faceRecognitionFragmentManager =
                                        fragment.requireActivity().supportFragmentManager
                                    val faceRecognitionFragmentTransaction =
                                        faceRecognitionFragmentManager.beginTransaction()
                                    // Added into face_recognition_landing_layout and pushed on the
                                    // back stack under its class name, so Back removes it and
                                    // returns here.
                                    faceRecognitionFragmentTransaction.add(
                                        R.id.face_recognition_landing_layout,
                                        faceRecognitionFragment
                                    )
                                    faceRecognitionFragmentTransaction.addToBackStack(
                                        PassCodeFragment::class.simpleName
                                    )
                                    faceRecognitionFragmentTransaction.commit()
                                }
                            }
                        }
                    }
                    // Hidden on every path through this branch, including a null response, once
                    // isBindingReady holds.
                    fragment.binding!!.pageLoadingBinding.container.visibility = View.GONE
                }
            }
        }
    }
}
