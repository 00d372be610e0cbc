// Job: transaction history: after a transfer held by the server, TransactionHistoryActivity (opened by the home
// screen's see-more under the recent transactions) lists that transaction.
package app.transaction.history

import android.content.Intent
import android.os.Looper
import api.PassCodeApi
import app.http.logging.ServiceLocator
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
import org.robolectric.annotation.Config
import testing.SettingsScreens
import testing.WalletSession
import testing.awaitMainLooper
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TransferRequestModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TransactionHistoryActivity
import testing.shownTexts

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TransactionHistoryScreenTest {
    private lateinit var session: WalletSession

    @Before
    fun start() {
        testing.DeviceKeyStore.install()
        session = WalletSession("0901000041")
    }

    @After
    fun stop() = session.close()


    @Test
    fun homesSeeMoreOpensTheHistoryWithTheServersTransfer() {
        session.server.store.account("0901000042")
        assertTrue(ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel("123456", "BELLANO")).execute().body()!!.isSuccess)
        assertTrue(ServiceLocator.getTransactionService().transfer(TransferRequestModel(70000, "0901000042", "gift", "PASSCODE", "123456")).execute().body()!!.isSuccess)
        val home = SettingsScreens.openHome("0901000041", session.server.baseUrl()).home
        val seeMore = SettingsScreens.await("the history's see-more", home) { SettingsScreens.shown<app.home.HomePageFragment>(home).firstOrNull()?.binding?.secondaryButton?.takeIf { it.isShown } }
        SettingsScreens.click(seeMore)
        val activity = Robolectric.buildActivity(TransactionHistoryActivity::class.java, SettingsScreens.started(home, "the history")).setup().get()
        awaitMainLooper { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); shownTexts(activity.window.decorView).any { "0901000042" in it } }
        assertTrue(shownTexts(activity.window.decorView).any { it == "Transfer to USER 0901000042: gift" })
    }

    @Test
    fun scrollingLoadsEveryPageOfTheHistory() {
        session.server.store.account("0901000043")
        assertTrue(ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel("123456", "BELLANO")).execute().body()!!.isSuccess)
        repeat(23) { n ->
            assertTrue(ServiceLocator.getTransactionService().transfer(TransferRequestModel(10000, "0901000043", "n$n", "PASSCODE", "123456")).execute().body()!!.isSuccess)
        }
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(TransactionHistoryActivity::class.java, Intent(context, TransactionHistoryActivity::class.java)).setup().get()
        fun rows(page: TransactionHistoryFragment2) = page.adapter.transactions.count { it.traceNumber != "loading" && "[empty]" !in it.traceNumber }
        fun shownList() = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<TransactionHistoryFragment2>().firstOrNull { it.serviceCode == null && it.view?.isShown == true && rows(it) > 0 }
        awaitMainLooper { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); shownList() != null }
        val page = shownList()!!
        assertEquals("the first page", 20, rows(page))
        awaitMainLooper {
            page.binding!!.recyclerView.scrollToPosition(page.adapter.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
            rows(page) == 23
        }
        assertEquals(23, rows(page))
        assertEquals(23, page.adapter.transactions.map { it.traceNumber }.distinct().size)
    }
}
