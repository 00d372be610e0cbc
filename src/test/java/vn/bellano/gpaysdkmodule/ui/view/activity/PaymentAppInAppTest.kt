// In-app partner pay: PaymentAppInAppActivity with the flow's extras reaches the passcode step; missing extras are named in one message;
// the host's paymentAppInApp call pays after the passcode (a wrong one tells the attempts left) and the host gets success.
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
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import app.enums.TransactionStatus2
import app.inapp2.InAppParser
import app.payment.ResultTransactionFragment
import bindings.DialogErrorBinding
import host.EngineHost
import host.Reply
import server.WalletStore
import com.brividex.skyjoy.MainActivity as BridgeActivity
import vn.bellano.gpaysdkmodule.data.model.appInApp.Bank

@RunWith(RobolectricTestRunner::class)
class PaymentAppInAppTest {
    /**
     * Clears the shared SdkState strings after every test, including the tests that run without a
     * WalletSession and so have no close() to clear them.
     */
    @After
    fun stop() {
        SdkState.cachedUserAgent = ""; SdkState.appName = ""; SdkState.clientName = ""
    }

    /**
     * Builds the activity from the intent and returns the title of its loading dialog, where the
     * missing fields are reported. The empty fragment list shows that the flow stopped before any
     * screen was added. The cast fails if that dialog's binding is not a ContentFieldsBinding.
     */
    private fun messageFor(intent: Intent): String {
        val activity = Robolectric.buildActivity(PaymentAppInAppActivity::class.java, intent).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        return (activity.loadingDialog!!.binding as ContentFieldsBinding).titleView.text.toString()
    }

    @Test
    fun missingExtrasAreNamedInOneMessage() {
        // Only Action is set, so every base field is missing. The message names them with their
        // own labels, not the extra keys: accessToken becomes token and xTenant becomes tenantID.
        val pay = Intent(RuntimeEnvironment.getApplication(), PaymentAppInAppActivity::class.java).putExtra("Action", "confirmPaymentAppInApp")
        assertEquals("Missing information: token, clientKey, tenantID, phone, orderId, amount", messageFor(pay))

        // A copy of the first intent with all base extras set and a bank given. The message now
        // names only the bank fields, which shows that the base fields pass.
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
            // Each server call is asserted successful before the screen opens: a passcode of
            // 123456, a KYC full name, and a linked card. A failure here is reported at its own
            // step, not as a screen that never shows.
            assertTrue(ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel(i_2.T("123456", phone), "GALAXYJOY")).execute().body()!!.isSuccess)
            assertTrue(ServiceLocator.create(KycApi::class.java).updateProfile(KycUpdateProfileModel().apply { fullName = "USER C" }).execute().body()!!.isSuccess)
            assertTrue(ServiceLocator.create(CardManagerApi::class.java).linkMerchantHosted(LinkMerchantHostedRequestModel("1", "9704000000000026", "01/25", "USER C", "VCB", DetailsRequestLinkBank("VCB"))).execute().body()!!.isSuccess)
            // Has all base extras and an empty Bank(). Unlike the missing-extras case, the flow
            // must go on to the confirm screen.
            val intent = Intent(RuntimeEnvironment.getApplication(), PaymentAppInAppActivity::class.java).putExtra("Action", "confirmPaymentAppInApp")
                .putExtra("accessToken", "token-$phone").putExtra("clientKey", "client-1").putExtra("xTenant", "GALAXYJOY").putExtra("Phone", phone)
                .putExtra("language", "vi").putExtra("amount", 50000).putExtra("orderID", "ORD-3").putExtra("bankDetail", Bank())
            val activity = Robolectric.buildActivity(PaymentAppInAppActivity::class.java, intent).setup().get()
            // Fails if no confirm screen was added, or if more than one was.
            val screen = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmPaymentFragment>().single()
            awaitMainLooper { screen.passCodeDialog?.isShowing == true }
            // Asserted again because awaitMainLooper returns silently after its ten seconds.
            // Without this line, a timeout would pass unnoticed.
            assertTrue(screen.passCodeDialog!!.isShowing)
        }
    }

    /**
     * Captures the intent inside the wait because nextStartedActivity removes it once read. next!!
     * throws if nothing was started within ten seconds.
     */
    private fun started(activity: Activity): Intent {
        var next: Intent? = null
        awaitMainLooper { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Hands the finished [child]'s result to the [parent] that started it with [toChild]. */
    private fun passBack(child: Activity, parent: Activity, toChild: Intent) {
        awaitMainLooper { child.isFinishing }
        shadowOf(parent).receiveResult(toChild, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    @Test
    fun theHostsPartnerPayTakesTheAmountAfterThePasscodeAndRepliesSuccess() {
        val phone = "0901000033"
        WalletSession(phone).use { session ->
            DeviceKeyStore.install()
            assertTrue(ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel(i_2.T("123456", phone), "GALAXYJOY")).execute().body()!!.isSuccess)
            assertTrue(ServiceLocator.create(KycApi::class.java).updateProfile(KycUpdateProfileModel().apply { fullName = "USER D" }).execute().body()!!.isSuccess)
            assertTrue(ServiceLocator.create(CardManagerApi::class.java).linkMerchantHosted(LinkMerchantHostedRequestModel("1", "9704000000000034", "01/25", "USER D", "VCB", DetailsRequestLinkBank("VCB"))).execute().body()!!.isSuccess)
            val host = Robolectric.buildActivity(com.lantavel.MainActivity::class.java).setup().get()
            // The call returns the reply object at once. Its kind and value are checked only after
            // the results have been passed back to the host.
            val reply = EngineHost.invoke(host, "loyalty.skyjoy.vn/gpay", "paymentAppInApp", """{"accessToken":"token-$phone","clientKey":"client-1",
                "xPhone":"$phone","xTenant":"GALAXYJOY","language":"vi","orderID":"ORD-9","amount":75000,"baseUrl":"${session.server.baseUrl()}"}""")
            // Each activity is built from the intent its predecessor started: host, bridge, SDK
            // entry, then the pay screen.
            val toBridge = started(host)
            val bridge = Robolectric.buildActivity(BridgeActivity::class.java, toBridge).setup().get()
            val toEntry = started(bridge)
            val entry = Robolectric.buildActivity(GPSDKActivity::class.java, toEntry).setup().get()
            val toPay = started(entry)
            assertEquals(PaymentAppInAppActivity::class.java.name, toPay.component?.className)
            val pay = Robolectric.buildActivity(PaymentAppInAppActivity::class.java, toPay).setup().get()
            val screen = pay.supportFragmentManager.fragments.filterIsInstance<ConfirmPaymentFragment>().single()

            awaitMainLooper { screen.passCodeDialog?.isShowing == true }
            // A wrong passcode is typed first. The error counts it as 1 of 5, so 4 attempts are
            // left, and the balance must still be START_BALANCE because nothing was charged.
            screen.passCodeDialog!!.binding.pinEditText.setText("111111")
            awaitMainLooper { InAppParser.errorDialog?.isShowing == true }
            assertEquals("Wrong passcode (1/5): 4 attempts left", (InAppParser.errorDialog!!.binding as DialogErrorBinding).tvMessage.text.toString())
            InAppParser.errorDialog!!.dismiss()
            assertEquals(WalletStore.START_BALANCE, session.server.store.balance(phone))

            // After the error is dismissed, the confirm button must be enabled again so the
            // passcode dialog can be reopened.
            assertTrue(screen.binding!!.button.isEnabled)
            testing.clickWhenEnabled(screen.binding!!.button)
            awaitMainLooper { screen.passCodeDialog?.isShowing == true }
            // The correct passcode is the one set before the flow started. The balance must then
            // drop by exactly the call's amount: START_BALANCE - 75000.
            screen.passCodeDialog!!.binding.pinEditText.setText("123456")
            var result: ResultTransactionFragment? = null
            awaitMainLooper { pay.supportFragmentManager.fragments.filterIsInstance<ResultTransactionFragment>().firstOrNull()?.also { result = it } != null }
            assertEquals(WalletStore.START_BALANCE - 75000, session.server.store.balance(phone))
            // The result screen is added before its button shows, so the test waits for the button
            // before clicking it.
            awaitMainLooper { result!!.binding?.button?.isShown == true }
            assertTrue(result!!.binding!!.button.isEnabled)
            testing.clickWhenEnabled(result!!.binding!!.button)

            // Results are passed innermost first: pay to entry, entry to bridge, bridge to host.
            // Each parent must receive its result before it can finish and hand on its own.
            passBack(pay, entry, toPay)
            passBack(entry, bridge, toEntry)
            passBack(bridge, host, toBridge)
            // The host's reply completes only after the whole chain has returned. A success holds
            // TransactionStatus2.Success.value.
            assertEquals(Reply.Kind.SUCCESS, reply.kind)
            assertEquals(TransactionStatus2.Success.value, reply.value)
        }
    }

    @Test
    fun theHostsPartnerPayWithoutAnOrderIdNamesIt() {
        // Runs without a WalletSession, so no server is contacted. The call omits orderID and
        // language.
        DeviceKeyStore.install()
        val host = Robolectric.buildActivity(com.lantavel.MainActivity::class.java).setup().get()
        EngineHost.invoke(host, "loyalty.skyjoy.vn/gpay", "paymentAppInApp", """{"accessToken":"token-1","clientKey":"client-1","xPhone":"0901000034","xTenant":"GALAXYJOY","amount":75000}""")
        val bridge = Robolectric.buildActivity(BridgeActivity::class.java, started(host)).setup().get()
        // The error is awaited once the SDK entry is up. Only the presence of "orderId" in the
        // message is checked, not its full wording.
        Robolectric.buildActivity(GPSDKActivity::class.java, started(bridge)).setup()
        awaitMainLooper { InAppParser.errorDialog?.isShowing == true }
        assertTrue((InAppParser.errorDialog!!.binding as DialogErrorBinding).tvMessage.text.toString().contains("orderId"))
        // Closed so the dialog is not left showing when another test reads
        // InAppParser.errorDialog.
        InAppParser.errorDialog!!.dismiss()
    }
}
