package app.inapp3

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import checks.CoreHelper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.lantavel.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.MarketingBackend
import testing.awaitMainLooper
import testing.shownTexts

/** The shown view under [root] whose text is [text]. */
fun viewWithText(root: View, text: String): View? = when {
    root is TextView && root.isShown && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
    else -> null
}

// Job: in-app campaigns. The app opens, the SDK fetches the campaigns from the backend and shows the bill
// reminder on the resumed host screen; "Pay now" opens its deep link and is tracked, "Not now" dismisses it.
// Runs in a JVM of its own (pom.xml): the SDK keeps its lifecycle callbacks on the process's first Application.
@RunWith(RobolectricTestRunner::class)
class InAppDisplayTest {
    @Test
    fun theCampaignFetchedAtAppOpenIsShownAndItsButtonsAct() {
        MarketingBackend().use {
            // The app's process lifecycle provider, as the system installs it on a device (Robolectric installs none).
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            awaitMainLooper { viewWithText(content, "Pay now") != null }
            assertTrue(shownTexts(content).containsAll(listOf("Your electricity bill is due", "Pay now", "Not now")))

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
        }
    }
}
