// J1 merchant order pay: the SDK entry's PaymentVJ route -> PaymentActivity -> pay with the passcode (or, when the
// server asks FACE_AUTH, the face compared with the KYC selfie) -> result screen.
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
import testing.linkBank
import vn.bellano.gpaysdkmodule.data.model.kyc.KycUpdateProfileModel
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentActivity
import vn.ai.trueid.sdk.face.navigation.FaceSDK
import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult
import vn.ai.trueid.sdk.face.present.presentation.LivenessCameraXActivity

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
        testing.clickWhenEnabled(screen.binding!!.continueButton)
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

    // The FACE_AUTH branch: a user whose KYC selfie is enrolled and who has not passed face authentication yet is asked
    // for the face; the face screen's shots are compared with the selfie on the server and the pay completes there.
    @Test
    fun aPayAskedForTheFaceIsComparedWithTheSelfieAndCompletes() {
        fun picture(shade: Int): String {
            val img = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
            for (y in 0 until 64) for (x in 0 until 64) {
                val inFace = (x - 32) * (x - 32) / 400.0 + (y - 30) * (y - 30) / 625.0 < 1
                img.setRGB(x, y, if (inFace) (200 + shade) * 0x10000 + (160 + shade) * 0x100 + 130 else 0x304050)
            }
            return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray()
                .let { java.util.Base64.getEncoder().encodeToString(it) }
        }
        val selfie = picture(0)
        val result = org.json.JSONObject().put("code", 1).put("rawImage", org.json.JSONObject().put("selfie", selfie)).toString()
        assertTrue(ServiceLocator.create(KycApi::class.java).submitPartnerKycResult(com.google.gson.JsonObject().apply { addProperty("data", result) }).execute().body()!!.isSuccess)
        session.linkBank(null, "HDB", "0011002255") // the payment screen that reads the server's authMode wants a linked bank
        app.cache.FeatureFlags.enabled = true // and is the one this flag picks
        try {
            val toEntry = Intent(RuntimeEnvironment.getApplication(), GPSDKActivity::class.java)
                .putExtra("Action", "PaymentVJ").putExtra("accessToken", "token-$phone").putExtra("clientKey", "client-1")
                .putExtra("xTenant", "GALAXYJOY").putExtra("Phone", phone).putExtra("baseUrl", session.server.baseUrl())
                .putExtra("orderID", "ORD-2").putExtra("PaymentAmount", 90000).putExtra("bookingId", "BK-2")
            val entry = Robolectric.buildActivity(GPSDKActivity::class.java, toEntry).setup().get()
            var toPayment: Intent? = null
            awaitMainLooper { shadowOf(entry).nextStartedActivity?.also { toPayment = it } != null }
            val payment = Robolectric.buildActivity(PaymentActivity::class.java, toPayment).setup().get()
            val screen = payment.supportFragmentManager.fragments.filterIsInstance<PaymentFragment>().single()
            val picker = screen.binding!!.methodPayment
            awaitMainLooper { picker.dialogSelectSof.items.any { it.id == "WALLET" } }
            testing.pickSource(picker) { it.id == "WALLET" }
            testing.clickWhenEnabled(screen.binding!!.continueButton)

            var toFace: Intent? = null
            awaitMainLooper { shadowOf(payment).nextStartedActivity?.takeIf { it.component?.className == LivenessCameraXActivity::class.java.name }?.also { toFace = it } != null }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
            val characteristics = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).set(android.hardware.camera2.CameraCharacteristics.LENS_FACING, android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT)
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.hardware.camera2.CameraManager::class.java)).addCamera("1", characteristics)
            Robolectric.buildActivity(LivenessCameraXActivity::class.java, toFace).setup()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The capture screen hands back its two shots of the user's face, a little brighter than the selfie.
            FaceSDK.postResultCallback(FaceSDKResult(1, "", picture(12), picture(20)))

            testing.awaitFlow { payment.supportFragmentManager.fragments.any { it is ResultTransactionFragment } } // the face screen answers 650 ms after a pass
            assertEquals(WalletStore.START_BALANCE - 90000, session.server.store.balance(phone))
        } finally {
            app.cache.FeatureFlags.enabled = false
        }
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
