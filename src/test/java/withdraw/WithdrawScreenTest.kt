/*
 * The withdraw job as the home page starts it (HomePageFragment, once a bank is linked): WithdrawActivity without a
 * picked bank shows WithdrawFragment, which asks the stand-in wallet server for the balance and shows it.
 */
package withdraw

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
import vn.bellano.gpaysdkmodule.ui.view.activity.WithdrawActivity

@RunWith(RobolectricTestRunner::class)
class WithdrawScreenTest {
    private lateinit var server: WalletServer

    @Before
    fun start() {
        server = WalletServer(0).start()
        FeatureFlags.environment = Environment.UAT
        FeatureFlags.baseUrlUat = server.baseUrl()
        SdkState.cachedUserAgent = "token-0901000012"
        SdkState.phoneNumber = "0901000012"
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
    fun withdrawScreenShowsTheServersBalance() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WithdrawFragment>().single()
        val expected = "đ" + java.text.DecimalFormat("#,###").format(WalletStore.START_BALANCE).replace(",", ".")
        val end = System.currentTimeMillis() + 10_000
        while (fragment.binding!!.sectionBinding.titleView.text.toString() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, fragment.binding!!.sectionBinding.titleView.text.toString())
    }
}
