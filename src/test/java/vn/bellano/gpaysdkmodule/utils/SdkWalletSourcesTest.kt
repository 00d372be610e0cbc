// SdkWallet.getListSOf (public API): the user's linked funding sources reach the caller's GPayEvent.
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

@RunWith(RobolectricTestRunner::class)
class SdkWalletSourcesTest {
    private val phone = "0901000041"
    private val session = WalletSession(phone)

    @After
    fun stop() = session.close()

    @Test
    fun linkedCardsReachTheCallerAsFundingSources() {
        assertTrue(ServiceLocator.create(KycApi::class.java).updateProfile(KycUpdateProfileModel().apply { fullName = "USER B" }).execute().body()!!.isSuccess)
        val link = LinkMerchantHostedRequestModel("1", "9704000000000018", "01/25", "USER B", "VCB", DetailsRequestLinkBank("VCB"))
        assertTrue(ServiceLocator.create(CardManagerApi::class.java).linkMerchantHosted(link).execute().body()!!.isSuccess)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var answer: BankData? = null
        SdkWallet.getListSOf(activity, "token-$phone", phone, "GALAXYJOY", "client-1", 0, "vi", GPayEvent { answer = it })
        awaitMainLooper { answer != null }
        assertTrue(answer!!.errMessage, answer!!.isSuccess)
        assertEquals(listOf("VCB|9704000000000018"), answer!!.data.map { it.bankId + "|" + it.cardNumber })
    }
}
