/*
 * The gpay channel's topUp job as the flow hands it over: FlowFragment's Topup route starts TopupActivity with the
 * amount as a string extra; its TopupFragment then asks the stand-in wallet server for the balance and shows it,
 * with the preset amount in the amount field.
 */
package app.core

import android.content.Intent
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.WalletSession
import testing.awaitMainLooper
import server.WalletStore
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity

@RunWith(RobolectricTestRunner::class)
class TopupScreenTest {
    private lateinit var session: WalletSession

    @Before
    fun start() {
        session = WalletSession("0901000011")
    }

    @After
    fun stop() {
        session.close()
    }

    @Test
    fun topUpScreenShowsTheServersBalance() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TopupActivity::class.java).putExtra("amountTopup", "50000")
        val activity = Robolectric.buildActivity(TopupActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TopupFragment>().single()
        val expected = "đ" + java.text.DecimalFormat("#,###").format(WalletStore.START_BALANCE).replace(",", ".")
        awaitMainLooper { fragment.binding!!.walletBinding.titleView.text.toString() == expected }
        assertEquals(expected, fragment.binding!!.walletBinding.titleView.text.toString())
    }
}
