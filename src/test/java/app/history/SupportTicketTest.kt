/*
 * Each test gets its own WalletServer, built with the test instance, and signIn points the global
 * FeatureFlags and SdkState at it; stop() shuts the server down and clears those globals again.
 * The first test calls the ticket API and HistoryViewModel directly and polls with awaitAnswer
 * until the callbacks land on the main looper. The second test drives the real screens through the
 * SettingsScreens helpers and checks each step against what the server's store holds. Screens that
 * open other activities are rebuilt from the intent that `started` returns.
 */
package app.history

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.cache.FeatureFlags
import app.cache.SdkState
import app.cache.TicketRepository
import event.BaseEvent
import java.util.concurrent.TimeUnit
import enums.Environment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.WalletServer
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.http.logging.ServiceLocator
import app.support.CreateTicketFragment
import app.support.SupportCenterFragment
import org.robolectric.shadows.ShadowDialog
import testing.SettingsScreens
import testing.clickWhenEnabled
import testing.shownTexts
import testing.tapRow
import api.PassCodeApi
import app.home.HomePageFragment
import app.home.HomeTabsFragment
import app.support.TransactionListFragment
import app.transaction.history.TransactionDetailFragment
import app.ui.adapter.HeaderViewHolder
import org.junit.Assert.assertTrue
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TransferRequestModel
import testing.SettingsScreens.await
import testing.SettingsScreens.click
import testing.SettingsScreens.shown
import testing.SettingsScreens.started
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.view.activity.SupportCenterActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.CreateTicketRequestModel

// The support screens' ticket jobs against the stand-in backend: a ticket is created and then
// listed, and a ticket without a description is refused and shown as an error; from the host, a
// transfer's detail makes a ticket holding the transfer, the Support center's buttons say what they
// open, its ticket takes the issue tapped in the sheet, the FAQ page opens, and the history lists
// both tickets newest first with their status.
@RunWith(RobolectricTestRunner::class)
class SupportTicketTest {
    /**
     * JUnit builds a new instance for every test method, so no tickets or accounts carry over from
     * one test to the next.
     */
    private val server = WalletServer(0).start()
    /**
     * Holds every error the view model reports through the view, so the first test can count the
     * refusals.
     */
    private val errors = ArrayList<BaseErrorModel>()
    /**
     * Only the error callback is overridden; this object is the view handed to HistoryViewModel.
     */
    private val view = object : BaseEvent {
        override fun onErrorResponse(error: BaseErrorModel) { errors.add(error) }
    }

    /**
     * Shuts the server and blanks the globals so a later test cannot send requests to this stopped
     * server's address or reuse this phone and token.
     */
    @After
    fun stop() {
        server.stop()
        FeatureFlags.baseUrlUat = ""
        SdkState.phoneNumber = ""
        SdkState.cachedUserAgent = ""
        SdkState.clientName = ""
    }

    /**
     * Polls at most 1000 times, 10 ms apart (about 10 s), idling the main looper on each pass so
     * that posted callbacks run; on timeout it returns quietly and the next assertion fails
     * instead.
     */
    private fun awaitAnswer(done: () -> Boolean) {
        var tries = 0
        while (!done() && tries++ < 1000) {
            TimeUnit.MILLISECONDS.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The token is always "token-" plus the phone, so "0901000001" signs in as "token-0901000001";
     * the repository and ServiceLocator read these globals on each request.
     */
    private fun signIn(phone: String) {
        FeatureFlags.environment = Environment.UAT
        FeatureFlags.baseUrlUat = server.baseUrl()
        SdkState.phoneNumber = phone
        SdkState.cachedUserAgent = "token-$phone"
        SdkState.clientName = "BELLANO"
    }

    @Test
    fun createdTicketIsListedAndOneWithoutDescriptionIsRefused() {
        signIn("0901000001")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = HistoryViewModel(view, activity, 0)

        // An empty description: the server refuses it, and the refusal reaches the view as exactly
        // one error while observing stays null.
        viewModel.repository.api.createTicket(CreateTicketRequestModel("TRANSACTION", ""))
            .enqueue(TicketRepository(20, viewModel.repository, viewModel.observing))
        awaitAnswer { errors.isNotEmpty() }
        assertEquals(1, errors.size)
        assertNull(viewModel.observing.value)

        // The same call with a description succeeds and sets observing to true.
        viewModel.repository.api.createTicket(CreateTicketRequestModel("TRANSACTION", "Money not received"))
            .enqueue(TicketRepository(20, viewModel.repository, viewModel.observing))
        awaitAnswer { viewModel.observing.value != null }
        assertEquals(true, viewModel.observing.value)

        // The list holds only the accepted ticket (totalElements 1), so the refused request was
        // never stored.
        viewModel.load(0, 10)
        awaitAnswer { viewModel.liveData.value != null }
        val page = viewModel.liveData.value!!
        assertEquals(1, page.totalElements)
        assertEquals("Money not received", page.supportTicketList[0].description)
    }

    /**
     * Depth-first, it returns the first RecyclerView in the tree, or null if there is none; it
     * finds the issue list inside the sheet's dialog window.
     */
    private fun recycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recycler(group.getChildAt(it)) } }

    /**
     * Depth-first, it returns the view itself if it has a click listener, else the first such
     * descendant; the transfer row's listener may sit on a child.
     */
    private fun clickable(view: View): View? = view.takeIf { it.hasOnClickListeners() }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    @Test
    fun ticketsFromThePickedIssueAndATransactionAreListedNewestFirstWithTheirStatus() {
        val phone = "0901000042"
        signIn(phone)
        // The payee account has to exist before the transfer to it can succeed.
        server.store.account("0901000043")
        // The transfer below authorises with PASSCODE "123456", so this passcode must be created
        // first.
        ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel("123456", "BELLANO")).execute()
        ServiceLocator.getTransactionService().transfer(TransferRequestModel(10000, "0901000043", "lunch", "PASSCODE", "123456")).execute()
        // The phone's history holds only this transfer, so entry 0 is its trace id, which the
        // ticket must carry.
        val trace = server.store.history(phone)[0]["traceId"].asString
        val home = SettingsScreens.openHome(phone, server.baseUrl()).home

        // The transfer's detail: its support button makes a ticket that holds the transfer
        val page = await("the home page", home) { shown<HomeTabsFragment>(home).firstOrNull()?.transactionHistoryFragments?.firstOrNull() as HomePageFragment? }
        // It waits until the home list's first row is shown and then taps the clickable view
        // inside it.
        click(await("the transfer on the home", home) { page.binding?.topList?.getChildAt(0)?.takeIf { it.isShown }?.let(::clickable) })
        val detail = await("the transfer's detail", home) { shown<TransactionDetailFragment>(home).firstOrNull()?.binding }
        val getSupport = detail.bottomBar.btnAction
        assertEquals(listOf("Get support"), shownTexts(getSupport))
        clickWhenEnabled(getSupport)
        val fromDetail = Robolectric.buildActivity(SupportCenterActivity::class.java, started(home, "the transaction's support")).setup().get()
        val transactionForm = await("the transaction's ticket form", fromDetail) { shown<CreateTicketFragment>(fromDetail).firstOrNull() }
        transactionForm.binding.edDescriptionProblem.setText("Money not received")
        clickWhenEnabled(transactionForm.binding.actionButton)
        // Only one ticket exists so far, so the first one stored must be the ticket opened from
        // the transfer's detail.
        val held = await("the transaction's ticket") { server.store.tickets(phone).firstOrNull() }
        assertEquals(trace, held["details"].asJsonObject["traceNumber"].asString)
        click(detail.summaryHeader.firstImage)

        // Settings, Support center: its buttons say what they open; the FAQ; a new request with the issue picked by its row
        val settings = SettingsScreens.openSettings(home)
        // The fifth settings row starts the Support center activity, and `started` gives back its
        // intent.
        click(settings.binding!!.rowFive)
        val support = Robolectric.buildActivity(SupportCenterActivity::class.java, started(home, "the support center")).setup().get()
        val center = await("the support center", support) { shown<SupportCenterFragment>(support).firstOrNull() }
        assertEquals("New request", center.binding!!.messageButton.text.toString())
        assertEquals("Request history", center.binding!!.footerActionButton.text.toString())

        // Tapping this layout starts WebviewActivity, and its WebView's last loaded URL must be
        // the FAQ page.
        click(center.binding!!.linearLayoutDetailHistory)
        val faq = Robolectric.buildActivity(WebviewActivity::class.java, started(support, "the FAQ page")).setup().get()
        assertFalse(faq.isFinishing)
        assertEquals("https://support.example/faq", shadowOf(faq.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        clickWhenEnabled(center.binding!!.messageButton)
        val form = await("the new ticket form", support) { shown<CreateTicketFragment>(support).firstOrNull() }
        // This row opens a dialog listing the issues. Row 1 of that list is stored as topic
        // "Other" with issue "APP_ERROR".
        clickWhenEnabled(form.binding.rowThree)
        val issues = recycler(ShadowDialog.getLatestDialog().window!!.decorView)!!
        tapRow<HeaderViewHolder>(issues, 1) { it.binding.headerLayout }
        // A description typed and erased leaves nothing to send
        form.binding.edDescriptionProblem.setText("My app")
        form.binding.edDescriptionProblem.setText("")
        assertFalse("no send with an empty description", form.binding.actionButton.isEnabled)
        form.binding.edDescriptionProblem.setText("My app stops")
        clickWhenEnabled(form.binding.actionButton)
        // It waits for the second ticket. first() is then expected to be the newer one, which is
        // the ticket from the picked issue.
        val ticket = await("the picked issue's ticket") { server.store.tickets(phone).takeIf { it.size == 2 }?.first() }
        assertEquals("Other", ticket["topic"].asString)
        assertEquals("APP_ERROR", ticket["issue"].asString)

        // The history lists both tickets, newest first, each with its status
        click(settings.binding!!.rowFive)
        val again = Robolectric.buildActivity(SupportCenterActivity::class.java, started(home, "the support center again")).setup().get()
        // The footer button ("Request history") opens the ticket list.
        clickWhenEnabled(await("the support center again", again) { shown<SupportCenterFragment>(again).firstOrNull()?.binding }.footerActionButton)
        // It waits until both rows are laid out, since the list is filled after its page loads.
        val list = await("the ticket history", again) { shown<TransactionListFragment>(again).firstOrNull()?.binding?.recyclerView?.takeIf { it.childCount == 2 } }
        val pending = again.getString(R.string.txt_management_support_status_p)
        val rows = (0 until 2).map { shownTexts(list.getChildAt(it)) }
        // Row 0 is the newest ticket: its topic, the pending status text and its description. Row
        // 1 is the transfer's ticket.
        assertTrue(rows.toString(), rows[0].containsAll(listOf("Other", pending)) && rows[0].any { "My app stops" in it })
        assertTrue(rows.toString(), rows[1].containsAll(listOf("Transaction", pending)) && rows[1].any { "Money not received" in it })
    }
}
