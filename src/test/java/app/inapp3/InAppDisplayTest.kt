package app.inapp3

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import checks.CoreHelper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.google.gson.JsonParser
import com.lantavel.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.MarketingBackend
import testing.SettingsScreens
import testing.WalletSession
import java.time.Duration
import testing.awaitMainLooper
import testing.shownTexts

/** The shown view under [root] whose text is [text]. */
fun viewWithText(root: View, text: String): View? = when {
    root is TextView && root.isShown && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
    else -> null
}

// Job: in-app campaigns. The app opens, the SDK fetches the campaigns from the backend and shows the bill
// reminder on the resumed host screen (not the welcome meant for the wallet home); "Pay now" opens its deep
// link and is tracked, "Not now" dismisses it. Shown once, the reminder stays away when the app is opened
// again, while the welcome shows on the home screen that the host's eWalletHome opens.
// Runs in a JVM of its own (pom.xml): the SDK keeps its lifecycle callbacks on the process's first Application.
@RunWith(RobolectricTestRunner::class)
class InAppDisplayTest {
    @Test
    fun theCampaignFetchedAtAppOpenIsShownAndItsButtonsAct() {
        MarketingBackend().use { backend -> WalletSession("0901000281").use { session ->
            // A self-handled campaign, which the host screen asks for (ActivityHandler) and only logs.
            backend.server.addCampaign(JsonParser.parseString("""{"campaign_id":"note","campaign_name":"Note","template_type":"SELF_HANDLED"}""").asJsonObject,
                JsonParser.parseString("""{"campaign_id":"note","campaign_name":"note","template_type":"SELF_HANDLED","campaign_context":{"cid":"note"},
                "inapp_type":"NATIVE","orientations":["portrait"],"dismiss_interval":0,"payload":"Cashback 5% today"}""").asJsonObject)
            // The app's process lifecycle provider, as the system installs it on a device (Robolectric installs none).
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            awaitMainLooper { viewWithText(content, "Pay now") != null }
            assertTrue(shownTexts(content).containsAll(listOf("Your electricity bill is due", "Pay now", "Not now")))
            assertFalse(shownTexts(content).contains("Welcome to your wallet"))
            // The host's self-handled listener gets that campaign.
            val selfHandled = { ShadowLog.getLogsForTag("ActivityHandler").map { it.msg } }
            awaitMainLooper { selfHandled().isNotEmpty() }
            assertTrue(selfHandled().toString(), selfHandled().single().contains("payload=Cashback 5% today"))

            val pay = viewWithText(content, "Pay now")!!
            assertTrue(pay.isEnabled)
            testing.clickWhenEnabled(pay)
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("lantavel://bills/electricity", opened.dataString)
            assertTrue(CoreHelper.pendingEvents.any { it.second == "bill_reminder_pay_clicked" })

            val later = viewWithText(content, "Not now")!!
            assertTrue(later.isEnabled)
            testing.clickWhenEnabled(later)
            awaitMainLooper { viewWithText(content, "Not now") == null }
            assertFalse(shownTexts(content).contains("Your electricity bill is due"))

            // To the background and back: the host opens again (no reminder now), and its eWalletHome goes on to
            // the home screen, where the welcome shows.
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(40) }
            assertNull(viewWithText(again.findViewById<View>(android.R.id.content)!!, "Your electricity bill is due"))
            val home = SettingsScreens.openHome("0901000281", session.server.baseUrl()).home
            SettingsScreens.await("the welcome on the home screen", home) { viewWithText(home.findViewById<View>(android.R.id.content)!!, "Welcome to your wallet") }
            assertFalse(shownTexts(home.window.decorView).contains("Your electricity bill is due"))
        } }
    }
}
