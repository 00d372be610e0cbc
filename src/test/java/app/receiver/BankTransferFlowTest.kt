// Job: transfer to a bank (IBFT) as a recent bank opens it: TransferActivity with bankRecentlyModel -> TransferToBankFragment
// asks the server's account inquiry and shows the holder's name. A bank picked from the bank list (loaded from the
// server), an account looked up, an amount confirmed with its fee and the passcode: the balance pays amount and fee.
package app.receiver

import android.content.Intent
import android.os.Looper
import api.AccountApi
import api.PassCodeApi
import app.cache.SdkState
import app.http.logging.ServiceLocator
import app.payment.ResultTransactionFragment
import org.junit.Assert.assertTrue
import server.WalletStore
import testing.shownTexts
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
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
import testing.awaitFragment
import testing.clickWhenEnabled
import testing.tapRow
import app.bank.ui.BankCompactViewHolder
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity

/**
 * The qualifiers give every test in the class a phone-sized screen, so the forms lay out as on a
 * handset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BankTransferFlowTest {
    private lateinit var session: WalletSession

    @Before
    fun start() {
        // The device key store is installed before the session is opened.
        testing.DeviceKeyStore.install()
        session = WalletSession("0901000051")
        // The flag is global, so it is switched on here for each test.
        FeatureFlags.ibftEnabled = true
    }

    @After
    fun stop() {
        // The flag is reset so it does not stay on for tests that run later in the same process.
        FeatureFlags.ibftEnabled = false
        session.close()
    }

    @Test
    fun recentBankAccountIsLookedUpOnTheServer() {
        // Passed as the bankRecentlyModel extra, this opens TransferToBankFragment directly. The
        // server's inquiry for account 0011001234567 at VCB answers with the holder's name.
        val bank = BankRecentlyModel().apply { bankId = "VCB"; bankCode = "VCB"; paymentNo = "0011001234567" }
        val intent = Intent(RuntimeEnvironment.getApplication(), TransferActivity::class.java).putExtra("bankRecentlyModel", bank)
        val activity = Robolectric.buildActivity(TransferActivity::class.java, intent).setup().get()
        // Idling commits the activity's fragment transactions before single() looks for the form.
        shadowOf(Looper.getMainLooper()).idle()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<TransferToBankFragment>().single()
        awaitMainLooper { form.binding?.codeInput?.text?.toString() == "NGUYEN VAN AN" }
        assertEquals("NGUYEN VAN AN", form.binding!!.codeInput.text.toString())
    }

    @Test
    fun bankPickedFromTheListIsPaidWithThePasscode() {
        // The passcode must exist for the confirm step. The profile is cached in SdkState before
        // the activity is built.
        ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel("123456", "BELLANO")).execute()
        SdkState.userProfile.profileModel = ServiceLocator.create(AccountApi::class.java).getProfile().execute().body()!!.resData!!
        // With isSelectTransferIBFT the activity opens on the bank list instead of the form.
        val intent = Intent(RuntimeEnvironment.getApplication(), TransferActivity::class.java).putExtra("isSelectTransferIBFT", true)
        val activity = Robolectric.buildActivity(TransferActivity::class.java, intent).setup().get()
        val fragments = activity.supportFragmentManager
        shadowOf(Looper.getMainLooper()).idle()
        val banks = fragments.fragments.filterIsInstance<BankTransferFragment>().single()
        // The bank list loads from the server asynchronously. The row index is taken from the same
        // list, so the tap lands on VCB.
        awaitMainLooper { banks.bankList.any { it.bankId == "VCB" } }
        tapRow<BankCompactViewHolder>(banks.binding!!.recyclerView2, banks.bankList.indexOfFirst { it.bankId == "VCB" }) { it.mBankInfoHorizontalBinding.layoutBank }

        val form = awaitFragment<TransferToBankFragment>(fragments)
        // nameInput takes the account number and emailInput the amount. Focus moves from the first
        // to the second as a user's would, before the lookup is awaited.
        form.binding!!.nameInput.requestFocus()
        form.binding!!.nameInput.setText("0011001234567")
        form.binding!!.emailInput.requestFocus()
        // Each pass advances the looper clock by 100 ms, so work posted with a delay gets to run,
        // not only work that is due now.
        awaitMainLooper { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); form.binding!!.codeInput.text.toString() == "NGUYEN VAN AN" }
        assertEquals("NGUYEN VAN AN", form.binding!!.codeInput.text.toString())
        form.binding!!.emailInput.setText("200000")
        clickWhenEnabled(form.binding!!.submitButton)

        val confirm = awaitFragment<ConfirmTransferToBankFragment>(fragments)
        awaitMainLooper { confirm.binding!!.submitButton.isEnabled }
        assertTrue(confirm.binding!!.submitButton.isEnabled)
        val texts = shownTexts(confirm.requireView())
        // 200000 plus a 3300 fee is 203300, shown with dot grouping as "203.300đ".
        assertTrue(texts.toString(), texts.containsAll(listOf("NGUYEN VAN AN", "203.300đ"))) // the holder; the total with the fee
        clickWhenEnabled(confirm.binding!!.submitButton)
        awaitMainLooper { confirm.passCodeDialog?.isShowing == true }
        confirm.passCodeDialog!!.binding.pinEditText.setText("123456")
        awaitMainLooper { fragments.fragments.any { it is ResultTransactionFragment } }
        // The wallet pays amount and fee together: START_BALANCE minus 203300.
        assertEquals(WalletStore.START_BALANCE - 200000 - 3300, session.server.store.balance("0901000051"))
    }
}
