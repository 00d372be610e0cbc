// J2 in-app partner pay: PaymentAppInAppActivity with the flow's extras reaches the passcode step; missing extras are named in one message.
package vn.bellano.gpaysdkmodule.ui.view.activity

import android.content.Intent
import api.CardManagerApi
import api.KycApi
import api.PassCodeApi
import app.cache.SdkState
import app.confirmpay.ConfirmPaymentFragment
import app.http.logging.ServiceLocator
import io.sentry.hints.i_2
import testing.DeviceKeyStore
import testing.WalletSession
import testing.awaitMainLooper
import vn.bellano.gpaysdkmodule.data.model.cardManager.DetailsRequestLinkBank
import vn.bellano.gpaysdkmodule.data.model.cardManager.LinkMerchantHostedRequestModel
import vn.bellano.gpaysdkmodule.data.model.kyc.KycUpdateProfileModel
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import app.ui.binding.ContentFieldsBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.bellano.gpaysdkmodule.data.model.appInApp.Bank

@RunWith(RobolectricTestRunner::class)
class PaymentAppInAppTest {
    @After
    fun stop() {
        SdkState.cachedUserAgent = ""; SdkState.appName = ""; SdkState.clientName = ""
    }

    private fun messageFor(intent: Intent): String {
        val activity = Robolectric.buildActivity(PaymentAppInAppActivity::class.java, intent).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        return (activity.loadingDialog!!.binding as ContentFieldsBinding).titleView.text.toString()
    }

    @Test
    fun missingExtrasAreNamedInOneMessage() {
        val pay = Intent(RuntimeEnvironment.getApplication(), PaymentAppInAppActivity::class.java).putExtra("Action", "confirmPaymentAppInApp")
        assertEquals("Missing information: token, clientKey, tenantID, phone, orderId, amount", messageFor(pay))

        val withBank = Intent(pay).putExtra("accessToken", "token-1").putExtra("clientKey", "client-1").putExtra("xTenant", "GALAXYJOY")
            .putExtra("Phone", "0901000031").putExtra("orderID", "ORD-2").putExtra("amount", 50000)
            .putExtra("bankDetail", Bank(bankId = "HDB", bankShortName = "HDB"))
        assertEquals("Missing information: bankToken, channelId, cardNumber", messageFor(withBank))
    }

    @Test
    fun aVerifiedUserWithALinkedBankIsAskedForThePasscode() {
        val phone = "0901000032"
        WalletSession(phone).use {
            DeviceKeyStore.install()
            assertTrue(ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel(i_2.T("123456", phone), "GALAXYJOY")).execute().body()!!.isSuccess)
            assertTrue(ServiceLocator.create(KycApi::class.java).updateProfile(KycUpdateProfileModel().apply { fullName = "USER C" }).execute().body()!!.isSuccess)
            assertTrue(ServiceLocator.create(CardManagerApi::class.java).linkMerchantHosted(LinkMerchantHostedRequestModel("1", "9704000000000026", "01/25", "USER C", "VCB", DetailsRequestLinkBank("VCB"))).execute().body()!!.isSuccess)
            val intent = Intent(RuntimeEnvironment.getApplication(), PaymentAppInAppActivity::class.java).putExtra("Action", "confirmPaymentAppInApp")
                .putExtra("accessToken", "token-$phone").putExtra("clientKey", "client-1").putExtra("xTenant", "GALAXYJOY").putExtra("Phone", phone)
                .putExtra("language", "vi").putExtra("amount", 50000).putExtra("orderID", "ORD-3").putExtra("bankDetail", Bank())
            val activity = Robolectric.buildActivity(PaymentAppInAppActivity::class.java, intent).setup().get()
            val screen = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmPaymentFragment>().single()
            awaitMainLooper { screen.passCodeDialog?.isShowing == true }
            assertTrue(screen.passCodeDialog!!.isShowing)
        }
    }
}
