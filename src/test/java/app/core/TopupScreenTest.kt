/*
 * The gpay channel's topUp job as the flow hands it over: FlowFragment's Topup route starts TopupActivity with the
 * amount as a string extra; its TopupFragment then asks the stand-in wallet server for the balance and shows it,
 * with the preset amount in the amount field.
 */
package app.core

import android.content.Intent
import android.os.Looper
import app.cache.FeatureFlags
import app.cache.SdkState
import enums.Environment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.WalletServer
import server.WalletStore
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity

@RunWith(RobolectricTestRunner::class)
class TopupScreenTest {
    private lateinit var server: WalletServer

    @Before
    fun start() {
        server = WalletServer(0).start()
        FeatureFlags.environment = Environment.UAT
        FeatureFlags.baseUrlUat = server.baseUrl()
        SdkState.cachedUserAgent = "token-0901000011"
        SdkState.phoneNumber = "0901000011"
        SdkState.clientName = "BELLANO"
    }

    @After
    fun stop() {
        server.stop()
        FeatureFlags.baseUrlUat = ""
        SdkState.cachedUserAgent = ""
        SdkState.phoneNumber = ""
        SdkState.clientName = ""
    }

    @Test
    fun topUpScreenShowsTheServersBalance() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TopupActivity::class.java).putExtra("amountTopup", "50000")
        val activity = Robolectric.buildActivity(TopupActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TopupFragment>().single()
        val expected = "đ" + java.text.DecimalFormat("#,###").format(WalletStore.START_BALANCE).replace(",", ".")
        val end = System.currentTimeMillis() + 10_000
        while (fragment.binding!!.walletBinding.titleView.text.toString() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, fragment.binding!!.walletBinding.titleView.text.toString())
    }
}
