// Job: transaction history: after a transfer held by the server, TransactionHistoryActivity (opened by the home
// screen's see-more under the recent transactions) lists that transaction.
package app.transaction.history

import android.content.Intent
import android.os.Looper
import androidx.core.content.ContextCompat
import api.PassCodeApi
import api.WithdrawApi
import app.http.logging.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import testing.assertOnScreen
import testing.awaitMainLooper
import testing.linkBank
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.wallet.TransferRequestModel
import vn.bellano.gpaysdkmodule.data.model.wallet.WalletRequestModel
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView
import vn.bellano.gpaysdkmodule.ui.view.activity.TransactionHistoryActivity
import testing.shownTexts

/**
 * Runs under Robolectric on a fixed-size screen. Each test works as 0901000041 against its own
 * WalletSession's server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TransactionHistoryScreenTest {
    /**
     * Built in start and closed in stop. Its server store holds the accounts that the transfers
     * and withdrawals move money between.
     */
    private lateinit var session: WalletSession

    @Before
    fun start() {
        // Installed before the session is built, as in the other flows, so everything started
        // afterwards finds it.
        testing.DeviceKeyStore.install()
        session = WalletSession("0901000041")
    }

    @After
    fun stop() = session.close()


    @Test
    fun homesSeeMoreOpensTheHistoryWithTheServersTransfer() {
        // The receiver of the transfer must exist in the store before the transfer is sent.
        session.server.store.account("0901000042")
        // Links bank account 0011002255 at HDB. The withdrawal below sends money to this account.
        session.linkBank("123456", "HDB", "0011002255")
        // The withdrawal of 50000 is the entry the Withdraw tab later shows as "Withdraw to HDB".
        assertTrue(ServiceLocator.create(WithdrawApi::class.java).withdraw(WalletRequestModel(amount = 50000, cardNumber = "0011002255", bankId = "HDB", authValue = "123456")).execute().body()!!.isSuccess)
        // Sends 70000 with the note gift, authorised by passcode 123456. The history lists it as
        // "Transfer to USER 0901000042: gift".
        assertTrue(ServiceLocator.getTransactionService().transfer(TransferRequestModel(70000, "0901000042", "gift", "PASSCODE", "123456")).execute().body()!!.isSuccess)
        // Opens the home screen pointed at this session's server, so it reads the history just
        // written there.
        val home = SettingsScreens.openHome("0901000041", session.server.baseUrl()).home
        // Waits until the home page's secondaryButton is shown, which is the see-more under the
        // recent transactions.
        val seeMore = SettingsScreens.await("the history's see-more", home) { SettingsScreens.shown<app.home.HomePageFragment>(home).firstOrNull()?.binding?.secondaryButton?.takeIf { it.isShown } }
        SettingsScreens.click(seeMore)
        // Builds the history activity from the intent the home screen started. The screen
        // therefore opens exactly as the tap asked.
        val activity = Robolectric.buildActivity(TransactionHistoryActivity::class.java, SettingsScreens.started(home, "the history")).setup().get()
        // Each pass moves the looper 50 ms forward until some shown text contains the receiver's
        // number.
        awaitMainLooper { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); shownTexts(activity.window.decorView).any { "0901000042" in it } }
        // The whole row text must match, which checks the receiver's name and the note, not only
        // the number.
        assertTrue(shownTexts(activity.window.decorView).any { it == "Transfer to USER 0901000042: gift" })

        // A tapped filter tab is shown selected, and the search keeps to its type
        val history = SettingsScreens.await("the history's filter tabs", activity) { SettingsScreens.shown<TransactionHistoryFragment>(activity).firstOrNull()?.binding?.takeIf { it.tabs.tabCount > 1 } }
        // Reads a tab's title view from its custom view. The !! fail the test if a tab has no
        // custom view or no tab_title.
        fun title(position: Int) = history.tabs.getTabAt(position)!!.customView!!.findViewById<CustomTextView>(R.id.tab_title)!!
        // single() fails unless exactly one tab is titled Withdraw.
        val withdraw = (0 until history.tabs.tabCount).map(::title).single { it.text == "Withdraw" }
        SettingsScreens.click(withdraw)
        // After the tap, the list must show the withdrawal before the colours are checked.
        SettingsScreens.await("the withdrawal", activity) { shownTexts(activity.window.decorView).takeIf { "Withdraw to HDB" in it } }
        // bt_disable_txt is the colour an unselected tab title is expected to carry.
        val unselected = ContextCompat.getColor(activity, R.color.bt_disable_txt)
        assertNotEquals("Withdraw shown selected", unselected, withdraw.currentTextColor)
        assertEquals("the first tab shown unselected", unselected, title(0).currentTextColor)
        // The search input must be visible before anything is typed into it.
        assertOnScreen(history.transSearchInput.edSearch)
        // "to" appears in both "Withdraw to HDB" and "Transfer to USER …". Only the selected tab's
        // type can keep the transfer out of the results.
        history.transSearchInput.edSearch.setText("to")
        val found = SettingsScreens.await("the search's results", activity) { shownTexts(history.recycler).takeIf { "Withdraw to HDB" in it } }
        // The transfer's text also contains "to", so its absence shows that the search stayed
        // within the Withdraw type.
        assertFalse("the transfer is no withdrawal", "Transfer to USER 0901000042: gift" in found)
    }

    @Test
    fun scrollingLoadsEveryPageOfTheHistory() {
        // The receiver of all 23 transfers.
        session.server.store.account("0901000043")
        // Sets the passcode that each transfer below is authorised with. The assert stops the test
        // early if the server refuses it.
        assertTrue(ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel("123456", "BELLANO")).execute().body()!!.isSuccess)
        // 23 transfers are one full page of 20 plus 3, so the list needs a second page to show
        // them all.
        repeat(23) { n ->
            assertTrue(ServiceLocator.getTransactionService().transfer(TransferRequestModel(10000, "0901000043", "n$n", "PASSCODE", "123456")).execute().body()!!.isSuccess)
        }
        val context = RuntimeEnvironment.getApplication()
        // The controller is kept so the same activity can be recreated later in the test.
        val controller = Robolectric.buildActivity(TransactionHistoryActivity::class.java, Intent(context, TransactionHistoryActivity::class.java)).setup()
        var activity = controller.get()
        // Counts transaction rows only. Items whose traceNumber is "loading" or contains "[empty]"
        // are placeholders and are left out.
        fun rows(page: TransactionHistoryFragment2) = page.adapter.transactions.count { it.traceNumber != "loading" && "[empty]" !in it.traceNumber }
        // Searches top-level fragments and their children. It picks the list without a serviceCode
        // that is visible and already holds rows.
        fun shownList() = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<TransactionHistoryFragment2>().firstOrNull { it.serviceCode == null && it.view?.isShown == true && rows(it) > 0 }
        awaitMainLooper { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); shownList() != null }
        val page = shownList()!!
        // The first load brings 20 of the 23 transactions.
        assertEquals("the first page", 20, rows(page))
        // Each pass scrolls to the last item, which asks for the next page, then moves the looper
        // 600 ms forward, until all 23 rows are in.
        awaitMainLooper {
            page.binding!!.recyclerView.scrollToPosition(page.adapter.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
            rows(page) == 23
        }
        assertEquals(23, rows(page))
        // 23 distinct trace numbers show that the second page added only the 3 new transactions
        // and repeated none from the first.
        assertEquals(23, page.adapter.transactions.map { it.traceNumber }.distinct().size)

        // Turned, the screen is built anew from its saved state and lists the history again
        activity = controller.recreate().get()
        awaitMainLooper { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); shownList() != null }
        // After being rebuilt, the list holds the first page's 20 rows again, not the 23 loaded
        // before.
        assertEquals(20, rows(shownList()!!))
    }
}
