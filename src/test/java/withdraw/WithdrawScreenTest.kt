/*
 * The withdraw job as the home page starts it (HomePageFragment, once a bank is linked): WithdrawActivity without a
 * picked bank shows WithdrawFragment, which asks the stand-in wallet server for the balance and shows it.
 */
package withdraw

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
import vn.bellano.gpaysdkmodule.ui.view.activity.WithdrawActivity

@RunWith(RobolectricTestRunner::class)
class WithdrawScreenTest {
    private lateinit var session: WalletSession

    @Before
    fun start() {
        session = WalletSession("0901000012")
    }

    @After
    fun stop() {
        session.close()
    }

    @Test
    fun withdrawScreenShowsTheServersBalance() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WithdrawFragment>().single()
        val expected = "đ" + java.text.DecimalFormat("#,###").format(WalletStore.START_BALANCE).replace(",", ".")
        awaitMainLooper { fragment.binding!!.sectionBinding.titleView.text.toString() == expected }
        assertEquals(expected, fragment.binding!!.sectionBinding.titleView.text.toString())
    }
}
