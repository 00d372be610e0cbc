package com.lantavel

import testing.SettingsScreens.await
import android.app.Activity
import android.content.Intent
import host.EngineHost
import host.Reply
import api.CardManagerApi
import api.KycApi
import app.cache.SdkState
import app.home.HomePageFragment
import app.http.logging.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import server.WalletServer
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.QrCodeActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.WithdrawActivity
import vn.bellano.gpaysdkmodule.data.model.cardManager.DetailsRequestLinkBank
import vn.bellano.gpaysdkmodule.data.model.cardManager.LinkMerchantHostedRequestModel
import vn.bellano.gpaysdkmodule.data.model.kyc.KycUpdateProfileModel
import testing.WalletSession
import testing.clickWhenEnabled
import com.brividex.skyjoy.MainActivity as BridgeActivity
import testing.shownTexts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.home.HomeClickHandler
import app.otherservice.fragment.OtherServiceFragment
import org.junit.Assert.assertFalse
import android.view.View
import android.view.ViewGroup
import app.transaction.history.TransactionDetailFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TransferRequestModel
import vn.bellano.gpaysdkmodule.ui.view.activity.OtherServiceActivity

/**
 * The gpay channel's eWalletHome call, from the engine to the wallet home screen: the host starts
 * the bridge, the bridge starts the SDK entry with the call's base URL, the entry loads the
 * profile from the stand-in server and opens the home screen, which shows that phone's balance.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WalletHomeFlowTest {
    /**
     * One server per test instance, since JUnit creates an instance per test; stop closes it after
     * every test, including tests that use a session's own server.
     */
    private val server = WalletServer(0).start()
    private val phone = "0901234567"

    @After
    fun stop() = server.stop()

    /**
     * nextStartedActivity removes the intent it returns, so each call consumes one started intent
     * and later calls see later ones.
     */
    private fun started(activity: Activity, what: String): Intent = await(what) { shadowOf(activity).nextStartedActivity }


    @Test
    fun eWalletHomeOpensTheHomeScreenWithTheServersBalance() {
        // Installed before the host is built, as in every flow here that starts the chain.
        testing.DeviceKeyStore.install()
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val args = """{"accessToken":"token-$phone","clientKey":"client-1","xPhone":"$phone","xTenant":"GALAXYJOY",
            "language":"vi","applicationId":"app-1","baseUrl":"${server.baseUrl()}"}"""
        val reply = EngineHost.invoke(host, "loyalty.skyjoy.vn/gpay", "eWalletHome", args)

        val toBridge = started(host, "the bridge activity")
        assertEquals("eWalletHome", toBridge.getStringExtra("action"))
        val bridge = Robolectric.buildActivity(BridgeActivity::class.java, toBridge).setup().get()

        val toEntry = started(bridge, "the SDK entry")
        assertEquals(GPSDKActivity::class.java.name, toEntry.component?.className)
        assertEquals("HomePage", toEntry.getStringExtra("Action"))
        // The server address travels unchanged from the call's baseUrl argument to the entry
        // intent's baseUrl extra.
        assertEquals(server.baseUrl(), toEntry.getStringExtra("baseUrl"))
        assertEquals(phone, toEntry.getStringExtra("Phone"))
        val entry = Robolectric.buildActivity(GPSDKActivity::class.java, toEntry).setup().get()

        val toHome = started(entry, "the home screen")
        assertEquals(HomePageActivity::class.java.name, toHome.component?.className)
        val home = Robolectric.buildActivity(HomePageActivity::class.java, toHome).setup().get()

        // The balance is read straight from the server's store, so the test needs no fixed figure.
        val balance = server.store.balance(phone)
        assertTrue("the server holds an account for the phone", balance >= 0)
        val shown = await("the balance on the home screen") {
            // Only digits are compared, so a shown text of đ1.250.000 matches a balance of 1250000
            // whatever the currency sign and grouping.
            shownTexts(home.window.decorView).firstOrNull { it.filter(Char::isDigit) == balance.toString() }
        }
        assertNotNull(shown)
        // No screen has finished yet, so the reply is still of kind NONE.
        assertEquals("no reply before the SDK returns", Reply.Kind.NONE, reply.kind)
    }

    /** The host's eWalletHome call for [session]'s phone, followed to the home screen. */
    private fun homeOf(session: WalletSession, phone: String): HomePageActivity = testing.SettingsScreens.openHome(phone, session.server.baseUrl()).home

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        // Depth-first: each fragment is followed by every fragment of its child manager, so nested
        // pages are found too.
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    @Test
    fun homeShowsTheServersBannersServicesAndTheTwoLatestTransfers() {
        val session = WalletSession("0901000071")
        // The session is closed even when the steps fail.
        try { latestTransfers(session) } finally { session.close() }
    }

    private fun latestTransfers(session: WalletSession) {
        // Creates the recipient's account on the server, so that transfers to that number can
        // succeed.
        session.server.store.account("0901000072")
        // The passcode set here is the one each transfer below gives with the PASSCODE method.
        assertTrue(ServiceLocator.create(api.PassCodeApi::class.java).createPassCode(PassCodeRequestModel("123456", "BELLANO")).execute().body()!!.isSuccess)
        for (note in listOf("one", "two", "three"))
            // Three transfers of 10000 with notes one, two and three, in that order, so the two
            // latest are two and three.
            assertTrue(ServiceLocator.getTransactionService().transfer(TransferRequestModel(10000, "0901000072", note, "PASSCODE", "123456")).execute().body()!!.isSuccess)
        val home = homeOf(session, "0901000071")
        val page = await("the home page") { fragments(home).filterIsInstance<HomePageFragment>().firstOrNull() }
        // Waits for the second note. The checks below then require the third to be shown and the
        // first, the oldest, to be absent.
        await("the two latest transfers") { shownTexts(home.window.decorView).takeIf { "Transfer to USER 0901000072: two" in it } }
        val shown = shownTexts(home.window.decorView)
        assertTrue("Transfer to USER 0901000072: three" in shown)
        assertFalse("Transfer to USER 0901000072: one" in shown)
        assertEquals("two banners and the looping pager's two copies", 4, await("the banners") { page.bannerAdapter.itemCount.takeIf { it > 0 } })
        assertTrue(page.binding!!.pager.isShown)
        assertEquals(8, page.otherServiceAdapter.itemCount)

        // Cards, Settings, then Home again: the home page is built anew with the transfers
        val tabs = testing.SettingsScreens.shown<app.home.HomeTabsFragment>(home).single()
        // Before any tap, the selected first tab's title is in the main colour and the next one's in the hint colour
        val titles = (0..1).map { tabs.binding.tabLayout.getTabAt(it)!!.view.findViewById<android.widget.TextView>(R.id.title)!! }
        assertEquals(io.sentry.hints.i_2.h0(), titles[0].currentTextColor)
        assertEquals(home.getColor(R.color.bellano_text_hint), titles[1].currentTextColor)
        // Each pair is a tab index and a test for the fragment that tab should show. The last pair
        // returns to tab 0 and requires the very HomePageFragment found earlier to be shown again.
        for ((tab, shows) in listOf<Pair<Int, (Fragment) -> Boolean>>(3 to { it is app.bank.link.LinkedCardFragment }, 4 to { it is app.password.ProfileFragment }, 0 to { it === page })) {
            // The click goes to the tab's ll_wrapper view, not to the tab view itself.
            testing.SettingsScreens.click(tabs.binding.tabLayout.getTabAt(tab)!!.view.findViewById<View>(R.id.ll_wrapper)!!)
            await("tab $tab's page", home) { fragments(home).firstOrNull { shows(it) && it.view?.isShown == true } }
        }
        val two = "Transfer to USER 0901000072: two"
        // page.binding is read afresh on every try because the page's view was rebuilt. A row
        // counts only if it is shown and its texts include the second transfer.
        val row = await("the home's transfer again", home) { page.binding?.topList?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { it.isShown && two in shownTexts(it) } } }
        // Tapping the transfer opens its detail
        testing.SettingsScreens.click(clickable(row)!!)
        // Only the activity's top-level fragments are searched, and the wait goes on until the
        // detail's title has text.
        val detail = await("the transfer's detail", home) { home.supportFragmentManager.fragments.filterIsInstance<TransactionDetailFragment>().firstOrNull()?.binding?.txtTitle?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals(two, detail)
    }

    /**
     * Returns the view if it has a click listener, otherwise searches its children in order,
     * depth-first; the result is null if no view in the tree has one.
     */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    @Test
    fun otherServicesOpenFromHome() {
        val session = WalletSession("0901000073")
        try { otherServices(session) } finally { session.close() }
    }

    private fun otherServices(session: WalletSession) {
        val home = homeOf(session, "0901000073")
        // The more button is used only once the services adapter has items.
        val page = await("the home page's services") { fragments(home).filterIsInstance<HomePageFragment>().firstOrNull()?.takeIf { it.otherServiceAdapter.itemCount > 0 } }
        val more = page.binding!!.primaryButton
        assertTrue(more.isShown && more.isEnabled)
        testing.clickWhenEnabled(more)
        val toServices = started(home, "the other services screen")
        assertEquals(OtherServiceActivity::class.java.name, toServices.component?.className)
        val services = Robolectric.buildActivity(OtherServiceActivity::class.java, toServices).setup().get()
        // The cast fails if the fragment in layout_root is not an OtherServiceFragment.
        val list = services.supportFragmentManager.findFragmentById(R.id.layout_root) as OtherServiceFragment
        await("the services listed") { list.otherServiceAdapter.itemCount.takeIf { it > 0 } }
        assertEquals("a row for each of the config's two service groups", 2, list.otherServiceAdapter.itemCount)
    }

    /** The phone's home screen opened from the host's eWalletHome call against [baseUrl]: host, then each opened intent and its screen (bridge, entry, home), then the reply. */
    private fun openHome(phone: String, baseUrl: String): List<Any> {
        testing.DeviceKeyStore.install()
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val reply = EngineHost.invoke(host, "loyalty.skyjoy.vn/gpay", "eWalletHome",
            """{"accessToken":"token-$phone","clientKey":"client-1","xPhone":"$phone","xTenant":"GALAXYJOY","language":"vi","baseUrl":"$baseUrl"}""")
        val toBridge = started(host, "the bridge activity")
        val bridge = Robolectric.buildActivity(BridgeActivity::class.java, toBridge).setup().get()
        val toEntry = started(bridge, "the SDK entry")
        val entry = Robolectric.buildActivity(GPSDKActivity::class.java, toEntry).setup().get()
        val toHome = started(entry, "the home screen")
        val home = Robolectric.buildActivity(HomePageActivity::class.java, toHome).setup().get()
        // Callers index this list by position: 0 host, 1 bridge intent, 2 bridge, 3 entry intent,
        // 4 entry, 5 home intent, 6 home, 7 reply.
        return listOf(host, toBridge, bridge, toEntry, entry, toHome, home, reply)
    }

    /**
     * Waits until the HomePageFragment exists and its binding is set, so callers can use
     * binding!!.
     */
    private fun homeFragment(home: HomePageActivity) = await("the home page") {
        home.supportFragmentManager.fragments.filterIsInstance<HomePageFragment>().firstOrNull()?.takeIf { it.binding != null }
    }

    /** A KYC'd user with a linked card who accepted the terms. */
    private fun readyUser(name: String, card: String) {
        // Each step goes through the API and must report success: the profile name, the card link,
        // then the terms accepted with an empty JSON body.
        assertTrue(ServiceLocator.create(KycApi::class.java).updateProfile(KycUpdateProfileModel().apply { fullName = name }).execute().body()!!.isSuccess)
        val link = LinkMerchantHostedRequestModel("1", card, "01/25", name, "VCB", DetailsRequestLinkBank("VCB"))
        assertTrue(ServiceLocator.create(CardManagerApi::class.java).linkMerchantHosted(link).execute().body()!!.isSuccess)
        assertTrue(ServiceLocator.create(api.AccountApi::class.java).updateTnc(com.google.gson.JsonObject()).execute().body()!!.isSuccess)
    }

    @Test
    fun homeActionButtonsAndTilesOpenTheirScreensForAUserWhoAcceptedTheTerms() {
        val phone = "0901234571"
        WalletSession(phone).use { session ->
            readyUser("USER H", "9704000000000034")
            // Index 6 of openHome's list is the home activity.
            val home = openHome(phone, session.server.baseUrl())[6] as HomePageActivity
            val page = homeFragment(home)
            val buttons = page.binding!!.tncLayout
            // The buttons are clicked only once the profile held in SdkState reports both a linked
            // bank and accepted terms.
            await("the profile with its linked card and the terms") { SdkState.userProfile.run { isHadLinkbank && profileModel.tnc }.takeIf { it } }

            // The buttons are tried in this order, and each must start its paired screen. Because
            // started consumes the intent, every click's intent is read fresh.
            for ((button, screen) in listOf(buttons.second to TopupActivity::class.java, buttons.third to TransferActivity::class.java,
                    buttons.fourth to WithdrawActivity::class.java, buttons.first to QrCodeActivity::class.java)) {
                // A shown root with zero width has not been laid out yet, so the click waits for
                // layout.
                await("the action row", home) { button.root.takeIf { it.isShown && it.width > 0 } }
                testing.SettingsScreens.click(button.root)
                assertEquals(screen.name, started(home, screen.simpleName).component?.className)
            }
            // A tile of the services grid opens its screen
            val tiles = page.binding!!.bottomList
            // The tile's position is found by its service name, and the holder is looked up at
            // that position; await retries until a shown button is there.
            val scan = await("the scan tile", home) { (tiles.findViewHolderForAdapterPosition(page.otherServiceAdapter.items.indexOfFirst { it.service == "QrScanner" }) as otherservice.OtherServiceHolder?)?.binding?.otherServiceBtn?.takeIf { it.isShown } }
            testing.SettingsScreens.click(scan)
            assertEquals(QrCodeActivity::class.java.name, started(home, "the scanner").component?.className)
        }
    }

    @Test
    fun actionRowReadsItsWordsTheBalanceHidesAndShowsAndTheLinkBankCardOpensTheLink() {
        val phone = "0901234574"
        WalletSession(phone).use { session ->
            assertTrue(ServiceLocator.create(KycApi::class.java).updateProfile(KycUpdateProfileModel().apply { fullName = "USER B" }).execute().body()!!.isSuccess)
            val home = homeOf(session, phone)
            val page = homeFragment(home).binding!!
            val row = page.tncLayout
            val buttons = listOf(row.second, row.third, row.fourth, row.first)
            // The row's buttons read in the order second, third, fourth, first.
            assertEquals(listOf("Top up", "Transfer", "Withdraw", "Scan QR"), buttons.map { shownTexts(it.root).single() })
            // Icons count as distinct by their GradientDrawable colours, so four different colours
            // are needed.
            assertEquals("four distinct icons", 4, buttons.map { (it.iconView.drawable as android.graphics.drawable.GradientDrawable).color }.toSet().size)

            // The balance's eye hides the amount, and shows it again
            val amount = "đ" + String.format("%,d", session.server.store.balance(phone)).replace(',', '.')
            await("the balance", home) { shownTexts(home.window.decorView).takeIf { amount in it } }
            clickWhenEnabled(page.eidLayout.imageThird)
            val hidden = shownTexts(home.window.decorView)
            // While hidden, ***đ is shown and the amount appears nowhere on screen.
            assertTrue("***đ" in hidden && amount !in hidden)
            // A second click on the same eye shows the amount again.
            clickWhenEnabled(page.eidLayout.imageThird)
            assertTrue(amount in shownTexts(home.window.decorView))

            // A user with KYC and no bank sees the link-bank card, which opens the bank link
            val card = await("the link-bank card", home) { page.tipLayout.root.takeIf { it.isShown } }
            assertEquals("Link a bank account", shownTexts(card).first())
            clickWhenEnabled(card)
            assertEquals(vn.bellano.gpaysdkmodule.ui.view.activity.CardManagerActivity::class.java.name, started(home, "the bank link").component?.className)
        }
    }

    @Test
    fun topUpFromTheHostHoldsTheAmountToTheConfigsLimits() {
        val phone = "0901234573"
        WalletSession(phone).use { session ->
            readyUser("USER T", "9704000000000035")
            app.cache.FeatureFlags.CASH_IN_MIN = 0 // no limits left by an earlier test's config
            app.cache.FeatureFlags.CASH_IN_MAX = 0
            testing.DeviceKeyStore.install()
            val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The top-up amount passed here, 150000, is also the value later typed into the form
            // to enable confirm.
            EngineHost.invoke(host, "loyalty.skyjoy.vn/gpay", "topUp",
                """{"accessToken":"token-$phone","clientKey":"client-1","xPhone":"$phone","xTenant":"GALAXYJOY","language":"vi","amountTopup":150000,"baseUrl":"${session.server.baseUrl()}"}""")
            val bridge = Robolectric.buildActivity(BridgeActivity::class.java, started(host, "the bridge activity")).setup().get()
            val entry = Robolectric.buildActivity(GPSDKActivity::class.java, started(bridge, "the SDK entry")).setup().get()
            // The entry opens the top-up screen directly, with no home screen in between.
            val toTopup = started(entry, "the top-up screen")
            assertEquals(TopupActivity::class.java.name, toTopup.component?.className)
            val topup = Robolectric.buildActivity(TopupActivity::class.java, toTopup).setup().get()
            // The form is used only once it is bound and no longer loading the balance.
            val form = await("the top-up form", topup) { topup.supportFragmentManager.fragments.filterIsInstance<app.core.TopupFragment>().firstOrNull { it.binding != null && !it.balanceLoading } }
            val confirm = form.binding!!.confirmButton
            // 5000 has to fall below the configured minimum: the subtitle gets a text and confirm
            // stays disabled.
            form.binding!!.balanceEdit.setText("5000")
            await("the minimum", topup) { form.binding!!.subTitleLabel.text.takeIf { it.isNotEmpty() } }
            assertFalse(confirm.isEnabled)
            form.binding!!.balanceEdit.setText("150000")
            // 150000 lies within the limits, so confirm becomes enabled.
            await("the confirm button", topup) { confirm.isEnabled.takeIf { it } }
        }
    }

    @Test
    fun leavingHomeRepliesOneToTheHost() {
        SdkState.tokenExpired = false // a new process's: an earlier test's screens may have met their stopped server
        val steps = openHome("0901234572", server.baseUrl())
        val host = steps[0] as MainActivity
        val bridge = steps[2] as BridgeActivity
        val entry = steps[4] as GPSDKActivity
        val home = steps[6] as HomePageActivity
        val reply = steps[7] as Reply
        // The back control sits in the home page's loading layout.
        val back = homeFragment(home).binding!!.loadingLayout.firstImage
        clickWhenEnabled(back)

        // Each screen's result goes back to the one that opened it.
        assertTrue(home.isFinishing)
        // Robolectric does not hand a finished activity's result to its opener, so each result is
        // passed up by hand with the intent that opened that screen.
        shadowOf(entry).receiveResult(steps[5] as Intent, shadowOf(home).resultCode, shadowOf(home).resultIntent)
        await("the SDK entry to finish") { entry.isFinishing.takeIf { it } }
        shadowOf(bridge).receiveResult(steps[3] as Intent, shadowOf(entry).resultCode, shadowOf(entry).resultIntent)
        assertTrue(bridge.isFinishing)
        shadowOf(host).receiveResult(steps[1] as Intent, shadowOf(bridge).resultCode, shadowOf(bridge).resultIntent)
        assertEquals(Reply.Kind.SUCCESS, reply.kind)
        // Leaving home makes the host's reply a success with value 1.
        assertEquals(1, reply.value)
    }
}
