/*
 * The link-bank job's first step through the SDK's own card-manager screen: CardManagerActivity with
 * linkBank=true opens LinkBankFragment2, which asks the stand-in wallet server for the banks that can
 * be linked and the user's linked cards, and lists the banks split into Napas and direct ones,
 * leaving out the bank of a card already linked.
 */
package app.bank.link

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.http.logging.ServiceLocator
import vn.bellano.gpaysdkmodule.data.model.cardManager.DetailsRequestLinkBank
import vn.bellano.gpaysdkmodule.data.model.cardManager.LinkMerchantHostedRequestModel
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.DeviceKeyStore
import testing.WalletSession
import testing.awaitMainLooper
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.view.activity.CardManagerActivity

@RunWith(RobolectricTestRunner::class)
class LinkBankListTest {
    private lateinit var session: WalletSession

    @Before
    fun start() {
        DeviceKeyStore.install()
        session = WalletSession("0901000002")
    }

    @After
    fun stop() {
        session.close()
    }

    @Test
    fun bankListShowsTheServersBanksButTheLinkedOne() {
        val linked = ServiceLocator.getLinkBankService().linkMerchantHosted(
            LinkMerchantHostedRequestModel("1", "9704000000000018", "01/25", "USER", "VCB", DetailsRequestLinkBank("VCB"))).execute()
        assertTrue(linked.body()!!.isSuccess)
        val intent = Intent(RuntimeEnvironment.getApplication(), CardManagerActivity::class.java)
            .putExtra("linkBank", true).putExtra("isFollowWithdraw", false)
        val activity = Robolectric.buildActivity(CardManagerActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flBaseSingle) as LinkBankFragment2
        awaitMainLooper { fragment.cardList.isNotEmpty() }
        assertEquals(listOf("HDB", "BIDV", "TCB", "ACB"), fragment.cardList.map { it.bankId })
        assertEquals(0, fragment.adapterInternationalCard.itemCount)
        assertEquals(2, fragment.adapterLocalCardNapas.itemCount)
        assertEquals(2, fragment.adapterLocalCardDirect.itemCount)
    }
}
