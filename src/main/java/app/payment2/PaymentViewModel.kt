/*
 * Starts the network calls for QR, mobile top-up and bill payments and exposes their results as
 * LiveData. Every call returns early unless i_2.w0(activity, 6) is true. Each call turns on
 * loading on an event, chooses the new or legacy endpoint from FeatureFlags.useNewApi, and
 * enqueues a callback that posts into one of the LiveData fields. The confirm calls wrap the
 * caller's event in a fresh AuthOperation or ActionHolder. The WithAuth bill and top-up calls
 * reuse paymentFlow, built from the constructor's event. Requests with authMode BIOMETRIC get
 * authValue filled from i_2.F before they are sent.
 */
package app.payment2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.BillApi
import api.QrApi
import auth.AuthOperation
import app.cache.FeatureFlags
import app.core2.ActionHolder
import event.BaseEvent
import app.http.logging.ServiceLocator
import app.network.callback.BillResultObserver
import app.network.callback.OtpAuthCallback
import viewmodel.enqueueAny
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.bill.PayBillRequestModel
import vn.bellano.gpaysdkmodule.data.model.bill.TopupMobileRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.qrCode.QrInfoPaymentRequestModel

class PaymentViewModel(
  baseEvent: BaseEvent,
  val activity: FragmentActivity
) : ViewModel() {
  val authOperation = AuthOperation(14)

  /**
   * Init blocks and property initializers run in declaration order, so these service lookups come
   * after authOperation and before authResult.
   */
  init {
    ServiceLocator.getLinkBankService()
    ServiceLocator.getTransactionService()
  }

  val authResult = MutableLiveData<Any?>()
  val paymentFlow = ActionHolder(baseEvent, 17)
  val qrPaymentResult = MutableLiveData<Any?>()
  val qrInfoResult = MutableLiveData<Any?>()

  init {
    MutableLiveData<Any?>()
    MutableLiveData<Any?>()
    MutableLiveData<Any?>()
  }

  val topupResult = MutableLiveData<Any?>()
  val biometricResult = MutableLiveData<Any?>()
  val billPaymentResult = MutableLiveData<Any?>()

  /**
   * The result goes into qrInfoResult, the same field payQrInfo fills, and no loading indicator is
   * shown here.
   */
  fun authenticate(
    authenticationRequestModel: AuthenticationRequestModel,
    baseEvent: BaseEvent
  ) {
    if (!i_2.w0(activity, 6)) return
    AuthOperation(baseEvent, 17)
      .authenticate(authenticationRequestModel, qrInfoResult)
  }

  fun payQrInfo(
    qrInfoPaymentRequestModel: QrInfoPaymentRequestModel,
    baseEvent: BaseEvent
  ) {
    if (!i_2.w0(activity, 6)) return
    val qrOperation = AuthOperation(baseEvent, 20)
    val mutableLiveData = qrInfoResult
    baseEvent.showLoading(true)
    // Throws ClassCastException if this operation's api is not a QrApi.
    val qrApi = qrOperation.api as QrApi
    (if (FeatureFlags.useNewApi) qrApi.confirmQrPayment(qrInfoPaymentRequestModel)
    else qrApi.confirmQrPaymentLegacy(qrInfoPaymentRequestModel))
      .enqueueAny(OtpAuthCallback(qrOperation, mutableLiveData, 0))
  }

  fun payQrWithAuth(
    qrInfoPaymentRequestModel: QrInfoPaymentRequestModel,
    baseEvent: BaseEvent
  ) {
    if (!i_2.w0(activity, 6)) return
    val qrOperation = AuthOperation(baseEvent, 20)
    val mutableLiveData = qrPaymentResult
    // Only an exact "BIOMETRIC" match replaces authValue, and it mutates the caller's request
    // object; any other mode is sent unchanged.
    if (qrInfoPaymentRequestModel.authMode == "BIOMETRIC") {
      qrInfoPaymentRequestModel.authValue = i_2.F(activity)
    }
    baseEvent.showLoading(true)
    val qrApi = qrOperation.api as QrApi
    (if (FeatureFlags.useNewApi) qrApi.payQr(qrInfoPaymentRequestModel)
    else qrApi.payQrLegacy(qrInfoPaymentRequestModel))
      .enqueueAny(OtpAuthCallback(qrOperation, mutableLiveData, 1))
  }

  fun topupMobile(
    topupMobileRequestModel: TopupMobileRequestModel,
    baseEvent: BaseEvent
  ) {
    if (!i_2.w0(activity, 6)) return
    val actionHolder = ActionHolder(baseEvent, 17)
    // Top-up and bill confirmations both post into billPaymentResult; they differ only in the
    // observer type.
    val mutableLiveData = billPaymentResult
    baseEvent.showLoading(true)
    val billApi = actionHolder.api as BillApi
    (if (FeatureFlags.useNewApi) billApi.confirmTopup(topupMobileRequestModel)
    else billApi.confirmTopupLegacy(topupMobileRequestModel))
      .enqueueAny(BillResultObserver(actionHolder, mutableLiveData, 0))
  }

  fun payBill(
    payBillRequestModel: PayBillRequestModel,
    baseEvent: BaseEvent
  ) {
    if (!i_2.w0(activity, 6)) return
    val actionHolder = ActionHolder(baseEvent, 17)
    val mutableLiveData = billPaymentResult
    baseEvent.showLoading(true)
    val billApi = actionHolder.api as BillApi
    (if (FeatureFlags.useNewApi) billApi.confirmBill(payBillRequestModel)
    else billApi.confirmBillLegacy(payBillRequestModel))
      .enqueueAny(BillResultObserver(actionHolder, mutableLiveData, 0))
  }

  /**
   * Loading is shown on paymentFlow's event, the constructor's event, because this call takes none
   * from its caller.
   */
  fun payBillWithAuth(payBillRequestModel: PayBillRequestModel) {
    if (!i_2.w0(activity, 6)) return
    val mutableLiveData = biometricResult
    if (payBillRequestModel.authMode == "BIOMETRIC") {
      payBillRequestModel.authValue = i_2.F(activity)
    }
    (paymentFlow.event as BaseEvent).showLoading(true)
    // Throws ClassCastException if paymentFlow's api is not a BillApi.
    val billApi = paymentFlow.api as BillApi
    (if (FeatureFlags.useNewApi) billApi.payBill(payBillRequestModel)
    else billApi.payBillLegacy(payBillRequestModel))
      .enqueueAny(BillResultObserver(paymentFlow, mutableLiveData, 1))
  }

  fun topupMobileWithAuth(topupMobileRequestModel: TopupMobileRequestModel) {
    if (!i_2.w0(activity, 6)) return
    val mutableLiveData = biometricResult
    if (topupMobileRequestModel.authMode == "BIOMETRIC") {
      topupMobileRequestModel.authValue = i_2.F(activity)
    }
    (paymentFlow.event as BaseEvent).showLoading(true)
    // Both WithAuth calls post into biometricResult; the observer's last argument is 1 in
    // payBillWithAuth and 2 here.
    val billApi = paymentFlow.api as BillApi
    (if (FeatureFlags.useNewApi) billApi.payTopup(topupMobileRequestModel)
    else billApi.payTopupLegacy(topupMobileRequestModel))
      .enqueueAny(BillResultObserver(paymentFlow, mutableLiveData, 2))
  }
}
