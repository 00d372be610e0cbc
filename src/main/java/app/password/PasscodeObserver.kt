/*
 * Turns the password and security screen's LiveData results into fragment updates, and `kind`,
 * fixed at construction, decides which type onChanged casts the payload to and how it reacts. Auth
 * codes are copied onto one of the fragment's three requests (currentAuthRequest, newAuthRequest
 * or changePassCodeRequest). They then either reopen the passcode input or go on through
 * PasswordAndSecurityFragment.submitRequest. Tokens start the biometric prompt or activate biometric
 * payment, and booleans drive toasts and the biometric toggle. Several branches stop early when
 * isViewReady is false, so a result that arrives once the view is gone changes nothing on screen.
 */
package app.password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import api.BiometricApi
import app.http.logging.ServiceLocator
import app.network.callback.SimpleResponseCallback
import retrofit2.Call
import vn.bellano.gpaysdkmodule.data.model.profile.BiometricActiveRequestModel
import app.cache.AppDataCache
import app.cache.RouterUtils
import app.cache.SdkState
import app.callback.BiometricPromptCallback
import app.enums.PassCodeAction
import app.inapp2.InAppParser
import io.sentry.hints.i_2
import java.util.Date
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.RegisterBiometricResponseModel

// Observer for the password and security screen's LiveData; `kind` selects the handled event
class PasscodeObserver(
    private val fragment: PasswordAndSecurityFragment,
    private val kind: Int
) : Observer<Any?> {

    /**
     * Each instance serves one `kind`, so the payload must be the type that branch casts to; a
     * different type fails at the cast instead of being skipped.
     */
    override fun onChanged(payload: Any?) {
        when (kind) {
            0 -> {
                // auth code received: store it, stamp the time and reopen the passcode input
                val authModel = payload as AuthenticationResponseModel?
                val f = fragment

                if (f.isViewReady()) {
                    if (authModel!!.token.isNotEmpty()) {
                        // The passcode confirmed the biometric registration: the token is kept
                        // (saved when fingerprintResult reports the activation) and activated.
                        f.passcode = authModel.token
                        val vm = f.passwordAndSecurityViewModel
                        vm.authOperation.event.setLoading(true)
                        (ServiceLocator.create(BiometricApi::class.java).activateBiometric(BiometricActiveRequestModel(SdkState.getDeviceId(f.requireContext()), authModel.token)) as Call<Any>)
                            .enqueue(SimpleResponseCallback(vm.authOperation, vm.fingerprintResult as MutableLiveData<Any?>, 0))
                    } else if (authModel.authCode.isNotEmpty()) {
                        val authCode = authModel.authCode
                        f.currentAuthRequest.authCode = authCode
                        // SdkState.lastUpdated starts the 180-second window that
                        // PasscodeSubmitCallback.onError counts down from; for example, an error
                        // 45 s later reports 135 s left.
                        SdkState.lastUpdated = Date()
                        // 180 matches that window, so the input opens with the full time and the
                        // retry flag set.
                        f.showInputDialog(180L, true, "")
                    }
                }
            }
            1 -> {
                // token received: confirm with the biometric prompt
                val tokenModel = payload as AuthenticationResponseModel?
                val f = fragment
                if (!f.isViewReady()) return
                // A null model does nothing at all, while a model with an empty token gets an
                // error dialog with an empty message.
                if (tokenModel != null) {
                    if (tokenModel.token.isNotEmpty()) {
                        val token = tokenModel.token
                        RouterUtils.showBiometricPrompt(
                            f.requireActivity(),
                            BiometricPromptCallback(16, f, token),
                            i_2.c0(
                                f.requireContext(),
                                R.string.gp_title_enable_biometric,
                                true
                            )
                        )
                    } else if (tokenModel.authCode.isNotEmpty() && tokenModel.authCode == f.changePassCodeRequest.authCode) {
                        // The old passcode is verified: the new one is asked for twice.
                        PasswordAndSecurityFragment.submitRequest(f, PassCodeAction.ChangePassCode)
                    } else {
                        f.showErrorDialog("")
                    }
                }
            }
            2 -> {
                // passcode change result
                val success = payload as Boolean?
                val f = fragment
                if (!f.isViewReady()) return
                if (success!!) {
                    // checkNotNull throws IllegalStateException when binding is null, so the toast
                    // appears only while the view binding exists.
                    checkNotNull(f.binding)
                    InAppParser(9).showToast(
                        f.requireContext(),
                        f.getString(R.string.change_passcode_success)
                    )
                }
            }
            3 -> {
                // biometric registration: continue with the returned auth code
                val registerModel = payload as RegisterBiometricResponseModel
                val f = fragment
                // Unlike kinds 0, 1, 2 and 4, this branch does not check isViewReady before
                // acting.
                if (registerModel.authCode.isNotEmpty()) {
                    val authCode = registerModel.authCode
                    // The code goes on currentAuthRequest, the request that
                    // PasscodeSubmitCallback's random-key InputPassCodeCurrent path encrypts and
                    // submits.
                    f.currentAuthRequest.authCode = authCode
                    PasswordAndSecurityFragment.submitRequest(
                        f, PassCodeAction.InputPassCodeCurrent, saveRandomKey = true
                    )
                } else {
                    f.showErrorDialog()
                }
            }
            4 -> {
                // biometrics enabled: save the token and switch the toggle on
                val success = payload as Boolean?
                val f = fragment
                if (!f.isViewReady()) return
                // A false result leaves both the toggle and the stored token untouched.
                if (!success!!) return

                // The current passcode and session token are saved before the switch is set, so
                // the toggle turns on only after the save call returns.
                AppDataCache.saveToken(
                    f.requireActivity(),
                    f.passcode,
                    SdkState.userSessionToken
                )
                f.binding.toggleSwitch.isChecked = true

                InAppParser(9).showToast(
                    f.requireContext(),
                    i_2.c0(f.requireContext(), R.string.action_touch_id, true)
                )
            }
            5 -> {
                // biometrics disabled: switch the toggle off and clear the token
                val f = fragment
                // The payload is ignored: this branch always turns the toggle off and stores empty
                // strings as the token pair.
                f.binding.toggleSwitch.isChecked = false
                AppDataCache.saveToken(f.requireActivity(), "", "")
            }
            6 -> {
                // auth code received: continue with the passcode input
                val authModel = payload as AuthenticationRequestModel
                val f = fragment
                if (authModel.authCode.isNotEmpty()) {
                    val authCode = authModel.authCode
                    // Here the code goes on newAuthRequest, which PasscodeSubmitCallback's
                    // non-random-key path fills with the encrypted value.
                    f.newAuthRequest.authCode = authCode
                    PasswordAndSecurityFragment.submitRequest(
                        f, PassCodeAction.InputPassCodeCurrent
                    )
                } else {
                    f.showErrorDialog()
                }
            }
            else -> {
                // auth code for the passcode change received
                val authModel = payload as AuthenticationResponseModel
                val f = fragment
                // There is no emptiness check, so an empty auth code is still stored and the
                // ChangePassCode submission still runs.
                val authCode = authModel.authCode
                // PasscodeSubmitCallback's ChangePassCode branch later adds newPasscode to this
                // same request and sends it, so the code set here goes with it.
                f.changePassCodeRequest.authCode = authCode
                // The server changes it only once the old passcode is verified under this code.
                f.newAuthRequest.authCode = authCode
                PasswordAndSecurityFragment.submitRequest(
                    f, PassCodeAction.InputPassCodeCurrent
                )
            }
        }
    }
}
