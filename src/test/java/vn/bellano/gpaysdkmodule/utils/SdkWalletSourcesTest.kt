// SdkWallet.getListSOf (public API): the user's linked funding sources reach the caller's GPayEvent. goToPayGJoy from a resumed activity opens the in-app pay screen and hands its result back.
package vn.bellano.gpaysdkmodule.utils

import android.app.Activity
import api.CardManagerApi
import api.KycApi
import app.http.logging.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.WalletSession
import testing.awaitMainLooper
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.appInApp.BankData
import vn.bellano.gpaysdkmodule.data.model.cardManager.DetailsRequestLinkBank
import vn.bellano.gpaysdkmodule.data.model.cardManager.LinkMerchantHostedRequestModel
import vn.bellano.gpaysdkmodule.data.model.kyc.KycUpdateProfileModel
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.robolectric.Shadows.shadowOf
import vn.bellano.gpaysdkmodule.data.model.appInApp.CallBankDataGJoyModel
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentAppInAppActivity

/**
 * Both tests call SdkWallet's public entry points against the session's server. Each answer
 * arrives later through a GPayEvent, so it is stored in a local variable and the test waits for it
 * before asserting.
 */
@RunWith(RobolectricTestRunner::class)
class SdkWalletSourcesTest {
    private val phone = "0901000041"
    /**
     * JUnit builds a new instance for each test, so each test gets its own session for this phone,
     * and stop closes it afterwards.
     */
    private val session = WalletSession(phone)

    @After
    fun stop() = session.close()

    @Test
    fun linkedCardsReachTheCallerAsFundingSources() {
        // Both setup calls use a blocking execute(), so the server holds the profile name and the
        // linked card before getListSOf asks for the sources.
        assertTrue(ServiceLocator.create(KycApi::class.java).updateProfile(KycUpdateProfileModel().apply { fullName = "USER B" }).execute().body()!!.isSuccess)
        val link = LinkMerchantHostedRequestModel("1", "9704000000000018", "01/25", "USER B", "VCB", DetailsRequestLinkBank("VCB"))
        assertTrue(ServiceLocator.create(CardManagerApi::class.java).linkMerchantHosted(link).execute().body()!!.isSuccess)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var answer: BankData? = null
        // The token is derived from the phone, here "token-0901000041". The callback only stores
        // the BankData.
        SdkWallet.getListSOf(activity, "token-$phone", phone, "GALAXYJOY", "client-1", 0, "vi", GPayEvent { answer = it })
        // The callback fires after the request completes, so the assertions wait until answer is
        // set.
        awaitMainLooper { answer != null }
        // errMessage serves as the assertion message, so a failed answer shows the server's
        // reason.
        assertTrue(answer!!.errMessage, answer!!.isSuccess)
        // Each source is rendered as "bankId|cardNumber". Only the single card linked above may
        // come back, so an extra or missing source fails the test.
        assertEquals(listOf("VCB|9704000000000018"), answer!!.data.map { it.bankId + "|" + it.cardNumber })
    }

    @Test
    fun partnerPayFromAResumedActivityReturnsItsResult() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var answer: CallBankDataGJoyModel? = null
        // The order pays 100000 to bank "VCB" with the card number linked in the other test's
        // style. Nothing is linked here first.
        SdkWallet.goToPayGJoy(activity, "token-$phone", "client-1", "vi", phone, "GALAXYJOY", 100000, "order-1", "VCB", "token-1", "BELLANO", "9704000000000018", GPayEvent { answer = it })
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        val end = System.currentTimeMillis() + 10_000
        // The pay screen is not started at once, so the shadow is polled every 50 ms, for up to 10
        // s, until an activity-for-result start is recorded.
        while (started == null && System.currentTimeMillis() < end) { Thread.sleep(50); started = shadowOf(activity).nextStartedActivityForResult }
        assertEquals(PaymentAppInAppActivity::class.java.name, started!!.intent.component?.className)
        // RESULT_OK is fed back with isFlowComplete set, as if the pay screen had finished, to the
        // activity that started it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("isFlowComplete", true))
        awaitMainLooper { answer != null }
        assertTrue(answer!!.isFlowComplete)
    }
}
