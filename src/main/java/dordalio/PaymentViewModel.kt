/*
 * Holds the payment screen's backend calls and the LiveData fields their results are published
 * into. Every request builds its own AuthOperation around the caller's BaseEvent and queues a call
 * whose callback receives that operation and the target LiveData, so results arrive asynchronously
 * on the matching field. Except for queryService, each request runs only when i_2.w0(activity, 6)
 * returns true; otherwise it is skipped with nothing posted.
 */
package dordalio

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import api.PaymentApi

import app.core2.ActionHolder
import app.network.callback.PaymentResponseCallback
import viewmodel.anyData
import viewmodel.enqueueAny

import app.cache.FeatureFlags

import event.BaseEvent

import io.sentry.hints.i_2

import app.http.logging.ServiceLocator

import auth.AuthOperation

import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.payment.PaymentRequestModel

class PaymentViewModel(
    val baseEvent: BaseEvent,
    val activity: FragmentActivity?,
) : ViewModel() {
    private val linkbankRepository = ServiceLocator.getLinkBankService()
    private val transactionRepository = ServiceLocator.getTransactionService()
    val repository = AuthOperation(14)

    private val paymentRepository = ServiceLocator.getPaymentService()
    val bankLiveData = MutableLiveData<Any?>()
    val balanceLiveData = MutableLiveData<Any?>()
    val otpLiveData = MutableLiveData<Any?>()
    val pinLiveData = MutableLiveData<Any?>()
    val authLiveData = MutableLiveData<Any?>()
    var pendingLiveData = MutableLiveData<Any?>()
    val feeLiveData = MutableLiveData<Any?>()

    val biometricPaymentData = MutableLiveData<Any?>()
    val bankData = MutableLiveData<Any?>()
    val paymentData = MutableLiveData<Any?>()
    val serviceCodeData = MutableLiveData<Any?>()
    val statusData = MutableLiveData<Any?>()
    val fetchAllBank = MutableLiveData<Any?>()
    val checkFavorite = MutableLiveData<Any?>()

    /**
     * The fee result goes to serviceCodeData through an answer callback (ActionHolder), and
     * baseEvent must be non-null because loading is shown through it.
     */
    fun queryService(serviceCode: String, amount: String, baseEvent: BaseEvent?) {
        val repoTransaction = AuthOperation(baseEvent, 18)
        val data = serviceCodeData
        baseEvent!!.showLoading(true)
        (repoTransaction.api as PaymentApi).calculateFee(serviceCode, amount)
            .enqueueAny(ActionHolder(0, repoTransaction, data))
    }

    fun submitPayment(paymentRequestModel: PaymentRequestModel, baseEvent: BaseEvent?) {
        if (i_2.w0(activity, 6))
        {
            val repoTransaction = AuthOperation(baseEvent, 18)
            val data = paymentData
            baseEvent!!.showLoading(true)
            val useNewPaymentApi = FeatureFlags.useNewPaymentApi
            val api = repoTransaction.api as PaymentApi
            // The feature flag only picks the endpoint; both paths share the request model,
            // paymentData and callback mode 0.
            val call = if (useNewPaymentApi) api.submitPaymentNew(paymentRequestModel) else api.submitPayment(paymentRequestModel)
            call.enqueueAny(PaymentResponseCallback(repoTransaction, data.anyData(), 0))
        }
    }

    fun submitBiometricPayment(paymentRequestModel: PaymentRequestModel, baseEvent: BaseEvent?) {
        if (i_2.w0(activity, 6))
        {
            val repoTransaction = AuthOperation(baseEvent, 18)
            val data = biometricPaymentData
            // The comparison is exact and case-sensitive, so for any other auth mode the caller's
            // authValue is sent unchanged; this overwrite changes the caller's model in place.
            if (paymentRequestModel.authMode == "BIOMETRIC") {
                //lay signature duoc ma hoa
                paymentRequestModel.authValue = i_2.F(activity!!)
            }
            baseEvent!!.showLoading(true)
            val useNewPaymentApi = FeatureFlags.useNewPaymentApi
            val api = repoTransaction.api as PaymentApi
            val call = if (useNewPaymentApi) {
                api.submitBiometricPaymentNew(paymentRequestModel)
            } else {
                api.submitBiometricPayment(paymentRequestModel)
            }
            // The payment mode also posts the server's need-auth and need-OTP answers, and
            // biometricPaymentData keeps them apart from submitPayment's results in paymentData.
            call.enqueueAny(PaymentResponseCallback(repoTransaction, data.anyData(), PaymentResponseCallback.MODE_PAYMENT))
        }
    }

    fun requestOtp(baseEvent: BaseEvent?) {
        if (i_2.w0(activity, 6)) {
            val repoTransaction = AuthOperation(baseEvent, 17)
            // OTP requests use AuthOperation with 17, like authenticate, and deliver into
            // otpLiveData without showing loading here.
            repoTransaction.requestOtp(otpLiveData, "OTP")
        }
    }

    fun fetchStatus(baseEvent: BaseEvent?) {
        if (i_2.w0(activity, 6)) {
            val repoTransaction = AuthOperation(baseEvent, 18)
            val data = statusData
            baseEvent!!.showLoading(true)
            (repoTransaction.api as PaymentApi).fetchStatus()
                .enqueueAny(ActionHolder(1, repoTransaction, data))
        }
    }

    fun authenticate(
        authenticationRequestModel: AuthenticationRequestModel,
        baseEvent: BaseEvent?,
    ) {
        if (i_2.w0(activity, 6)) {
            val repoTransaction = AuthOperation(baseEvent, 17)
            // The auth result goes to authLiveData, and unlike the payment calls, loading is not
            // shown here.
            repoTransaction.authenticate(authenticationRequestModel, authLiveData)
        }
    }

    /**
     * Kotlin initializes this at construction in declaration order, after the fields above, even
     * though it sits after the methods.
     */
    val resultLiveData = MutableLiveData<Any?>()

}
