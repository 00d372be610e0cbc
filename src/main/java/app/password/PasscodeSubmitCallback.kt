/*
 * Receives the passcode typed into a passcode dialog and sends it on according to `mode`, and also
 * acts as the loading and error sink for the requests it starts. ChangePassCode sends
 * changePassCodeRequest with the new passcode. InputPassCodeCurrent encrypts the passcode with
 * SdkState.getUserIdOrPhone() and a dash-free session key into currentAuthRequest or newAuthRequest.
 * Any other mode creates the passcode on the server. onError picks a countdown dialog, a passcode retry
 * dialog or a plain request error.
 */
package app.password

import androidx.lifecycle.MutableLiveData
import api.PassCodeApi
import retrofit2.Call
import app.cache.RouterUtils
import app.cache.SdkState
import app.dialog.PassCodeListener
import app.enums.PassCodeAction
import event.BaseEvent
import app.inapp2.InAppParser
import auth.AuthOperation
import app.network.callback.AuthenticationCallback
import io.sentry.I0_2
import io.sentry.hints.i_2
import java.util.UUID
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class PasscodeSubmitCallback(
	private val fragment: PasswordAndSecurityFragment,
	private val mode: PassCodeAction,
	private val useRandomKey: Boolean
) : PassCodeListener, BaseEvent {

	/**
	 * Builds the same object with the action first, so callers may pass (action, owner,
	 * randomKey).
	 */
	constructor(
		action: PassCodeAction,
		owner: PasswordAndSecurityFragment,
		randomKey: Boolean
	) : this(owner, action, randomKey)

	override fun setLoading(isLoading: Boolean) {
		val f = fragment
		if (f.isViewReady()) {
			BaseBellaNoFragment.setLoading(f, isLoading, false, null, 6)
		}
	}

	override fun onPasscodeEntered(passcode: String) {
		val f = fragment
		when (mode) {
			PassCodeAction.ChangePassCode -> {
				f.changePassCodeRequest.newPasscode = passcode
				val vm = f.passwordAndSecurityViewModel
				val request = f.changePassCodeRequest
				val connected = i_2.w0(vm.connectionState, 6)
				// With no connection nothing is sent and loading is never switched on.
				if (connected) {
					val liveData = vm.verifyResult as MutableLiveData<Any?>
					val ops = vm.authOperation
					ops.event.setLoading(true)
					((ops.api as PassCodeApi).changePassCode(request) as Call<Any>)
						.enqueue(AuthenticationCallback(ops, liveData, 0))
				}
			}
			PassCodeAction.InputPassCodeCurrent -> {
				if (useRandomKey) {
					val randomKey = UUID.randomUUID()
						.toString()
						.uppercase()
					SdkState.userSessionToken = randomKey
					val tokenWithoutDashes = randomKey.replace("-", "")
					f.currentAuthRequest.authValue =
						RouterUtils.encryptAuthValue(passcode, SdkState.getUserIdOrPhone(), tokenWithoutDashes)
					val vm = f.passwordAndSecurityViewModel
					val submitListener = PasscodeSubmitCallback(
						fragment = f,
						mode = mode,
						useRandomKey = useRandomKey
					)
					val authRequest = f.currentAuthRequest
					// This path has no connection check and hands the request, and its errors, to
					// an authentication with a new callback of the same mode and key choice.
					AuthOperation(submitListener, 17).authenticate(authRequest, vm.authResult)
				} else {
					val sessionToken = i_2.Z()
					SdkState.userSessionToken = sessionToken
					val tokenWithoutDashes = sessionToken.replace("-", "")
					f.newAuthRequest.authValue =
						RouterUtils.encryptAuthValue(passcode, SdkState.getUserIdOrPhone(), tokenWithoutDashes)
					val vm = f.passwordAndSecurityViewModel
					val callback = I0_2(17, f, mode)
					val authRequest = f.newAuthRequest
					val connected = i_2.w0(vm.connectionState, 6)
					if (connected) {
						val operation = AuthOperation(callback, 17)
						val liveData = vm.check
						operation.authenticate(authRequest, liveData)
					}
				}
			}
			else -> {
				// An empty passcode changes nothing and shows no toast.
				if (passcode.isNotEmpty()) {
					// The server stores the passcode; its answer marks it created.
					val created = MutableLiveData<Any?>()
					created.observe(f.viewLifecycleOwner) {
						// passcode created
						f.passcodeEnabled = true
						f.updatePasscodeRow()
						InAppParser(9).showToast(
							f.requireContext(),
							f.getString(R.string.create_passcode_success)
						)
					}
					AuthOperation(this, 17).createPasscode(created, passcode)
				}
			}
		}
	}

	override fun onError(error: BaseErrorModel) {
		val f = fragment
		if (!f.isViewReady()) return
		if (i_2.s0(error)) {
			// seconds left of the 180 s window since the last auth code
			val now = java.util.Date()
			// Holds the seconds remaining: 180 minus whole seconds since SdkState.lastUpdated,
			// which PasscodeObserver kind 0 stamps. Example: 45 s later gives 135, and 200 s later
			// gives -20, clamped to 0 below. With no lastUpdated the subtraction starts from epoch
			// 0, so the result is negative and also becomes 0.
			var elapsedSeconds =
				180L - (now.time - (SdkState.lastUpdated?.time
					?: 0L)) / 1000L
			if (elapsedSeconds < 0) {
				elapsedSeconds = 0L
			}
			val errMsg = error.getErrorMessage
			val listener = i_2(5)
			val promoDesc = ""
			val rootFactory = errMsg
			if (f.isViewReady()) {
				f.showBankErrorDialog(false, listener, elapsedSeconds, rootFactory, promoDesc)
			}
			// Returning here stops the later branches from also reacting to the same error.
			return
		}

		if (i_2.t0(error)) {
			val message = error.getErrorMessage
			val currentMode = mode
			// The retry dialog reuses the same mode and key choice, so the passcode typed again
			// follows the same path.
			val okListener = PasscodeSubmitCallback(
				fragment = f,
				mode = mode,
				useRandomKey = useRandomKey
			)
			// Kind 0 resyncs the biometric toggle from the stored token when this dialog closes.
			val dismissListener = PasscodeDismissListener(
				fragment = f,
				kind = 0
			)
			f.showPassCodeDialog(
				error = message,
				typePasscode = currentMode,
				listener = okListener,
				dismissListener = dismissListener
			)
			return
		}

		val message = error.getErrorMessage
		PasswordAndSecurityFragment.showErrorDialog(f, message)
		// A locked passcode is reset through an OTP: closing the lock message opens the forgot-passcode screen.
		if (i_2.r0(error)) f.infoDialog?.setOnDismissListener {
			PasscodeDismissListener(f, 1).onDismiss(it)
			vn.bellano.gpaysdkmodule.ui.view.activity.ForgotPasscodeActivity.open(f.requireActivity(), f)
		}
	}
}
