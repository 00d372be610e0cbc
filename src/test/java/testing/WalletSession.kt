/*
 * Test helper: the stand-in wallet server on a free port, with the SDK pointed at it (UAT) and signed in
 * as one phone (token "token-<phone>", tenant BELLANO); close() stops the server and clears what was set
 * (and the profile a screen loaded).
 * awaitMainLooper runs the main looper until a condition holds, as Retrofit answers on its own threads.
 */
package testing

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
        SdkState.tokenExpired = false // nor the expiry that an earlier test's screens met when their server stopped
        SdkState.language = "" // nor the language an earlier host call gave
        SdkState.paymentEnabled = false // nor the flag of a home screen an earlier test left open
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
    assertOnScreen(button)
    button.performClick()
}

/**
 * Asserts that a user could reach [view]: once the window has laid it out and it is scrolled to as a user would, it is
 * shown, has a size and lies inside its window and the screen.
 */
fun assertOnScreen(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // a frame: the window lays out what changed
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    val at = IntArray(2).also { view.getLocationOnScreen(it) }
    val bounds = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    val root = view.rootView
    val rootAt = IntArray(2).also { root.getLocationOnScreen(it) }
    val window = Rect(rootAt[0], rootAt[1], rootAt[0] + root.width, rootAt[1] + root.height)
    window.intersect(0, 0, view.resources.displayMetrics.widthPixels, view.resources.displayMetrics.heightPixels)
    val what = "${view.javaClass.simpleName} ${runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")} at $bounds in the window $window"
    org.junit.Assert.assertTrue("$what is shown", view.isShown)
    org.junit.Assert.assertTrue("$what has a size", view.width > 0 && view.height > 0)
    org.junit.Assert.assertTrue("$what lies inside the window", window.contains(bounds) && view.getGlobalVisibleRect(Rect()))
}

/** Taps the row at [position] of [recycler], scrolled to as a user would: the view of its holder that [target] gives. */
fun <H : RecyclerView.ViewHolder> tapRow(recycler: RecyclerView, position: Int, target: (H) -> View) {
    recycler.scrollToPosition(position)
    shadowOf(Looper.getMainLooper()).idle()
    @Suppress("UNCHECKED_CAST")
    val holder = recycler.findViewHolderForAdapterPosition(position) as H?
    org.junit.Assert.assertNotNull("row $position of the list is laid out", holder)
    clickWhenEnabled(target(holder!!))
}

/** The texts of the shown TextViews under [view], in layout order. */
fun shownTexts(view: View): List<String> = when (view) {
    is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
