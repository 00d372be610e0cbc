// Job: transfer to a bank (IBFT) as a recent bank opens it: TransferActivity with bankRecentlyModel -> TransferToBankFragment
// asks the server's account inquiry and shows the holder's name.
package app.receiver

import android.content.Intent
import android.os.Looper
import app.cache.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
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
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BankTransferFlowTest {
    private lateinit var session: WalletSession

    @Before
    fun start() {
        testing.DeviceKeyStore.install()
        session = WalletSession("0901000051")
        FeatureFlags.ibftEnabled = true
    }

    @After
    fun stop() {
        FeatureFlags.ibftEnabled = false
        session.close()
    }

    @Test
    fun recentBankAccountIsLookedUpOnTheServer() {
        val bank = BankRecentlyModel().apply { bankId = "VCB"; bankCode = "VCB"; paymentNo = "0011001234567" }
        val intent = Intent(RuntimeEnvironment.getApplication(), TransferActivity::class.java).putExtra("bankRecentlyModel", bank)
        val activity = Robolectric.buildActivity(TransferActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<TransferToBankFragment>().single()
        awaitMainLooper { form.binding?.codeInput?.text?.toString() == "NGUYEN VAN AN" }
        assertEquals("NGUYEN VAN AN", form.binding!!.codeInput.text.toString())
    }
}
