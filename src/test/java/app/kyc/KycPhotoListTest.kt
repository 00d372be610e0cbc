// Partner photo KYC: a passport user's manual KYC from the host (KycManualUploadTest.toProfileForm); confirming the
// profile is answered NXT_TAKE_VISA, which opens the photo list; it sends the photos to /partner-kyc/api/v1/true/result,
// the server then holds the KYC, the result screen shows success and its Close answers the host.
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Camera2Frames
import testing.SettingsScreens
import testing.WalletSession
import testing.awaitMainLooper
import ui.adapter.GalleryAddHolder
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Camera2Frames.Reader::class, Camera2Frames.Session::class])
class KycPhotoListTest {
    private lateinit var session: WalletSession

    @Before
    fun start() {
        testing.DeviceKeyStore.install()
        app.cache.SdkState.tokenExpired = false
        app.inapp2.InAppParser.errorDialog = null
        session = WalletSession("0901000024")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        Camera2Frames.addCameras()
    }

    @After
    fun stop() {
        session.close()
        app.cache.SdkState.firstLaunch = false
    }

    @Test
    fun submittedPhotosCompleteTheKycAndShowSuccess() {
        val steps = KycManualUploadTest.toProfileForm("0901000024", session.server.baseUrl(), passport = true)
        val kyc = steps.kyc
        SettingsScreens.click(steps.form.binding!!.submitButton)
        val photos = SettingsScreens.await("the photo list", kyc) { SettingsScreens.shown<KycPhotoListFragment>(kyc).firstOrNull { it.binding != null } }
        assertEquals("NXT_TAKE_VISA", ServiceLocator.getKycService().getKycStatus(false).execute().body()!!.resData!!.status)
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
        // The result's Close, which stands for home on the host's NFC route, ends KYC; the host is answered Success (0).
        testing.clickWhenEnabled(result!!.binding.leftBtnStroke)
        KycManualUploadTest.answerHost(steps)
        assertEquals(0, steps.reply.value)
    }
}
