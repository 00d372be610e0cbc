/*
 * The withdraw job as the home page starts it (HomePageFragment, once a bank is linked): WithdrawActivity without a
 * picked bank shows WithdrawFragment, which asks the stand-in wallet server for the balance and shows it; an
 * amount withdrawn to a linked bank through the confirm screen and the passcode leaves the server's balance and ends
 * on a SUCCESS result showing the server's trace number.
 */
package withdraw

import testing.confirmWithSource
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import app.core.ConfirmPaymentFragment
import app.payment.ResultTransactionFragment
import org.junit.Assert.assertTrue
import testing.linkBank
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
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
import testing.awaitFragment
import testing.clickWhenEnabled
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

    // The balance could not be read: the withdraw button stays on, and a tap says so.
    @Test
    fun withdrawingWhileTheBalanceIsUnreadShowsTheBalanceError() {
        session.server.stop() // the server is out of reach: the balance can't be read
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<WithdrawFragment>().single()
        awaitMainLooper { form.binding!!.button2!!.isEnabled }
        clickWhenEnabled(form.binding!!.button2!!)
        awaitMainLooper { app.inapp2.InAppParser.errorDialog?.isShowing == true }
        assertEquals(form.getString(R.string.balance_unavailable),
            (app.inapp2.InAppParser.errorDialog?.takeIf { it.isShowing }?.binding as bindings.DialogErrorBinding?)?.tvMessage?.text.toString())
    }

    @Test
    fun withdrawToALinkedBankAsksThePasscodeAndLowersTheBalance() {
        testing.DeviceKeyStore.install()
        session.linkBank("123456", "HDB", "0011002244")
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        val fragments = activity.supportFragmentManager
        shadowOf(Looper.getMainLooper()).idle()
        val form = fragments.fragments.filterIsInstance<WithdrawFragment>().single()
        awaitMainLooper { form.binding!!.sectionBinding.titleView.text.toString().isNotEmpty() }
        form.binding!!.edAmount!!.setText("300000")
        clickWhenEnabled(form.binding!!.button2!!)

        val confirm = awaitFragment<ConfirmPaymentFragment>(fragments)
        confirmWithSource(confirm, "HDB")
        awaitMainLooper { confirm.passCodeDialog?.isShowing == true }
        val pin = confirm.passCodeDialog!!.binding.pinEditText
        pin.setText("12345") // five digits: more than the four slots the layout leaves it
        pin.draw(Canvas(Bitmap.createBitmap(pin.width.coerceAtLeast(1), pin.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        pin.setText("123456")
        awaitMainLooper { fragments.fragments.any { it is ResultTransactionFragment } }
        assertEquals(WalletStore.START_BALANCE - 300000, session.server.store.balance("0901000012"))
        app.payment2.TopupPaymentFlowTest.assertSucceeded(fragments.fragments.filterIsInstance<ResultTransactionFragment>().single(),
            session.server.store.history("0901000012")[0]["traceId"].asString)
    }
}
