/*
 * Calls the host activity's channel handlers through EngineHost.invoke with JSON argument strings,
 * and checks each Reply by its kind, error code or toString form. A call that opens a screen
 * answers only after the test feeds a result back with receiveResult. The order is therefore:
 * invoke, take the next started intent, deliver its result, then read the reply. The sof test
 * first gives its wallet session a profile and a linked card, so that there is a source to answer
 * with.
 */
package com.lantavel

import api.CardManagerApi
import api.KycApi
import app.cache.FeatureFlags
import app.http.logging.ServiceLocator
import host.EngineHost
import host.Reply
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.WalletSession
import testing.awaitMainLooper
import vn.bellano.gpaysdkmodule.data.model.cardManager.DetailsRequestLinkBank
import vn.bellano.gpaysdkmodule.data.model.cardManager.LinkMerchantHostedRequestModel
import vn.bellano.gpaysdkmodule.data.model.kyc.KycUpdateProfileModel
import com.brividex.skyjoy.MainActivity as BridgeActivity

@RunWith(RobolectricTestRunner::class)
class MainActivityChannelsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun call(channel: String, method: String, args: String?) = EngineHost.invoke(activity, channel, method, args)

    /**
     * Every phone call uses isoCode VN, so a number with a leading 0 is read as a national number
     * of that region.
     */
    private fun phone(method: String, number: String) =
        call("libphonenumber_channel", method, """{"phoneNumber":"$number","isoCode":"VN"}""")

    @Test
    fun phoneChannelNormalisesValidNumbersAndRefusesInvalidOnes() {
        assertEquals("success: true", phone("isValidPhoneNumber", "0912 345 678").toString())
        // The spaced national form 0912 345 678 becomes +84912345678, with the leading 0 replaced
        // by the country code.
        assertEquals("success: +84912345678", phone("getNormalizedPhoneNumber", "0912 345 678").toString())
        // The lite form is the national number without its leading 0.
        assertEquals("success: 912345678", phone("getLitePhoneNumber", "0912345678").toString())
        assertEquals("success: false", phone("isValidPhoneNumber", "0123").toString())
        // An unparseable number still gets a success reply, with a null value rather than an
        // error.
        assertEquals("success: null", phone("getNormalizedPhoneNumber", "not a number").toString())
    }

    @Test
    fun firstSofCallAnswersTheLinkedSourcesOfThePhone() {
        val phone = "0901000052"
        WalletSession(phone).use { session ->
            assertTrue(ServiceLocator.create(KycApi::class.java).updateProfile(KycUpdateProfileModel().apply { fullName = "USER S" }).execute().body()!!.isSuccess)
            val link = LinkMerchantHostedRequestModel("1", "9704000000000026", "01/25", "USER S", "VCB", DetailsRequestLinkBank("VCB"))
            assertTrue(ServiceLocator.create(CardManagerApi::class.java).linkMerchantHosted(link).execute().body()!!.isSuccess)
            FeatureFlags.baseUrlUat = "" // as on a fresh start: only the call names the server

            // The reply object comes back at once but is filled only when the bridge's result
            // reaches the host below.
            val reply = call("loyalty.skyjoy.vn/gpay", "sof", """{"accessToken":"token-$phone","clientKey":"client-1","xPhone":"$phone",
                "xTenant":"GALAXYJOY","language":"vi","amount":100000,"baseUrl":"${session.server.baseUrl()}"}""")
            val toBridge = shadowOf(activity).nextStartedActivity
            // The started intent is run as the bridge activity, and the test waits on the main
            // looper until it finishes, so that its result code and data are set.
            val bridge = Robolectric.buildActivity(BridgeActivity::class.java, toBridge).setup().get()
            awaitMainLooper { bridge.isFinishing }
            shadowOf(activity).receiveResult(toBridge, shadowOf(bridge).resultCode, shadowOf(bridge).resultIntent)

            assertEquals(Reply.Kind.SUCCESS, reply.kind)
            // The reply's value doubles as the failure message, and the linked card number must
            // appear in it.
            assertTrue(reply.value.toString(), reply.value.toString().contains("9704000000000026"))
        }
    }

    @Test
    fun eKycCallsAnswerWhenTheUserBacksOut() {
        val args = """{"accessToken":"token-1","clientKey":"key","xPhone":"0912345678","xTenant":"BELLANO"}"""
        val nfc = call("loyalty.skyjoy.vn/gpay", "payEkycNFC", args)
        // A cancelled result with no data stands for backing out. The NFC call then answers 2, and
        // the V2 call answers a map holding the same 2 under transactionStatus.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, android.app.Activity.RESULT_CANCELED, null)
        assertEquals("success: 2", nfc.toString())
        val v2 = call("loyalty.skyjoy.vn/gpay", "payEkycWithNFCV2", args)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, android.app.Activity.RESULT_CANCELED, null)
        assertEquals("success: {transactionStatus=2}", v2.toString())
    }

    @Test
    fun unknownMethodsAreNotImplemented() {
        assertEquals(Reply.Kind.NOT_IMPLEMENTED, phone("formatNumber", "0912345678").kind)
        assertEquals(Reply.Kind.NOT_IMPLEMENTED, call("loyalty.skyjoy.vn", "openSomething", "{}").kind)
        // The payment channel answers a method it doesn't know, and opens nothing
        assertEquals(Reply.Kind.NOT_IMPLEMENTED, call("loyalty.skyjoy.vn/gpay", "openPassbook", """{"accessToken":"token-1","clientKey":"key","xPhone":"0912345678","xTenant":"BELLANO"}""").kind)
        // The unknown payment method must also leave the started-activity queue empty.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
