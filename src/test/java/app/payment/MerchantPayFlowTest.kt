// Merchant order pay: the SDK entry's PaymentVJ route -> PaymentActivity -> pay with the passcode -> result screen,
// for a plain user and for one with an enrolled face.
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
        val result = payOrder("ORD-1", 150000)
        assertEquals(WalletStore.START_BALANCE - 150000, session.server.store.balance(phone))
        awaitMainLooper { result.transactionModel.status == "SUCCESS" }
        assertEquals("SUCCESS", result.transactionModel.status)
        assertEquals(View.VISIBLE, result.binding!!.resultContainer.visibility)
        assertEquals("-150000", result.binding!!.amountText.text.toString())
    }

    // A user whose KYC selfie is enrolled and who has not passed face authentication yet: the order screen the program
    // shows (FeatureFlags.enabled stays off, so PaymentFragment2) takes the passcode, and the stand-in asks it no face.
    @Test
    fun aUserWithAnEnrolledFacePaysAnOrderWithThePasscode() {
        val img = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 64) for (x in 0 until 64) img.setRGB(x, y, if ((x - 32) * (x - 32) / 400.0 + (y - 30) * (y - 30) / 625.0 < 1) 0xC8A082 else 0x304050)
        val selfie = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray().let { java.util.Base64.getEncoder().encodeToString(it) }
        val result = org.json.JSONObject().put("code", 1).put("rawImage", org.json.JSONObject().put("selfie", selfie)).toString()
        assertTrue(ServiceLocator.create(KycApi::class.java).submitPartnerKycResult(com.google.gson.JsonObject().apply { addProperty("data", result) }).execute().body()!!.isSuccess)
        payOrder("ORD-2", 90000)
        assertEquals(WalletStore.START_BALANCE - 90000, session.server.store.balance(phone))
    }

    /** Pays [orderId] from the SDK entry's PaymentVJ route with the preselected wallet and the passcode; the result screen. */
    private fun payOrder(orderId: String, amount: Int): ResultTransactionFragment {
        // A linked card besides the wallet, so that the screen loads the sources and picks one
        assertTrue(ServiceLocator.create(api.CardManagerApi::class.java).linkMerchantHosted(vn.bellano.gpaysdkmodule.data.model.cardManager.LinkMerchantHostedRequestModel("1", "9704000000000059", "01/25", "USER A", "VCB",
            vn.bellano.gpaysdkmodule.data.model.cardManager.DetailsRequestLinkBank("VCB"))).execute().body()!!.isSuccess)
        val toEntry = Intent(RuntimeEnvironment.getApplication(), GPSDKActivity::class.java)
            .putExtra("Action", "PaymentVJ").putExtra("accessToken", "token-$phone").putExtra("clientKey", "client-1")
            .putExtra("xTenant", "GALAXYJOY").putExtra("Phone", phone).putExtra("baseUrl", session.server.baseUrl())
            .putExtra("orderID", orderId).putExtra("PaymentAmount", amount).putExtra("bookingId", "BK-1")
        val entry = Robolectric.buildActivity(GPSDKActivity::class.java, toEntry).setup().get()
        var toPayment: Intent? = null
        awaitMainLooper { shadowOf(entry).nextStartedActivity?.also { toPayment = it } != null }
        assertEquals(PaymentActivity::class.java.name, toPayment!!.component?.className)
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, toPayment).setup().get()
        val screen = payment.supportFragmentManager.fragments.filterIsInstance<PaymentFragment2>().single()

        awaitMainLooper { screen.binding?.continueButton?.isEnabled == true }
        assertTrue("the wallet is preselected", screen.binding!!.methodPayment.selectedSource.isWallet)
        assertTrue(screen.binding!!.continueButton.isEnabled)
        // The stand-in server charges no merchant fee: the fee row reads the free-fee text
        assertEquals(screen.getString(vn.bellano.gpaysdkmodule.R.string.transaction_fee_free), screen.binding!!.amountText.text.toString())
        testing.clickWhenEnabled(screen.binding!!.continueButton)
        awaitMainLooper { screen.passCodeDialog?.isShowing == true }
        screen.passCodeDialog!!.binding.pinEditText.setText("123456")

        var result: ResultTransactionFragment? = null
        awaitMainLooper { payment.supportFragmentManager.fragments.filterIsInstance<ResultTransactionFragment>().firstOrNull()?.also { result = it } != null }
        return result!!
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
