/*
 * Reacts to results posted on the base fragment's view model LiveData, with one observer instance
 * per result type chosen by caseIndex. Each branch casts the value to the type it expects and acts
 * only while the fragment is visible. It then swaps the view model field for a fresh
 * MutableLiveData, so a later observe does not replay the consumed value. Case 3 builds an
 * authentication request from the returned auth code and the fragment's passcode. It then attaches
 * a new observer with caseIndex 4, which falls to the else branch and saves the token.
 */
package passcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.enums.PassCodeAction
import auth.AuthOperation
import app.cache.AppDataCache
import app.cache.SdkState
import app.rtsp.ForgotPasscodeListener
import io.sentry.hints.i_2
import java.util.Date
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.RegisterBiometricResponseModel

/**
 * Values 0 to 3 pick a named branch; any other value, including the 4 used for the token observer,
 * reaches the else branch.
 */
class PasscodeObserver(private val fragment: BaseBellaNoFragment, private val caseIndex: Int) :
    Observer<Any?> {
    // caseIndex selects which view model result this observer handles
    override fun onChanged(o: Any?) {
        when (caseIndex) {
            1 -> {
                // This cast accepts null; a null value shows nothing but still resets
                // forgotPassCodeResult while the fragment is visible.
                val forgotPassCodeResponseModel: AuthenticationResponseModel?
                forgotPassCodeResponseModel = o as AuthenticationResponseModel?
                if (fragment.isVisible) {
                    if (forgotPassCodeResponseModel != null) {
                        // A non-empty auth code is stored on forgotPassCodeRequest before the
                        // passcode dialog opens; an empty one shows the default error instead.
                        if (forgotPassCodeResponseModel.authCode.isNotEmpty()) {
                            fragment.forgotPassCodeRequest.authCode =
                                forgotPassCodeResponseModel.authCode
                            fragment.showPassCodeDialog(
                                typePasscode = PassCodeAction.ForgotPassCode,
                                listener = ForgotPasscodeListener(fragment)
                            )
                        } else {
                            fragment.showErrorDialog(
                                i_2.c0(fragment.requireContext(), R.string.error_default, true)
                            )
                        }
                    }
                    // LiveData redelivers its last value to new observers, so pointing the field
                    // at a new instance keeps this result from being shown again.
                    fragment.baseFragmentViewModel.forgotPassCodeResult = MutableLiveData()
                }
            }
            2 -> {
                // This cast is non-null, so a null posted to this result throws.
                val changePassCodeResponseModel = o as Boolean
                if (fragment.isVisible) {
                    if (changePassCodeResponseModel) {
                        fragment.showErrorDialog(
                            fragment.getString(R.string.change_passcode_success)
                        )
                    } else {
                        fragment.showErrorDialog(
                            fragment.getString(R.string.change_passcode_fail)
                        )
                    }
                    fragment.baseFragmentViewModel.changePassCodeResult = MutableLiveData()
                }
            }
            3 -> {
                val response = o as RegisterBiometricResponseModel
                // When the fragment is hidden or the auth code is empty, nothing runs, not even
                // the reset of biometricResult.
                if (fragment.isVisible && response.authCode.isNotEmpty()) {
                    val authCode = response.authCode
                    val request = AuthenticationRequestModel()
                    request.authCode = authCode
                    request.authValue = fragment.passCode
                    val viewModel = fragment.baseFragmentViewModel
                    // Authentication runs only when this check passes, but the token observer
                    // below is attached either way.
                    if (i_2.w0(fragment.requireActivity(), 6)) {
                        AuthOperation(i_2(12), 17).authenticate(
                            request,
                            viewModel.tokenResult
                        )
                    }
                    fragment.baseFragmentViewModel.tokenResult.removeObservers(
                        fragment.viewLifecycleOwner
                    )
                    fragment.baseFragmentViewModel.tokenResult.observe(
                        fragment.viewLifecycleOwner,
                        PasscodeObserver(fragment, 4)
                    )
                    fragment.baseFragmentViewModel.biometricResult = MutableLiveData()
                }
            }
            0 -> {
                val response = o as AuthenticationResponseModel
                if (fragment.isVisible) {
                    if (response.authCode.isNotEmpty()) {
                        fragment.authenticationRequest.authCode = response.authCode
                        // Only a non-empty auth code updates the request and SdkState.lastUpdated.
                        SdkState.lastUpdated = Date()
                        fragment.showSessionError(180L, "")
                    } else {
                        fragment.showErrorDialog(
                            i_2.c0(fragment.requireContext(), R.string.error_default, true)
                        )
                    }
                    fragment.baseFragmentViewModel.authResult = MutableLiveData()
                }
                // the result is reset whether or not the fragment is visible
                fragment.baseFragmentViewModel.authResult = MutableLiveData()
            }
            else -> {
                val tokenResponse = o as AuthenticationResponseModel
                // The token is saved with the rsaCipher key only when it is non-empty and the
                // fragment is visible; tokenResult is reset only in that case.
                if (fragment.isVisible && tokenResponse.token.isNotEmpty()) {
                    AppDataCache.saveToken(
                        fragment.requireActivity(),
                        tokenResponse.token,
                        fragment.rsaCipher.getKey()
                    )
                    fragment.baseFragmentViewModel.tokenResult = MutableLiveData()
                }
            }
        }
    }

}
