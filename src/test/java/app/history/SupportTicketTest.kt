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
import api.SupportTicketApi
import app.http.logging.ServiceLocator
import app.support.CreateTicketFragment
import app.support.SupportCenterFragment
import org.robolectric.shadows.ShadowDialog
import testing.SettingsScreens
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
// listed, and a ticket without a description is refused and shown as an error; from the host's
// Settings, a Support-center ticket with a picked issue is created and listed, and the FAQ page opens.
@RunWith(RobolectricTestRunner::class)
class SupportTicketTest {
    private val server = WalletServer(0).start()
    private val errors = ArrayList<BaseErrorModel>()
    private val view = object : BaseEvent {
        override fun onErrorResponse(error: BaseErrorModel) { errors.add(error) }
    }

    @After
    fun stop() {
        server.stop()
        FeatureFlags.baseUrlUat = ""
        SdkState.phoneNumber = ""
        SdkState.cachedUserAgent = ""
        SdkState.clientName = ""
    }

    private fun awaitAnswer(done: () -> Boolean) {
        var tries = 0
        while (!done() && tries++ < 1000) {
            TimeUnit.MILLISECONDS.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun createdTicketIsListedAndOneWithoutDescriptionIsRefused() {
        FeatureFlags.environment = Environment.UAT
        FeatureFlags.baseUrlUat = server.baseUrl()
        SdkState.phoneNumber = "0901000001"
        SdkState.cachedUserAgent = "token-0901000001"
        SdkState.clientName = "BELLANO"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = HistoryViewModel(view, activity, 0)

        viewModel.repository.api.createTicket(CreateTicketRequestModel("TRANSACTION", ""))
            .enqueue(TicketRepository(20, viewModel.repository, viewModel.observing))
        awaitAnswer { errors.isNotEmpty() }
        assertEquals(1, errors.size)
        assertNull(viewModel.observing.value)

        viewModel.repository.api.createTicket(CreateTicketRequestModel("TRANSACTION", "Money not received"))
            .enqueue(TicketRepository(20, viewModel.repository, viewModel.observing))
        awaitAnswer { viewModel.observing.value != null }
        assertEquals(true, viewModel.observing.value)

        viewModel.load(0, 10)
        awaitAnswer { viewModel.liveData.value != null }
        val page = viewModel.liveData.value!!
        assertEquals(1, page.totalElements)
        assertEquals("Money not received", page.supportTicketList[0].description)
    }

    private fun recycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recycler(group.getChildAt(it)) } }

    private fun clickable(view: View): View? = view.takeIf { it.hasOnClickListeners() }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    @Test
    fun supportCenterTicketWithAPickedIssueIsListedAndTheFaqOpens() {
        val phone = "0901000042"
        val home = SettingsScreens.openHome(phone, server.baseUrl()).home
        click(SettingsScreens.openSettings(home).binding!!.rowFive)
        val support = Robolectric.buildActivity(SupportCenterActivity::class.java, started(home, "the support center")).setup().get()
        val center = await("the support center", support) { shown<SupportCenterFragment>(support).firstOrNull() }

        click(center.binding!!.linearLayoutDetailHistory)
        val faq = Robolectric.buildActivity(WebviewActivity::class.java, started(support, "the FAQ page")).setup().get()
        assertFalse(faq.isFinishing)
        assertEquals("https://support.example/faq", shadowOf(faq.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        click(center.binding!!.messageButton)
        val form = await("the new ticket form", support) { shown<CreateTicketFragment>(support).firstOrNull() }
        click(form.binding.rowThree)
        val issues = recycler(ShadowDialog.getLatestDialog().window!!.decorView)!!
        issues.measure(0, 0); issues.layout(0, 0, 1080, 1920)
        clickable(issues.findViewHolderForAdapterPosition(0)!!.itemView)!!.performClick()
        form.binding.edDescriptionProblem.setText("My balance is not shown")
        click(form.binding.actionButton)

        val ticket = await("the listed ticket", support) {
            ServiceLocator.create(SupportTicketApi::class.java).listSupportTickets("0", "10").execute().body()!!.resData!!.supportTicketList.firstOrNull()
        }
        assertEquals("Other", ticket.topic)
        assertEquals("ACCOUNT", ticket.issue)
        assertEquals("My balance is not shown", ticket.description)
    }
}
