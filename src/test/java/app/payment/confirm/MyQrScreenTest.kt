/*
 * My QR: QrCodeActivity opened as the router opens it (type MyQR) shows the signed-in wallet's QR image (drawn from
 * the profile's qrInfo; Robolectric's legacy canvas leaves its pixels blank, so only its size is checked) and its
 * virtual account with the bank's short name from the bank list.
 */
package app.payment.confirm

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import api.AccountApi
import app.cache.SdkState
import app.http.logging.ServiceLocator
import enums.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.DeviceKeyStore
import testing.WalletSession
import testing.awaitMainLooper
import vn.bellano.gpaysdkmodule.ui.view.activity.QrCodeActivity

@RunWith(RobolectricTestRunner::class)
class MyQrScreenTest {
    @Test
    fun myQrShowsTheWalletsQrAndVirtualAccount() = WalletSession("0901000022").use {
        DeviceKeyStore.install()
        SdkState.userProfile.profileModel = ServiceLocator.create(AccountApi::class.java).getProfile().execute().body()!!.resData!!
        val intent = Intent(RuntimeEnvironment.getApplication(), QrCodeActivity::class.java).putExtra("type", NotificationType.MyQR.value)
        val activity = Robolectric.buildActivity(QrCodeActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MyQrFragment>().single()
        val binding = fragment.mBinding!!
        awaitMainLooper { binding.label8.text.startsWith(" (HDB)") }
        assertEquals("90901000022", binding.label1.text.toString())
        assertEquals(" (HDB)", binding.label8.text.substring(0, 6))

        assertEquals(View.VISIBLE, binding.panelTwo.visibility)
        assertEquals(fragment.QR_SIZE, (binding.icon4.drawable as BitmapDrawable).bitmap.width)
    }
}
