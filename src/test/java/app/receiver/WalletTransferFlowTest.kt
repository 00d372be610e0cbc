// Job: wallet-to-wallet transfer from TransferActivity: receiver search on the server -> amount -> confirm screen.
package app.receiver

import android.content.Intent
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.WalletSession
import testing.awaitMainLooper
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WalletTransferFlowTest {
    private lateinit var session: WalletSession

    @Before
    fun start() {
        testing.DeviceKeyStore.install()
        app.cache.FeatureFlags.ibftEnabled = false // the wallet-to-wallet path; other tests may leave IBFT on
        session = WalletSession("0901000021")
    }

    @After
    fun stop() = session.close()

    @Test
    fun searchedWalletReachesTheConfirmScreenWithAmountAndNote() {
        session.server.store.account("0901000022")
        val intent = Intent(RuntimeEnvironment.getApplication(), TransferActivity::class.java)
        val activity = Robolectric.buildActivity(TransferActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<ReceiverPickerFragment>().single()
        picker.binding.search.inputField.setText("0901000022")
        awaitMainLooper { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); picker.binding.resultList.findViewHolderForAdapterPosition(0) != null }
        (picker.binding.resultList.findViewHolderForAdapterPosition(0) as app.recent.ContactViewHolder).binding.container.performClick()
        awaitMainLooper { activity.supportFragmentManager.fragments.any { it is TransferAmountFragment } }
        val amount = activity.supportFragmentManager.fragments.filterIsInstance<TransferAmountFragment>().single()
        awaitMainLooper { amount.balance > 0 }
        amount.binding!!.amountInput.setText("150000")
        amount.binding!!.pinInput.setText("rent")
        amount.binding!!.submitButton.performClick()
        awaitMainLooper { activity.supportFragmentManager.fragments.any { it is ConfirmTransferFragment2 } }
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmTransferFragment2>().single()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0901000022", confirm.binding!!.subtitleView.text.toString())
        assertEquals("đ150.000", confirm.binding!!.amountView.text.toString())
        assertEquals("rent", confirm.binding!!.noteView.text.toString())
        assertTrue(confirm.binding!!.confirmButton.isEnabled)
    }
}
