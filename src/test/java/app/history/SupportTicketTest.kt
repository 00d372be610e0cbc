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
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.WalletServer
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.CreateTicketRequestModel

// The support screens' ticket jobs against the stand-in backend: a ticket is created and then
// listed, and a ticket without a description is refused and shown as an error.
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
}
