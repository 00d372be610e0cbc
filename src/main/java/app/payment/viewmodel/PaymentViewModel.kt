/*
 * Sends payment, authentication and OTP requests and exposes their outcomes through LiveData
 * fields. Every public method returns early unless i_2.w0(activity, 6) is true, and then builds a
 * fresh AuthOperation bound to the BaseEvent passed in. The two payment methods turn on loading,
 * pick a V21 or V11 endpoint and enqueue a callback that holds one LiveData. authenticate and
 * requestOtp pass their LiveData straight to AuthOperation.
 */
package app.payment.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.PaymentApi
import auth.AuthOperation
import app.network.callback.AuthenticationResponseCallback
import app.network.callback.PaymentResponseCallback
import app.cache.FeatureFlags
import event.BaseEvent
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.payment.PaymentAppInAppRequestModel
import viewmodel.anyData
import viewmodel.enqueueAny

class PaymentViewModel(
    val baseEvent: BaseEvent,
    val activity: FragmentActivity?
) : ViewModel() {

    val helper = AuthOperation(14)

    val authData = MutableLiveData<Any>()
    var paymentData = MutableLiveData<Any>()
    val otpData = MutableLiveData<Any>()
    val cardData = MutableLiveData<Any>()
    val authResult = MutableLiveData<Any>()
    val otpRequestData = MutableLiveData<Any>()
    val paymentResult = MutableLiveData<Any>()

    fun startInAppPayment(
        paymentRequestModel: PaymentAppInAppRequestModel,
        eventId: BaseEvent
    ) {
        if (!i_2.w0(activity, 6))
            return

        // Its service is cast to PaymentApi below, which throws ClassCastException if it is any
        // other type.
        val operation = AuthOperation(eventId, 18)

        // No method in this class sets loading back to false.
        eventId.setLoading(true)
        val api = operation.service as PaymentApi
        val result = if (FeatureFlags.useV21)
            api.confirmOtpBankInAppV21(paymentRequestModel)
        else
            api.confirmOtpBankInAppV11(paymentRequestModel)
        // The method returns nothing, so the outcome can only arrive through the callback, which
        // is given paymentResult.
        result.enqueueAny(PaymentResponseCallback(operation, paymentResult.anyData(), 0))
    }

    fun startAuthenticatedPayment(
        paymentRequestModel: PaymentAppInAppRequestModel,
        eventId: BaseEvent
    ) {
        // A local copy lets the assertion below smart-cast it to non-null for i_2.F.
        val activity = activity
        if (!i_2.w0(activity, 6))
            return

        val operation = AuthOperation(eventId, 18)

        // The activity is required for the rest of the payment flow
        activity!!
        // Only the exact string BIOMETRIC replaces authValue, and this changes the caller's
        // request object in place. Other modes send authValue unchanged.
        if (paymentRequestModel.authMode == "BIOMETRIC")
            paymentRequestModel.authValue = i_2.F(activity)

        eventId.setLoading(true)
        val api = operation.service as PaymentApi
        val result = if (FeatureFlags.useV21)
            api.payInAppV21(paymentRequestModel)
        else
            api.payInAppV11(paymentRequestModel)
        // Unlike startInAppPayment, the result goes to paymentData, not paymentResult; the payment
        // mode also posts the server's need-auth answer with its authCode.
        result.enqueueAny(PaymentResponseCallback(operation, paymentData.anyData(), PaymentResponseCallback.MODE_PAYMENT))
    }

    fun authenticate(
        authenticationRequestModel: AuthenticationRequestModel,
        eventId: BaseEvent
    ) {
        if (!i_2.w0(activity, 6))
            return

        AuthOperation(eventId, 17).authenticate(authenticationRequestModel, authResult)
    }

    fun requestOtp(
        eventId: BaseEvent
    ) {
        if (!i_2.w0(activity, 6))
            return

        AuthOperation(eventId, 17).requestOtp(otpRequestData, "OTP")
    }
}
