/*
 * View model of several screens, told apart by kind: 0 the password-and-security settings (their
 * authentication, passcode, fingerprint and status answers), 1 the bank list to link (bank list,
 * bank info, link answer, status), 2 the transfer-to-bank confirm screen (auth mode, transfer
 * answer and status, balance, bank list, confirm). Each stream is a LiveData the screen observes;
 * repository is the card-manager use case, transferRepository the transfer API's operation and
 * authRepository the account requests that load the balance.
 */
package app.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.BaseResponse
import app.home.HomeRepository
import app.http.logging.ServiceLocator
import auth.AuthOperation
import event.BaseEvent
import repository.WalletRepository
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.RegisterBiometricResponseModel

class ConfirmTransferToBankViewModel(val view: BaseEvent, val activity: FragmentActivity, val kind: Int) : ViewModel() {
    val fragmentActivity: FragmentActivity get() = activity
    val eventHandler: BaseEvent get() = view
    val repository = WalletRepository(view, kind)
    val transferRepository = AuthOperation(view, 22)
    val authRepository = HomeRepository(ServiceLocator.getAccountService())

    // kind 0
    val connectionState: FragmentActivity get() = activity
    val authOperation = AuthOperation(view, 17)
    val authResult = MutableLiveData<AuthenticationResponseModel?>()
    var check = MutableLiveData<AuthenticationResponseModel?>()
    var verifyResult = MutableLiveData<Boolean?>()
    var clearDataChangePassWord = MutableLiveData<RegisterBiometricResponseModel>()
    val fingerprintResult = MutableLiveData<Boolean?>()
    var clearDataSetPassWord = MutableLiveData<Any?>()
    val passcodeResult = MutableLiveData<AuthenticationRequestModel>()
    val statusResult = MutableLiveData<AuthenticationResponseModel>()

    // kind 1
    val bankLiveData = MutableLiveData<Any>()
    val bankInfoLiveData = MutableLiveData<Any>()
    var linkBankLiveData = MutableLiveData<Any?>()
    var statusLiveData = MutableLiveData<Any?>()
    val bankListLiveData = MutableLiveData<Any?>()
    val errorLiveData = MutableLiveData<Any?>()

    // kind 2
    val resultLiveData = MutableLiveData<Any?>()
    val transferStatus = MutableLiveData<Any?>()
    val balanceLiveData = MutableLiveData<Any?>()
    val authLiveData = MutableLiveData<BaseResponse>()
    val confirmLiveData = MutableLiveData<Any?>()

    /**
     * Kind 0: registers this device's biometric key (the device id and the key pair's key); the
     * answer, with the auth code the passcode step then confirms, goes to clearDataChangePassWord.
     */
    @Suppress("UNCHECKED_CAST")
    fun registerBiometric(deviceId: String, deviceKey: String) {
        if (!io.sentry.hints.i_2.w0(activity, 6)) return
        view.setLoading(true)
        (ServiceLocator.create(api.BiometricApi::class.java).registerBiometric(vn.bellano.gpaysdkmodule.data.model.profile.BiometricRequestModel(deviceId, deviceKey, true)) as retrofit2.Call<BaseResponseModel<*>>)
            .enqueue(app.network.callback.ResultCallback(authOperation, clearDataChangePassWord as MutableLiveData<Any?>, 0))
    }

    /** The KYC status the bank list asks for again when the profile lacks KYC (LinkedCardObserver kind 1). */
    val kycStatus = MutableLiveData<Any?>()
}
