// J1 merchant order pay: the SDK entry's PaymentVJ route -> PaymentActivity -> pay with the passcode -> result screen.
package app.payment

import android.content.Intent
import android.view.View
import api.KycApi
import api.PassCodeApi
import app.http.logging.ServiceLocator
import io.sentry.hints.i_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.WalletStore
import testing.DeviceKeyStore
import testing.WalletSession
import testing.awaitMainLooper
import vn.bellano.gpaysdkmodule.data.model.kyc.KycUpdateProfileModel
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentActivity

@RunWith(RobolectricTestRunner::class)
class MerchantPayFlowTest {
    private val phone = "0901000021"
    private lateinit var session: WalletSession

    @Before
    fun start() {
        DeviceKeyStore.install()
        session = WalletSession(phone)
        assertTrue(ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel(i_2.T("123456", phone), "BELLANO")).execute().body()!!.isSuccess)
        assertTrue(ServiceLocator.create(KycApi::class.java).updateProfile(KycUpdateProfileModel().apply { fullName = "USER A" }).execute().body()!!.isSuccess)
    }

    @After
    fun stop() = session.close()

    @Test
    fun payingAnOrderWithThePasscodeTakesTheAmountAndShowsSuccess() {
        // A linked card besides the wallet, so that the screen loads the sources and picks one
        assertTrue(ServiceLocator.create(api.CardManagerApi::class.java).linkMerchantHosted(vn.bellano.gpaysdkmodule.data.model.cardManager.LinkMerchantHostedRequestModel("1", "9704000000000059", "01/25", "USER A", "VCB",
            vn.bellano.gpaysdkmodule.data.model.cardManager.DetailsRequestLinkBank("VCB"))).execute().body()!!.isSuccess)
        val toEntry = Intent(RuntimeEnvironment.getApplication(), GPSDKActivity::class.java)
            .putExtra("Action", "PaymentVJ").putExtra("accessToken", "token-$phone").putExtra("clientKey", "client-1")
            .putExtra("xTenant", "GALAXYJOY").putExtra("Phone", phone).putExtra("baseUrl", session.server.baseUrl())
            .putExtra("orderID", "ORD-1").putExtra("PaymentAmount", 150000).putExtra("bookingId", "BK-1")
        val entry = Robolectric.buildActivity(GPSDKActivity::class.java, toEntry).setup().get()
        var toPayment: Intent? = null
        awaitMainLooper { shadowOf(entry).nextStartedActivity?.also { toPayment = it } != null }
        assertEquals(PaymentActivity::class.java.name, toPayment!!.component?.className)
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, toPayment).setup().get()
        val screen = payment.supportFragmentManager.fragments.filterIsInstance<PaymentFragment2>().single()

        awaitMainLooper { screen.binding?.continueButton?.isEnabled == true }
        assertTrue("the wallet is preselected", screen.binding!!.methodPayment.selectedSource.isWallet)
        assertTrue(screen.binding!!.continueButton.isEnabled)
        screen.binding!!.continueButton.performClick()
        awaitMainLooper { screen.passCodeDialog?.isShowing == true }
        screen.passCodeDialog!!.binding.pinEditText.setText("123456")

        var result: ResultTransactionFragment? = null
        awaitMainLooper { payment.supportFragmentManager.fragments.filterIsInstance<ResultTransactionFragment>().firstOrNull()?.also { result = it } != null }
        assertEquals(WalletStore.START_BALANCE - 150000, session.server.store.balance(phone))
        awaitMainLooper { result!!.transactionModel.status == "SUCCESS" }
        assertEquals("SUCCESS", result!!.transactionModel.status)
        assertEquals(View.VISIBLE, result!!.binding!!.resultContainer.visibility)
        assertEquals("-150000", result!!.binding!!.amountText.text.toString())
    }

    // The OTP branch: the OTP request's answer reaches the payment screen's observer as the model it reads.
    @Test
    fun anOtpRequestGivesTheAuthCodeTheScreenReads() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val viewModel = dordalio.PaymentViewModel(object : event.BaseEvent {}, activity)
        viewModel.requestOtp(object : event.BaseEvent {})
        awaitMainLooper { viewModel.otpLiveData.value != null }
        val answer = viewModel.otpLiveData.value as vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
        assertTrue(answer.authCode.isNotEmpty())
    }
}
