// J2 in-app partner pay: PaymentAppInAppActivity names the missing extras in one message and opens no confirm screen.
package vn.bellano.gpaysdkmodule.ui.view.activity

import android.content.Intent
import app.cache.SdkState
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
class PaymentAppInAppExtrasTest {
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
}
