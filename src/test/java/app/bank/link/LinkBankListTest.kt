/*
 * The link-bank job's first step through the SDK's own card-manager screen: CardManagerActivity with
 * linkBank=true opens LinkBankListFragment, which asks the stand-in wallet server for the banks that can
 * be linked and the user's linked cards, and lists the banks split into Napas and direct ones,
 * leaving out the bank of a card already linked. From the host's home, the Cards tab's add row opens the link
 * sheet, whose Confirm leads to the bank list; the HDB form takes a number after a typo; the card form refuses
 * another bank's card; an unlink from the Cards tab leaves the other cards' rows.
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
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DeviceKeyStore
import testing.SettingsScreens
import testing.WalletSession
import testing.awaitMainLooper
import testing.clickWhenEnabled
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.view.activity.CardManagerActivity

/**
 * The qualifiers give every test a phone-sized screen, so RecyclerView rows get laid out and the
 * isShown and height checks can hold.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LinkBankListTest {
    /**
     * A fresh session is created for each test in start and closed in stop. Its server answers the
     * services and the home screen, and the tests read its baseUrl and store.
     */
    private lateinit var session: WalletSession

    @Before
    fun start() {
        DeviceKeyStore.install()
        session = WalletSession("0901000002")
    }

    @After
    fun stop() {
        // @After runs even when a test fails, so each test's session is always closed before the
        // next test starts.
        session.close()
    }

    @Test
    fun bankListShowsTheServersBanksButTheLinkedOne() {
        // A card is linked through the service before the screen opens. The bank id passed here is
        // absent from the list expected at the assertion below.
        val linked = ServiceLocator.getLinkBankService().linkMerchantHosted(
            LinkMerchantHostedRequestModel("1", "9704000000000018", "01/25", "USER", "VCB", DetailsRequestLinkBank("VCB"))).execute()
        assertTrue(linked.body()!!.isSuccess)
        // With linkBank true, CardManagerActivity shows LinkBankListFragment in flBaseSingle; the
        // cast below fails if any other fragment is there.
        val intent = Intent(RuntimeEnvironment.getApplication(), CardManagerActivity::class.java)
            .putExtra("linkBank", true).putExtra("isFollowWithdraw", false)
        // setup drives the activity through create, start and resume, so the fragment is already
        // attached when it is looked up.
        val activity = Robolectric.buildActivity(CardManagerActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flBaseSingle) as LinkBankListFragment
        // The bank list arrives asynchronously, so the test waits on the main looper until
        // cardList fills. An assertion made straight after setup would see an empty list.
        awaitMainLooper { fragment.cardList.isNotEmpty() }
        // assertEquals on lists checks order as well as content, so the fragment must keep the
        // server's order.
        assertEquals(listOf("HDB", "BIDV", "TCB", "ACB"), fragment.cardList.map { it.bankId })
        // The split adds up: 0 international plus 2 Napas plus 2 direct gives the four banks in
        // cardList.
        assertEquals(0, fragment.adapterInternationalCard.itemCount)
        assertEquals(2, fragment.adapterLocalCardNapas.itemCount)
        assertEquals(2, fragment.adapterLocalCardDirect.itemCount)
        val lists = fragment.binding!!
        // isShown alone also passes for a view of zero height. height > 0 shows that a layout pass
        // actually gave each list room.
        assertTrue(lists.listLeft.isShown && lists.listLeft.height > 0)
        assertTrue(lists.listRight.isShown && lists.listRight.height > 0)
    }

    @Test
    fun searchFiltersTheBankList() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CardManagerActivity::class.java)
            .putExtra("linkBank", true).putExtra("isFollowWithdraw", false)
        val activity = Robolectric.buildActivity(CardManagerActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flBaseSingle) as LinkBankListFragment
        awaitMainLooper { fragment.cardList.isNotEmpty() }
        // The query is typed in lowercase, while the expected match below is an uppercase bank id.
        fragment.binding!!.sdk_search_view.inputField.setText("tcb")
        // Each poll advances the main looper by 100 ms so a delayed search can run. The wait ends
        // as soon as the search adapter has any items, and the next lines check which ones.
        awaitMainLooper { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); fragment.adapterSearchBank.items != null }
        assertTrue(fragment.binding!!.listBottom.isShown)
        assertEquals(listOf("TCB"), fragment.adapterSearchBank.items!!.map { it.bankId })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's height: the three rows on screen
    fun homesCardsTabUnlinksOneOfThreeCards() {
        // Three cards of three different banks are linked on the server first. Each link must
        // succeed, or the later expected count of two would not follow.
        for ((bank, number) in listOf("VCB" to "9704360000000018", "TCB" to "9704070000000026", "ACB" to "9704160000000034"))
            assertTrue(ServiceLocator.getLinkBankService().linkMerchantHosted(
                LinkMerchantHostedRequestModel("1", number, "01/25", "USER", bank, DetailsRequestLinkBank(bank))).execute().body()!!.isSuccess)
        // The home screen runs against this session's server, so its Cards tab lists exactly the
        // cards linked above.
        val home = SettingsScreens.openHome("0901000002", session.server.baseUrl()).home
        val cards = cardsTab(home)
        val list = cards.binding!!.recyclerView
        // RecyclerView only holds view holders for rows on screen, so shownCard scrolls the
        // position into view and then waits until a holder for it exists.
        fun shownCard(position: Int): android.view.View {
            list.scrollToPosition(position)
            return SettingsScreens.await("card row $position", home) { list.findViewHolderForAdapterPosition(position)?.itemView }
        }
        // Each card row is read through its LinkedCardHolder binding; a row of any other holder
        // type makes this cast fail.
        fun rowOf(position: Int) = (list.getChildViewHolder(shownCard(position)) as app.bank.ui.LinkedCardHolder).mCardLinkedBinding
        // Position 0 is the add row (addRow reads it as an AddCardHolder), so card rows run from 1
        // to itemCount − 1. With three cards that is positions 1, 2 and 3.
        fun shownBanks() = (1 until list.adapter!!.itemCount).map { rowOf(it).titleText.text.toString() }
        // The banks are compared sorted, so row order does not matter. takeIf yields null until
        // all three are shown, which keeps the await polling.
        SettingsScreens.await("three cards", home) { shownBanks().sorted().takeIf { it == listOf("ACB", "TCB", "VCB") } }
        // The card model is kept before the tap so its id and bank can be checked against the
        // server after the unlink.
        val picked = rowOf(1).sourceModel
        // clickable walks down from the row to the first view that has a click listener, which may
        // be a child rather than the row root.
        SettingsScreens.click(clickable(shownCard(1))!!)
        // The wait lasts until the detail's button has a click listener, not just until the
        // fragment exists, so the click below is not lost on a button that is not yet wired.
        val detail = SettingsScreens.await("the card detail", home) {
            (home.supportFragmentManager.findFragmentById(R.id.flBaseSingle) as? CardDetailFragment)?.takeIf { it.binding?.buttonView?.hasOnClickListeners() == true } }
        // The detail's button opens an alert, and the alert's confirm button carries out the
        // unlink that the server check below waits for.
        clickWhenEnabled(detail.binding!!.buttonView)
        clickWhenEnabled((detail.dialog!!.binding as databinding.DialogAlertBinding).btnConfirm)
        // serverCards queries the server afresh on every call, so the waits below see its current
        // state.
        fun serverCards() = ServiceLocator.getLinkBankService().getLinkedCards("0", "10").execute().body()!!.resData!!.cardList
        // Three linked cards minus the picked one leaves 2 on the server.
        awaitMainLooper { serverCards().size == 2 }
        assertTrue(picked.id !in serverCards().map { it.id })
        // The detail closes onto the Cards tab: two rows, the banks of the two cards left.
        val left = serverCards().map { it.bankId }.sorted()
        // The screen counts as settled only when flBaseSingle is empty (the detail has closed),
        // the adapter holds 3 items (the add row plus two cards) and the rows show the same banks
        // as the server.
        SettingsScreens.await("the two cards left", home) {
            (home.supportFragmentManager.findFragmentById(R.id.flBaseSingle) == null && list.adapter!!.itemCount == 3 && shownBanks().sorted() == left).takeIf { it } }
        assertEquals(left, shownBanks().sorted())
        assertTrue(picked.bankId !in left)
    }

    @Test
    fun directAccountLinkGoesThroughItsSixDigitOtp() {
        assertTrue(ServiceLocator.create(api.PassCodeApi::class.java).createPassCode(
            vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel("123456", "BELLANO")).execute().body()!!.isSuccess)
        app.cache.SdkState.userProfile.profileModel = ServiceLocator.getAccountService().getProfile().execute().body()!!.resData!! // as the SDK entry loads it
        // The bank list is reached through the home's Cards tab, the link sheet and the card
        // manager, not by a direct intent.
        val (activity, banks) = bankListFromTheHomesCardsTab()
        awaitMainLooper { banks.adapterLocalCardDirect.itemCount > 0 }
        // indexOfFirst gives -1 when no direct bank has this id. In that case no holder is ever
        // found and the wait below cannot succeed.
        val hdb = banks.adapterLocalCardDirect.items!!.indexOfFirst { it.bankId == "HDB" }
        // Direct banks are listed in listRight and Napas banks in listLeft, matching the two
        // adapters.
        val list = banks.binding!!.listRight
        awaitMainLooper { list.findViewHolderForAdapterPosition(hdb) != null }
        clickWhenEnabled(clickable(list.findViewHolderForAdapterPosition(hdb)!!.itemView)!!)
        awaitMainLooper { activity.supportFragmentManager.findFragmentById(R.id.flBaseSingle) is LinkBankFragment }
        val form = activity.supportFragmentManager.findFragmentById(R.id.flBaseSingle) as LinkBankFragment
        // The field names stand as they are: edNote receives the card number, and txtAmount shows
        // the error for it.
        form.binding!!.edAmount.setText("NGUYEN VAN AN")
        form.binding!!.edUserName.setText("012345678901")
        form.binding!!.edNote.setText("9999370000000018") // mistyped: no HDB BIN
        // Both checks come right after setText with no wait, so the form validates on the text
        // change itself: the error shows and confirmButton stays disabled.
        assertTrue(form.binding!!.txtAmount.isShown)
        assertTrue(!form.binding!!.confirmButton.isEnabled)
        form.binding!!.edNote.setText("9704370000000018") // a card of HDB's BIN
        assertTrue("the corrected number clears the error", !form.binding!!.txtAmount.isShown)
        assertTrue(form.binding!!.confirmButton.isShown)
        clickWhenEnabled(form.binding!!.confirmButton)
        // isDialogShown turns a failing dialog read into false, so the wait keeps polling until a
        // dialog exists and is showing.
        awaitMainLooper { form.isDialogShown() }
        val first = form.dialog
        // The OTP view has six cells, and a full six-digit entry enables its submit button.
        assertEquals(6, first.binding.pinView.itemCount)
        // This code is expected to be refused. The form must then show a new dialog, a different
        // object from the first, asking again.
        first.binding.pinView.setText("000000")
        assertTrue(first.binding.button.isEnabled)
        testing.clickWhenEnabled(first.binding.button)
        // The dialogs are compared by identity, so the first dialog still showing would not
        // satisfy this wait.
        awaitMainLooper { form.dialog !== first && form.isDialogShown() }
        assertTrue("a wrong OTP asks again", form.dialog !== first && form.dialog.isShowing)
        // The server's store keeps the last OTP it issued for the account, so the test can type
        // the correct code.
        val otp = session.server.store.lastOtp("0901000002")
        form.dialog.binding.pinView.setText(otp)
        testing.clickWhenEnabled(form.dialog.binding.button)
        // Only cards of the chosen bank are counted. The assertion then needs exactly one such
        // card, in ACTIVE status.
        fun hdbCards() = ServiceLocator.getLinkBankService().getLinkedCards("0", "10").execute().body()!!.resData!!.cardList.filter { it.bankId == "HDB" }
        awaitMainLooper { hdbCards().any { it.status == "ACTIVE" } }
        assertEquals(listOf("ACTIVE"), hdbCards().map { it.status })
        // The fragment list is searched rather than only flBaseSingle, so a ResultFragment
        // anywhere in the activity's fragment manager counts.
        awaitMainLooper { activity.supportFragmentManager.fragments.any { it is ResultFragment } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is ResultFragment })
    }

    /**
     * Robolectric's WebView runs no page: the test sends the bank page's form to its action as the
     * page's OK button would, and hands the redirect it answers to the web view's client.
     */
    @Test
    fun cardLinkByCardNumberOpensTheBanksPageAndItsResult() {
        assertTrue(ServiceLocator.create(api.PassCodeApi::class.java).createPassCode(
            vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel("123456", "BELLANO")).execute().body()!!.isSuccess)
        app.cache.SdkState.userProfile.profileModel = ServiceLocator.getAccountService().getProfile().execute().body()!!.resData!! // as the SDK entry loads it
        app.cache.AppDataCache.applyConfig(ServiceLocator.getAccountService().getConfig().execute().body()!!.resData) // likewise
        // The finally block sets FeatureFlags.napasLinkEnabled back to false even when an
        // assertion fails, so the flag does not carry into later tests.
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), CardManagerActivity::class.java)
                .putExtra("linkBank", true).putExtra("isFollowWithdraw", false)
            val activity = Robolectric.buildActivity(CardManagerActivity::class.java, intent).setup().get()
            val banks = activity.supportFragmentManager.findFragmentById(R.id.flBaseSingle) as LinkBankListFragment
            awaitMainLooper { banks.adapterLocalCardNapas.itemCount > 0 }
            val bankId = banks.adapterLocalCardNapas.items!![0].bankId
            // The valid number is built from the picked bank's last BIN prefix. The refused number
            // below is built the same way from the second Napas bank's prefix.
            val card = banks.adapterLocalCardNapas.items!![0].listBinCode.last() + "0000000042" // a card of the bank's BIN
            val list = banks.binding!!.listLeft
            awaitMainLooper { list.findViewHolderForAdapterPosition(0) != null }
            clickWhenEnabled(clickable(list.findViewHolderForAdapterPosition(0)!!.itemView)!!)
            awaitMainLooper { activity.supportFragmentManager.findFragmentById(R.id.flBaseSingle) is LinkBankNapasFragment }
            val form = activity.supportFragmentManager.findFragmentById(R.id.flBaseSingle) as LinkBankNapasFragment
            // Indexing item 1 needs at least two Napas banks in the list; with fewer, this line
            // throws.
            form.binding!!.noteEdit.setText(banks.adapterLocalCardNapas.items!![1].listBinCode.last() + "0000000042") // another bank's card
            val expiry = form.binding!!.nameEdit
            // type inserts one character at a time at the cursor, as a keyboard would, so the
            // expiry field's watcher sees every keystroke. setText would replace the text in a
            // single change.
            fun type(keys: String) = keys.forEach { expiry.text!!.insert(expiry.selectionEnd, it.toString()) }
            type("01")
            assertEquals("the month's two digits take the slash after them", "01/", expiry.text.toString())
            type("25")
            // Typing 25 after the slash gives 01/25, with no second slash added.
            assertEquals("01/25", expiry.text.toString())
            // Idling runs any posted validation before the button state is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("another bank's card is refused", !form.binding!!.confirmButton.isEnabled)
            // Swapping in the picked bank's card number is what lets clickWhenEnabled press
            // confirm.
            form.binding!!.noteEdit.setText(card)
            clickWhenEnabled(form.binding!!.confirmButton)
            // Confirm starts the bank page for a result. The test waits for that intent and then
            // builds the page activity from it itself.
            awaitMainLooper { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val toPage = shadowOf(activity).nextStartedActivityForResult.intent
            val page = Robolectric.buildActivity(vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity::class.java, toPage).setup().get()
            assertTrue("the bank page passes its checksum", !page.isFinishing)
            // The form's action URL is taken from the htmlForm extra. A form without action="…"
            // makes find return null, and the !! fails the test.
            val action = Regex("action=\"([^\"]+)\"").find(toPage.getStringExtra("htmlForm")!!)!!.groupValues[1]
            val post = java.net.URL(action).openConnection() as java.net.HttpURLConnection
            // Redirects are not followed, so the 302 status and its Location header can be read
            // directly.
            post.instanceFollowRedirects = false
            post.requestMethod = "POST"
            post.doOutput = true
            // An empty body is written; the POST carries no form fields.
            post.outputStream.use { it.write(ByteArray(0)) }
            assertEquals(302, post.responseCode)
            val back = android.net.Uri.parse(post.getHeaderField("Location"))
            val client = shadowOf(page.myWebView).webViewClient
            // onPageFinished is sent before the redirect, in the order a real page load would
            // give.
            client.onPageFinished(page.myWebView, "https://wallet.example/")
            // The Location URI reaches the client as a main-frame GET redirect. The page is
            // expected to finish on it, as the next assertion checks.
            client.shouldOverrideUrlLoading(page.myWebView, object : android.webkit.WebResourceRequest {
                override fun getUrl() = back
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })
            assertTrue(page.isFinishing)
            // receiveResult hands the finished page's result code and intent to the card manager,
            // as if the page had returned to it.
            shadowOf(activity).receiveResult(toPage, shadowOf(page).resultCode, shadowOf(page).resultIntent)
            // The wait holds until the ResultFragment in flBaseSingle reports SUCCESS; a
            // ResultFragment with any other status keeps it polling.
            awaitMainLooper { (activity.supportFragmentManager.findFragmentById(R.id.flBaseSingle) as? ResultFragment)?.status == enums.TransactionStatus.SUCCESS }
            val result = activity.supportFragmentManager.findFragmentById(R.id.flBaseSingle) as ResultFragment
            assertEquals(enums.TransactionStatus.SUCCESS, result.status)
            assertTrue(result.binding!!.titleText.isShown)
            val cards = ServiceLocator.getLinkBankService().getLinkedCards("0", "10").execute().body()!!.resData!!.cardList
            // Exactly one server card carries the typed number, and it belongs to the picked bank
            // in ACTIVE status.
            assertEquals(listOf(bankId to "ACTIVE"), cards.filter { it.cardNumber == card }.map { it.bankId to it.status })
        } finally {
            app.cache.FeatureFlags.napasLinkEnabled = false
        }
    }

    /**
     * From the host's home: the Cards tab's add row opens the link sheet, whose Confirm opens the card manager,
     * whose add row opens the bank list.
     */
    private fun bankListFromTheHomesCardsTab(): Pair<CardManagerActivity, LinkBankListFragment> {
        assertTrue(ServiceLocator.create(api.KycApi::class.java).updateProfile( // the add row is for a KYC'd user
            vn.bellano.gpaysdkmodule.data.model.kyc.KycUpdateProfileModel().apply { fullName = "USER A" }).execute().body()!!.isSuccess)
        val home = SettingsScreens.openHome("0901000002", session.server.baseUrl()).home
        SettingsScreens.click(addRow(cardsTab(home)))
        // The sheet is an ActionDialog bound with DialogMemoBinding. Its button named btnCancel
        // carries the Confirm text, which the assertion pins down before the click.
        val sheet = SettingsScreens.await("the link sheet") { SettingsScreens.shownDialog<app.dialog.ActionDialog>() }
        val confirm = (sheet.binding as databinding.DialogMemoBinding).btnCancel
        assertEquals("Confirm", confirm.text.toString())
        SettingsScreens.click(confirm)
        // The click only starts an intent. The test reads that intent back from home and builds
        // CardManagerActivity from it.
        val manager = Robolectric.buildActivity(CardManagerActivity::class.java, SettingsScreens.started(home, "the card manager")).setup().get()
        // The wait lasts until LinkedCardFragment is resumed, so its list exists before the add
        // row is read.
        val list = SettingsScreens.await("the card list", manager) { (manager.supportFragmentManager.findFragmentById(R.id.flBaseSingle) as? LinkedCardFragment)?.takeIf { it.isResumed } }
        clickWhenEnabled(addRow(list))
        // The bank list is returned only once cardList has items, so callers can read its adapters
        // at once.
        val banks = SettingsScreens.await("the bank list", manager) { (manager.supportFragmentManager.findFragmentById(R.id.flBaseSingle) as? LinkBankListFragment)?.takeIf { it.cardList.isNotEmpty() } }
        assertTrue(banks.binding!!.listRight.isShown)
        return manager to banks
    }

    /** The home's Cards tab, as a tap on its tab selects it. */
    private fun cardsTab(home: vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity): LinkedCardFragment {
        // The home tabs fragment must be resumed first. The tap goes to ll_wrapper inside tab 3,
        // and the Cards tab's fragment is then looked for.
        val tabs = SettingsScreens.await("the home tabs", home) { SettingsScreens.shown<app.home.HomeTabsFragment>(home).firstOrNull()?.takeIf { it.isResumed } }
        SettingsScreens.click(tabs.binding.tabLayout.getTabAt(3)!!.view.findViewById<android.view.View>(R.id.ll_wrapper)!!)
        // all flattens the fragment tree depth-first, each fragment followed by its children, so a
        // LinkedCardFragment inside a child fragment manager is found as well.
        fun all(list: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        // The tab counts as ready only once it is resumed and its binding is set, so callers'
        // binding!! holds.
        return SettingsScreens.await("the Cards tab", home) { all(home.supportFragmentManager.fragments).filterIsInstance<LinkedCardFragment>().firstOrNull { it.isResumed && it.binding != null } }
    }

    /**
     * The add row is adapter position 0 and must be an AddCardHolder; its actionBar is the view to
     * click.
     */
    private fun addRow(cards: LinkedCardFragment): android.view.View {
        val list = cards.binding!!.recyclerView
        awaitMainLooper { list.findViewHolderForAdapterPosition(0) != null }
        return (list.findViewHolderForAdapterPosition(0) as app.bank.ui.AddCardHolder).binding.actionBar
    }

    /** The first view under [view] that takes clicks. */
    private fun clickable(view: android.view.View): android.view.View? = if (view.hasOnClickListeners()) view
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /**
     * Reading dialog can throw before any dialog exists. runCatching turns that case, like a
     * dialog that is not showing, into false.
     */
    private fun LinkBankFragment.isDialogShown() = runCatching { dialog.isShowing }.getOrDefault(false)
}
