package app.inapp3

import android.os.Looper
import android.view.ViewGroup
import checks.CoreHelper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.lantavel.MainActivity
import compliance.SdkInstanceManager
import events.EventProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.MarketingBackend
import testing.awaitMainLooper
import testing.shownTexts
import java.time.Duration

// Job: trigger campaigns. The backend's campaign for bill_paid with an amount over 100000 is synced at app
// open; a tracked payment of 50000 shows nothing, one of 250000 shows it on the host screen. Its top-up help
// waits (through WorkManager) for 2 s after topup_started: a topup_done within them keeps it away; each top-up
// left after that shows it then, and its "Pay now" opens its link.
// Runs in a JVM of its own (pom.xml), as InAppDisplayTest does.
@RunWith(RobolectricTestRunner::class)
class TriggeredInAppTest {
    /** Lets [time] pass on the wall clock and the main looper's clock alike, in 100 ms steps, or until [done] holds. */
    private fun passTime(time: Duration, done: () -> Boolean = { false }) {
        repeat((time.toMillis() / 100).toInt()) { if (done()) return; Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    @Test
    fun aBigPaymentAndATopupLeftUnfinishedShowTheirTriggerCampaigns() {
        MarketingBackend().use {
            // The app's process lifecycle provider, as the system installs it on a device (Robolectric installs none).
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            // The campaigns are synced once the app-open reminder shows; it is dismissed first.
            awaitMainLooper { viewWithText(content, "Not now") != null }
            testing.clickWhenEnabled(viewWithText(content, "Not now")!!)
            val sdk = SdkInstanceManager.defaultInstance!!

            CoreHelper.trackEvent(activity, sdk, "bill_paid", EventProperties(5, 0.toByte()).addAttribute(50000, "amount"))
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(40) }
            assertNull(viewWithText(content, "Thanks for your big payment"))

            CoreHelper.trackEvent(activity, sdk, "bill_paid", EventProperties(5, 0.toByte()).addAttribute(250000, "amount"))
            awaitMainLooper { viewWithText(content, "Thanks for your big payment") != null }
            assertTrue(shownTexts(content).contains("Thanks for your big payment"))

            // A top-up done within the 2 s shows nothing, neither then nor once the job has run at their end.
            CoreHelper.trackEvent(activity, sdk, "topup_started", EventProperties(5, 0.toByte()))
            passTime(Duration.ofMillis(800))
            CoreHelper.trackEvent(activity, sdk, "topup_done", EventProperties(5, 0.toByte()))
            passTime(Duration.ofSeconds(4))
            assertNull(viewWithText(content, "Need help with your top-up?"))

            // Each top-up left after it shows the help once the 2 s are over (the campaign has no show cap).
            repeat(2) {
                CoreHelper.trackEvent(activity, sdk, "topup_started", EventProperties(5, 0.toByte()))
                passTime(Duration.ofSeconds(1))
                assertNull(viewWithText(content, "Need help with your top-up?"))
                passTime(Duration.ofSeconds(10)) { viewWithText(content, "Need help with your top-up?") != null }
                assertTrue(shownTexts(content).contains("Need help with your top-up?"))
                testing.clickWhenEnabled(viewWithText(content, "Pay now")!!)
                assertEquals("lantavel://bills/electricity", shadowOf(activity).nextStartedActivity?.dataString)
                testing.clickWhenEnabled(viewWithText(content, "Not now")!!)
                awaitMainLooper { viewWithText(content, "Need help with your top-up?") == null }
            }
        }
    }
}
