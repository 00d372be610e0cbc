/*
 * QR pay: the host hands a QR text (stringQR) to QrCodeActivity; the server parses it, QrInfoFragment shows the
 * merchant and amount, confirm checks it and opens the confirm screen, whose passcode-confirmed pay moves the
 * money on the server.
 */
package app.payment.confirm

import android.content.Intent
import api.AccountApi
import api.PassCodeApi
import app.cache.SdkState
import app.http.logging.ServiceLocator
import app.payment.ResultTransactionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.DeviceKeyStore
import testing.WalletSession
import testing.awaitMainLooper
import testing.awaitFragment
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import vn.bellano.gpaysdkmodule.ui.view.activity.QrCodeActivity

@RunWith(RobolectricTestRunner::class)
class QrPayFlowTest {
    @Test
    fun stringQrIsShownConfirmedAndPaid() = WalletSession("0901000021").use { session ->
        DeviceKeyStore.install()
        val store = session.server.store
        store.merchant("M01", "Quan Ca Phe")
        ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel("123456", "BELLANO")).execute()
        SdkState.userProfile.profileModel = ServiceLocator.create(AccountApi::class.java).getProfile().execute().body()!!.resData!!
        val intent = Intent(RuntimeEnvironment.getApplication(), QrCodeActivity::class.java)
            .putExtra("isScanQrAutoBack", true).putExtra("isScanQRV2", false).putExtra("stringQR", "MQR|M01|50000|ORD1")
        val activity = Robolectric.buildActivity(QrCodeActivity::class.java, intent).setup().get()
        val fragments = activity.supportFragmentManager
        val info = awaitFragment<QrInfoFragment>(fragments)
        assertEquals("Quan Ca Phe", info.binding.merchantInfo.titleText.text.toString())
        assertEquals("đ50.000", info.binding.paymentInput.amountText.text.toString())

        testing.clickWhenEnabled(info.binding.button)
        val confirm = awaitFragment<ConfirmPaymentFragment2>(fragments)
        // As a user would, pay once the source of funds shows the balance: the screen enables its button while the balance is unknown
        testing.SettingsScreens.await("the confirm screen's balance") { testing.shownTexts(confirm.binding!!.layoutWallet).firstOrNull { it.startsWith("Available balance") } }
        assertTrue("the wallet is preselected", confirm.binding!!.methodPayment.selectedSource.isWallet)
        assertTrue(confirm.binding!!.submitButton.isEnabled)
        testing.clickWhenEnabled(confirm.binding!!.submitButton)
        awaitMainLooper { confirm.passCodeDialog?.isShowing == true }
        confirm.passCodeDialog!!.binding.pinEditText.setText("123456")
        awaitMainLooper { store.balance("0901000021") != server.WalletStore.START_BALANCE }
        assertEquals(server.WalletStore.START_BALANCE - 50000, store.balance("0901000021"))
        awaitMainLooper { fragments.fragments.any { it is ResultTransactionFragment } }
        assertTrue(fragments.fragments.any { it is ResultTransactionFragment })
    }
}
