/*
 * Handles taps for an ActionDialog used around biometric settings. Code 0 closes only when the
 * left icon is visible, and code 1 always closes. Other codes close the dialog and then send an
 * unregister-biometric request built from the PasswordAndSecurityFragment held by the presenter.
 * The result is not returned here; it goes to the view model's clearDataSetPassWord, which switches
 * the toggle off.
 */
package app.dialog

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.core2.ActionHolder
import api.BiometricApi
import auth.AuthOperation
import app.cache.AppDataCache
import app.cache.SdkState
import app.ui.binding.ButtonStrokeBinding2
import app.password.PasswordAndSecurityFragment
import io.sentry.hints.i_2
import app.network.callback.ResultCallback
import event.BaseEvent
import retrofit2.Call
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import app.viewmodel.ConfirmTransferToBankViewModel
import vn.bellano.gpaysdkmodule.data.model.profile.BiometricActiveRequestModel

class BiometricClickListener(val owner: ActionDialog, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (actionType) {
            // The binding must be a ButtonStrokeBinding2; when its left icon is hidden, a tap with
            // this code does nothing.
            0 -> (owner.binding as ButtonStrokeBinding2).run {
                if (leftIcon.visibility == View.VISIBLE) {
                    owner.dismiss()
                }
            }
            1 -> owner.dismiss()
            else -> {
                // The dialog is dismissed before the request is built, so the request's outcome is
                // handled only through the fragment and its view model. The presenter's target
                // must be a PasswordAndSecurityFragment, or the cast throws.
                owner.dismiss()
                (owner.presenter as app.dispatch5.TaggedDispatcher?)?.run {
                    (target as PasswordAndSecurityFragment).run {
                        log("start token finish")
                        val token: String = AppDataCache.getBiometricToken(requireActivity())
                        val publicKey: String = AppDataCache.getPrivateKey(requireActivity())
                        // The cached biometric token is encrypted together with the stored key by
                        // the fragment's key holder (rsaCipher). The resulting string, not the raw token, goes
                        // into the request along with the device id.
                        val encryptedData: String = rsaCipher.encryptPair(token, publicKey)
                        log("get token finish, call api unregister biometric")
                        val biometricViewModel: ConfirmTransferToBankViewModel = passwordAndSecurityViewModel
                        val deviceId: String = SdkState.getDeviceId(requireContext())
                        val callbackDispatcher: BaseEvent = this
                        // The request is only sent when the check on the view model's context passes
                        if (i_2.w0(biometricViewModel.activity, 6)) {
                            val operation = AuthOperation(callbackDispatcher, 16)
                            val liveData = biometricViewModel.clearDataSetPassWord
                            // The loading indicator is turned on only on the path that actually
                            // subscribes to the request.
                            callbackDispatcher.showLoading(true)
                            val model = BiometricActiveRequestModel(deviceId, encryptedData)
                            ((operation.api as BiometricApi).unregisterBiometric(model) as Call<BaseResponseModel<*>>).enqueue(ResultCallback(operation, liveData, 0))
                        }
                    }
                }
            }
        }
    }
}
