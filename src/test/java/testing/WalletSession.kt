/*
 * Test helper: the stand-in wallet server on a free port, with the SDK pointed at it (UAT) and signed in
 * as one phone (token "token-<phone>", tenant BELLANO); close() stops the server and clears what was set
 * (and the profile a screen loaded).
 * awaitMainLooper runs the main looper until a condition holds, as Retrofit answers on its own threads.
 */
package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.cache.FeatureFlags
import app.cache.SdkState
import enums.Environment
import org.robolectric.Shadows.shadowOf
import server.WalletServer
import vn.bellano.gpaysdkmodule.data.model.profile.UserProfileLocalModel

class WalletSession(phone: String) : AutoCloseable {
    val server: WalletServer = WalletServer(0).start()

    init {
        FeatureFlags.environment = Environment.UAT
        FeatureFlags.baseUrlUat = server.baseUrl()
        SdkState.cachedUserAgent = "token-$phone"
        SdkState.phoneNumber = phone
        SdkState.clientName = "BELLANO"
        SdkState.userProfile = UserProfileLocalModel() // no profile of an earlier session (its userId is the X-Phone)
    }

    override fun close() {
        server.stop()
        FeatureFlags.baseUrlUat = ""
        SdkState.cachedUserAgent = ""
        SdkState.phoneNumber = ""
        SdkState.clientName = ""
        SdkState.userProfile = vn.bellano.gpaysdkmodule.data.model.profile.UserProfileLocalModel()
    }
}

/** Idles the main looper until [done] holds or ten seconds have passed. */
fun awaitMainLooper(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The one fragment of [T] in [fragments], once it has been added. */
inline fun <reified T : Fragment> awaitFragment(fragments: FragmentManager): T {
    awaitMainLooper { fragments.fragments.any { it is T } }
    return fragments.fragments.filterIsInstance<T>().single()
}

/** Clicks [button] once it turns enabled, asserting that it did. */
fun clickWhenEnabled(button: View) {
    awaitMainLooper { button.isEnabled }
    org.junit.Assert.assertTrue("enabled before the click", button.isEnabled)
    button.performClick()
}

/** The texts of the shown TextViews under [view], in layout order. */
fun shownTexts(view: View): List<String> = when (view) {
    is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
