package com.lantavel

import android.app.Activity
import android.content.Intent
import host.EngineHost
import host.Reply
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import server.WalletServer
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import com.brividex.skyjoy.MainActivity as BridgeActivity
import testing.shownTexts

/**
 * The gpay channel's eWalletHome call, from the engine to the wallet home screen: the host starts
 * the bridge, the bridge starts the SDK entry with the call's base URL, the entry loads the
 * profile from the stand-in server and opens the home screen, which shows that phone's balance.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WalletHomeFlowTest {
    private val server = WalletServer(0).start()
    private val phone = "0901234567"

    @After
    fun stop() = server.stop()

    /** Runs the main looper until [check] gives a value, while the OkHttp callbacks arrive. */
    private fun <T> await(what: String, check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            check()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun started(activity: Activity, what: String): Intent = await(what) { shadowOf(activity).nextStartedActivity }


    @Test
    fun eWalletHomeOpensTheHomeScreenWithTheServersBalance() {
        testing.DeviceKeyStore.install()
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val args = """{"accessToken":"token-$phone","clientKey":"client-1","xPhone":"$phone","xTenant":"GALAXYJOY",
            "language":"vi","applicationId":"app-1","baseUrl":"${server.baseUrl()}"}"""
        val reply = EngineHost.invoke(host, "loyalty.skyjoy.vn/gpay", "eWalletHome", args)

        val toBridge = started(host, "the bridge activity")
        assertEquals("eWalletHome", toBridge.getStringExtra("action"))
        val bridge = Robolectric.buildActivity(BridgeActivity::class.java, toBridge).setup().get()

        val toEntry = started(bridge, "the SDK entry")
        assertEquals(GPSDKActivity::class.java.name, toEntry.component?.className)
        assertEquals("HomePage", toEntry.getStringExtra("Action"))
        assertEquals(server.baseUrl(), toEntry.getStringExtra("baseUrl"))
        assertEquals(phone, toEntry.getStringExtra("Phone"))
        val entry = Robolectric.buildActivity(GPSDKActivity::class.java, toEntry).setup().get()

        val toHome = started(entry, "the home screen")
        assertEquals(HomePageActivity::class.java.name, toHome.component?.className)
        val home = Robolectric.buildActivity(HomePageActivity::class.java, toHome).setup().get()

        val balance = server.store.balance(phone)
        assertTrue("the server holds an account for the phone", balance >= 0)
        val shown = await("the balance on the home screen") {
            shownTexts(home.window.decorView).firstOrNull { it.filter(Char::isDigit) == balance.toString() }
        }
        assertNotNull(shown)
        assertEquals("no reply before the SDK returns", Reply.Kind.NONE, reply.kind)
    }
}
