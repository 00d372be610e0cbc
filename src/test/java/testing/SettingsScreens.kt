/*
 * Test helper: the host's gpay eWalletHome call followed up to the wallet home screen (host, bridge,
 * SDK entry, home), and the home's Settings page, as the settings tests drive them.
 */
package testing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog.PassCodeDialog
import app.home.HomeTabsFragment
import app.password.ProfileFragment
import com.lantavel.MainActivity
import vn.bellano.gpaysdkmodule.R
import host.EngineHost
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import java.time.Duration
import com.brividex.skyjoy.MainActivity as BridgeActivity

object SettingsScreens {
    /** The SDK entry, the intent it opened the home with, and the home screen. */
    class Home(val entry: GPSDKActivity, val toHome: Intent, val home: HomePageActivity)

    /** Lays out [activity]'s window and runs the main looper 50 ms on, until [check] gives a value (15 s at most). */
    fun <T> await(what: String, activity: Activity? = null, check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            activity?.window?.decorView?.let { layout(it) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            check()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun layout(root: View) {
        val (w, h) = root.resources.displayMetrics.let { it.widthPixels to it.heightPixels }
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, w, h)
    }

    fun started(activity: Activity, what: String): Intent = await(what) { shadowOf(activity).nextStartedActivity }

    /** The shown fragments of [T] in [activity]. */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity): List<T> =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().filter { it.view != null }

    /** eWalletHome from the host for [phone] (tenant BELLANO) against [baseUrl], up to the home screen. */
    fun openHome(phone: String, baseUrl: String, language: String = "en"): Home {
        DeviceKeyStore.install()
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        EngineHost.invoke(host, "loyalty.skyjoy.vn/gpay", "eWalletHome", """{"accessToken":"token-$phone","clientKey":"client-1",
            "xPhone":"$phone","xTenant":"BELLANO","language":"$language","applicationId":"app-1","baseUrl":"$baseUrl"}""")
        val bridge = Robolectric.buildActivity(BridgeActivity::class.java, started(host, "the bridge activity")).setup().get()
        val entry = Robolectric.buildActivity(GPSDKActivity::class.java, started(bridge, "the SDK entry")).setup().get()
        val toHome = started(entry, "the home screen")
        return Home(entry, toHome, Robolectric.buildActivity(HomePageActivity::class.java, toHome).setup().get())
    }

    /** The home's Settings page, as a tap on its tab (the last tab) selects it. */
    fun openSettings(home: HomePageActivity): ProfileFragment {
        val tabs = await("the home tabs", home) { shown<HomeTabsFragment>(home).firstOrNull()?.takeIf { it.isResumed } }
        click(tabs.binding.tabLayout.getTabAt(tabs.binding.tabLayout.tabCount - 1)!!.view.findViewById<View>(R.id.ll_wrapper)!!)
        return await("the settings page", home) { shown<ProfileFragment>(home).firstOrNull { it.binding != null } }
    }

    /** The last shown dialog of [T]. */
    inline fun <reified T : Dialog> shownDialog(): T? = ShadowDialog.getShownDialogs().lastOrNull { it is T && it.isShowing } as T?

    /** Types six digits into the passcode dialog on screen (a new one than [previous]) and gives it. */
    fun type(digits: String, previous: Dialog? = null): PassCodeDialog {
        val dialog = await("a passcode dialog") { shownDialog<PassCodeDialog>()?.takeIf { it !== previous } }
        assertOnScreen(dialog.binding.pinEditText)
        dialog.binding.pinEditText.setText(digits)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /** Clicks [view] once the screen's start-up debounce has passed, after checking it is enabled. */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        org.junit.Assert.assertTrue("enabled before the click", view.isEnabled)
        assertOnScreen(view)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
