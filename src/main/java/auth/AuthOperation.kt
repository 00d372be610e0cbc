/*
 * Holds the wallet API a screen talks to and the event (view) that shows its loading and errors,
 * and sends the account, passcode, payment and QR requests whose results the network callbacks
 * post to a LiveData. The kind picks the API: 16 biometric, 17 passcode, 18 payment, 20 QR,
 * 21 card manager, 22 transfer, any other the account API.
 */
package auth

import api.AccountApi
import api.BiometricApi
import api.KycApi
import api.PassCodeApi
import api.PaymentApi
import api.QrApi
import api.TransferApi
import app.cache.BaseResponse
import app.cache.SdkState
import enums.ResultStatus
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel
import app.http.logging.ServiceLocator
import app.network.callback.AuthenticationCallback
import app.network.callback.PasscodeCallback
import app.network.callback.PaymentResponseCallback
import app.network.callback.ResultCallback
import androidx.lifecycle.MutableLiveData
import event.BaseEvent
import retrofit2.Call
import retrofit2.Callback
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.ForgotPasscodeOTPRequestModel
import vn.bellano.gpaysdkmodule.data.model.qrCode.QrInfoModel
import vn.bellano.gpaysdkmodule.data.model.skyPoint.SkyPointRequestModel

class AuthOperation(private val source: Any?, @JvmField val kind: Int) {

    constructor(kind: Int) : this(null, kind)

    /** The event that shows loading and errors, under the names the callbacks read it by. */
    val event: BaseEvent get() = source as BaseEvent
    val value: BaseEvent get() = event
    val view: BaseEvent get() = event

    /** The API of this kind, built on first use so the base URL set by the entry is taken. */
    val api: Any
        get() = when (kind) {
            16 -> ServiceLocator.create(BiometricApi::class.java)
            17 -> ServiceLocator.passCodeService
            18 -> ServiceLocator.getPaymentService()
            20 -> ServiceLocator.create(QrApi::class.java)
            21 -> ServiceLocator.getLinkBankService()
            22 -> ServiceLocator.getTransactionService()
            else -> ServiceLocator.getAccountService()
        }
    val service: Any get() = api
    val qrApi: QrApi get() = ServiceLocator.create(QrApi::class.java)
    val kycApi: KycApi get() = ServiceLocator.getKycService()
    val accountApi: AccountApi get() = ServiceLocator.getAccountService()

    fun showError(error: BaseErrorModel) {
        view.showError(error)
    }

    /** Verifies a passcode, biometric or OTP; the AuthenticationResponseModel goes to liveData. */
    fun authenticate(request: AuthenticationRequestModel, liveData: MutableLiveData<*>) {
        send(ServiceLocator.passCodeService.verifyAuthentication(request), AuthenticationCallback(this, live(liveData), 2))
    }

    /** Asks the server to start an authentication of the given mode (e.g. "OTP"); its observers read an AuthenticationResponseModel. */
    fun requestOtp(liveData: MutableLiveData<*>, authMode: String) {
        send(ServiceLocator.passCodeService.requestForgotPasscodeAuth(ForgotPasscodeOTPRequestModel(authMode)), ResultCallback(this, live(liveData), 1))
    }

    /** Creates the wallet passcode for the session's tenant; true goes to liveData. */
    fun createPasscode(liveData: MutableLiveData<*>, passcode: String) {
        send(ServiceLocator.passCodeService.createPassCode(PassCodeRequestModel(passcode, SdkState.clientName)), PasscodeCallback(this, live(liveData), 0))
    }

    /** The user's profile. */
    fun fetchProfile(liveData: MutableLiveData<*>) {
        send(accountApi.getProfile(), ResultCallback(this, live(liveData), 0))
    }

    /**
     * The wallet balance, as its observers read it: a SUCCESS BaseResponse with the BalanceModel, or an ERROR one with
     * the message (they then fall back to the wallet alone); the given event's loading is turned off on the answer.
     */
    fun fetch(liveData: MutableLiveData<*>, event: BaseEvent?) {
        val shown = (event ?: source) as BaseEvent?
        val target = live(liveData)
        accountApi.getBalance().enqueue(object : Callback<BaseResponseModel<BalanceModel>> {
            override fun onResponse(call: Call<BaseResponseModel<BalanceModel>>, response: retrofit2.Response<BaseResponseModel<BalanceModel>>) {
                shown?.setLoading(false)
                val body = response.body()
                target.value = if (body == null || !body.isSuccess) BaseResponse(ResultStatus.ERROR, body?.getErrorMessage ?: response.message())
                else BaseResponse(ResultStatus.SUCCESS, body.resData, null, false)
            }

            override fun onFailure(call: Call<BaseResponseModel<BalanceModel>>, t: Throwable) {
                shown?.setLoading(false)
                target.value = BaseResponse(ResultStatus.ERROR, t.message ?: t.toString())
            }
        })
    }

    /** Checks a scanned QR and its amount. */
    fun confirmPayment(model: QrInfoModel, liveData: MutableLiveData<*>) {
        send(qrApi.checkQr(model), ResultCallback(this, live(liveData), 0))
    }

    /** Exchanges the given amount of points. */
    fun fetchSkyPoint(amount: Int, liveData: MutableLiveData<*>) {
        @Suppress("UNCHECKED_CAST")
        send(ServiceLocator.getPaymentService().exchangeSkyPoint(SkyPointRequestModel(amount)),
            PaymentResponseCallback(this, liveData as MutableLiveData<Any>, 0))
    }

    @Suppress("UNCHECKED_CAST")
    private fun live(liveData: MutableLiveData<*>): MutableLiveData<Any?> = liveData as MutableLiveData<Any?>

    @Suppress("UNCHECKED_CAST")
    private fun send(call: Call<*>, callback: Callback<*>) {
        (call as Call<Any>).enqueue(callback as Callback<Any>)
    }

    /**
     * The entry flow's profile request: a success goes to liveData as a SUCCESS BaseResponse with
     * the profile (kept in SdkState.userProfile too), a refusal or a failure as an ERROR one with
     * its message. The flow opens its own dialogs from that answer, so the event stays unused.
     */
    @Suppress("UNCHECKED_CAST")
    fun request(liveData: MutableLiveData<*>, event: BaseEvent) {
        val target = liveData as MutableLiveData<BaseResponse>
        accountApi.getProfile().enqueue(object : Callback<BaseResponseModel<ProfileModel>> {
            override fun onResponse(call: Call<BaseResponseModel<ProfileModel>>, response: retrofit2.Response<BaseResponseModel<ProfileModel>>) {
                val body = response.body()
                if (body == null || !body.isSuccess) return target.postValue(BaseResponse(ResultStatus.ERROR, body?.getErrorMessage ?: response.message()))
                SdkState.userProfile.profileModel = body.resData as ProfileModel
                target.postValue(BaseResponse(ResultStatus.SUCCESS, body.resData, null, false))
            }

            override fun onFailure(call: Call<BaseResponseModel<ProfileModel>>, t: Throwable) =
                target.postValue(BaseResponse(ResultStatus.ERROR, t.message ?: t.toString()))
        })
    }

    /** Kept by the kinds that show a toast or write with a stylus (RunnableDispatcher kind 24, TaggedDispatcher's handwriting calls). */
    @JvmField var toast: Any? = null
    @JvmField var inputMethodManager: Any? = null

    /**
     * The SDK's template (texts of the IBFT, bank-info and close-wallet screens); AuthCallback keeps it in
     * SdkState.templateModel and posts it to the LiveData the close-wallet screen fills its title and text from.
     */
    fun execute(service: TransferApi) {
        val screen = (source as? app.dispatch.FragmentTask)?.fragment as? app.password.CloseAccountFragment
        send(service.getTemplateConfig(), app.network.callback.AuthCallback(this, live(screen?.closeAccountViewModel?.errorLiveData ?: MutableLiveData<Any?>()), 3))
    }
}
