package app.inapp3

import android.os.Looper
import android.view.ViewGroup
import checks.CoreHelper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.lantavel.MainActivity
import compliance.SdkInstanceManager
import events.EventProperties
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

// Job: trigger campaigns. The backend's campaign for bill_paid with an amount over 100000 is synced at app
// open; a tracked payment of 50000 shows nothing, one of 250000 shows it on the host screen.
// Runs in a JVM of its own (pom.xml), as InAppDisplayTest does.
@RunWith(RobolectricTestRunner::class)
class TriggeredInAppTest {
    @Test
    fun aBigPaymentShowsTheTriggerCampaignAndASmallOneDoesNot() {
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
        }
    }
}
