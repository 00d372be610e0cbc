// Jobs: notifications (NotificationActivity lists the stored ones; a TransDetail action routes through RouterUtils.navigate)
// and transaction detail (TransactionDetailFragment shows the server's record of a transfer).
package app.notification.ui

import android.content.Intent
import android.os.Looper
import api.PassCodeApi
import app.cache.DatabaseHelper
import app.http.logging.ServiceLocator
import app.transaction.history.TransactionDetailFragment
import io.sentry.hints.i_2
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
import vn.bellano.gpaysdkmodule.data.model.NotificationModel
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TransferRequestModel
import vn.bellano.gpaysdkmodule.ui.view.activity.NotificationActivity
import testing.shownTexts

/**
 * Each test runs against the session's server and the notification store on disk, on a w411dp by
 * h891dp screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NotificationScreenTest {
    private lateinit var session: WalletSession
    /**
     * The application context serves both the notification store and the intents built below.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        testing.DeviceKeyStore.install()
        // Closes a database handle that an earlier test left open and resets the flag, so the next
        // use opens it again instead of reusing the old handle.
        if (DatabaseHelper.isOpened) DatabaseHelper.database.close()
        DatabaseHelper.isOpened = false
        session = WalletSession("0901000031")
    }

    @After
    fun stop() = session.close()


    /**
     * Builds a notification that differs only in id, title, action and extra data; its phone
     * matches the session's account.
     */
    private fun notification(id: String, title: String, action: String, extra: String) = NotificationModel(id = id, title = title,
        subTitle = "sub", body = "body", action = action, icon = "icon", category = "TRANSACTION", time = "20261218100000",
        phone = "0901000031", extra_data = extra)

    @Test
    fun homesBellOpensTheInboxWithTheStoredNotifications() {
        // Saved before the home opens, so the inbox has a row to list; its empty extra data means
        // no transaction is linked.
        i_2.saveNotification(context, notification("n1", "Money received", "TransDetail", ""))
        val home = SettingsScreens.openHome("0901000031", session.server.baseUrl()).home
        // Polls until the home fragment's bell image is both bound and shown on screen.
        val bell = SettingsScreens.await("the home's bell", home) { SettingsScreens.shown<app.home.HomePageFragment>(home).firstOrNull()?.binding?.loadingLayout?.thirdImage?.takeIf { it.isShown } }
        SettingsScreens.click(bell)
        // Robolectric does not start activities by itself, so the intent the bell fired is taken
        // and built into the inbox.
        val controller = Robolectric.buildActivity(NotificationActivity::class.java, SettingsScreens.started(home, "the inbox")).setup()
        val activity = controller.get()
        // Each poll advances the main looper 50 ms, so delayed posts such as the list load get to
        // run.
        awaitMainLooper { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); "Money received" in shownTexts(activity.window.decorView) }
        assertTrue("Money received" in shownTexts(activity.window.decorView))

        // Turned, the inbox is built anew from its saved state and lists them again
        val turned = controller.recreate().get()
        awaitMainLooper { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); "Money received" in shownTexts(turned.window.decorView) }
        assertTrue("Money received" in shownTexts(turned.window.decorView))
    }

    @Test
    fun transDetailActionOpensTheServersTransaction() {
        // The recipient account must exist on the server for the transfer to succeed.
        session.server.store.account("0901000032")
        // The transfer below is authorised with a passcode, so one is created first with the same
        // digits.
        assertTrue(ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel("123456", "BELLANO")).execute().body()!!.isSuccess)
        assertTrue(ServiceLocator.getTransactionService().transfer(TransferRequestModel(50000, "0901000032", "lunch", "PASSCODE", "123456")).execute().body()!!.isSuccess)
        // single() asserts that the transfer left exactly one history entry; its traceId is what
        // links the notification to the transfer.
        val trace = session.server.store.history("0901000031").single().get("traceId").asString
        // The trace id travels in extra_data as JSON, which the TransDetail action reads to pick
        // the transaction.
        val item = notification("n2", "Transfer done", "TransDetail", """{"traceId":"$trace"}""")
        // Passing the notification in the launch intent makes the activity route straight to the
        // detail, with no list tap.
        val intent = Intent(context, NotificationActivity::class.java).putExtra("notificationItem", item)
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<TransactionDetailFragment>().single()
        // Waits until the detail has fetched the record and filled in its title.
        awaitMainLooper { detail.binding?.txtTitle?.text?.isNotEmpty() == true }
        assertEquals(trace, detail.traceNumber)
        // The title is built from the recipient and the transfer's note.
        assertEquals("Transfer to USER 0901000032: lunch", detail.binding!!.txtTitle.text.toString())
        // Only the digits are compared, so grouping separators or a currency sign in the shown
        // amount do not matter.
        assertTrue(shownTexts(detail.requireView()).any { it.filter(Char::isDigit) == "50000" })
    }

    @Test
    fun tappingATransactionNotificationOpensThatTransaction() {
        session.server.store.account("0901000033")
        assertTrue(ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel("123456", "BELLANO")).execute().body()!!.isSuccess)
        assertTrue(ServiceLocator.getTransactionService().transfer(TransferRequestModel(30000, "0901000033", "taxi", "PASSCODE", "123456")).execute().body()!!.isSuccess)
        val trace = session.server.store.history("0901000031").single().get("traceId").asString
        i_2.saveNotification(context, notification("n3", "Taxi paid", "TransDetail", """{"traceId":"$trace"}"""))
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, Intent(context, NotificationActivity::class.java)).setup().get()
        awaitMainLooper { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); "Taxi paid" in shownTexts(activity.window.decorView) }
        // Depth-first search for the first view with a click listener, starting with the row
        // itself.
        fun clickable(view: android.view.View): android.view.View? = if (view.hasOnClickListeners()) view
            else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        // The list fragment may sit in a child fragment manager, so both levels are searched, and
        // the one whose view is shown is chosen.
        val list = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<NotificationListFragment>().first { it.view?.isShown == true }
        fun recycler(view: android.view.View): androidx.recyclerview.widget.RecyclerView? = view as? androidx.recyclerview.widget.RecyclerView
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }
        // Child 0 is the first laid-out row, which is the only notification saved in this test.
        val row = recycler(list.requireView())!!.getChildAt(0)
        testing.clickWhenEnabled(clickable(row)!!)
        // Waits for the detail fragment to exist and for its title to load, since the tap opens it
        // asynchronously.
        awaitMainLooper { activity.supportFragmentManager.fragments.filterIsInstance<TransactionDetailFragment>().firstOrNull()?.binding?.txtTitle?.text?.isNotEmpty() == true }
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<TransactionDetailFragment>().single()
        assertEquals(trace, detail.traceNumber)
        assertEquals("Transfer to USER 0901000033: taxi", detail.binding!!.txtTitle.text.toString())
    }
}
