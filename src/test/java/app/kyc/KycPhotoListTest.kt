// J5 Partner photo KYC: the photo list (as the update-profile answer NXT_TAKE_VISA opens it) sends the photos to
// /partner-kyc/api/v1/true/result; the server then holds the KYC and the result screen shows success.
package app.kyc

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import app.http.logging.ServiceLocator
import constants.KycStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.WalletSession
import testing.awaitMainLooper
import ui.adapter.GalleryAddHolder
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity

@RunWith(RobolectricTestRunner::class)
class KycPhotoListTest {
    private lateinit var session: WalletSession

    @Before
    fun start() {
        testing.DeviceKeyStore.install()
        session = WalletSession("0901000024")
    }

    @After
    fun stop() = session.close()

    @Test
    fun submittedPhotosCompleteTheKycAndShowSuccess() {
        val kyc = Robolectric.buildActivity(KycActivity::class.java, Intent(RuntimeEnvironment.getApplication(), KycActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        kyc.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, KycPhotoListFragment()).commitNow()
        val photos = kyc.supportFragmentManager.fragments.filterIsInstance<KycPhotoListFragment>().single()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        assertFalse(photos.binding!!.button.isEnabled)
        // Two photos: each a tap on the add tile, the camera permission, and the camera's picture handed back.
        repeat(2) { taken ->
            var tile: GalleryAddHolder? = null
            awaitMainLooper { (photos.binding!!.recyclerView.findViewHolderForAdapterPosition(taken) as? GalleryAddHolder).also { tile = it } != null }
            testing.clickWhenEnabled(tile!!.binding.layout)
            shadowOf(Looper.getMainLooper()).idle() // the granted permission is answered on the main looper
            val capture = shadowOf(kyc).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
            shadowOf(kyc).receiveResult(capture.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, kyc.historyList.size)
        assertTrue(photos.binding!!.button.isEnabled)
        testing.clickWhenEnabled(photos.binding!!.button)

        var result: KycResultFragment? = null
        awaitMainLooper { kyc.supportFragmentManager.fragments.filterIsInstance<KycResultFragment>().firstOrNull().also { result = it } != null }
        assertEquals(KycStatus.KYC_SUCCESS.value, result!!.requireArguments().getString("statusResultKyc"))
        assertEquals("KYC_OK", ServiceLocator.getKycService().getKycStatus(false).execute().body()!!.resData!!.status)
    }
}
