// J4 Manual KYC: without NFC the KYC screen opens on the document upload (typeKyc CCCD_CMND, the intent that
// BaseFlowActivity.openKycActivity builds from the no-NFC dialog); the card's front and back are photographed on the
// Camera2 screen and confirmed, the submit sends both to /kyc/api/v2/take_id (the server's KYC is then PROCESSING) and
// the selfie step follows.
package app.kyc

import android.Manifest
import android.content.Intent
import android.os.Looper
import app.cache.SdkState
import app.dialog.ActionDialog
import app.http.logging.ServiceLocator
import constants.KycDocType
import databinding.DialogConfirmBinding
import enums.ActionType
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
import org.robolectric.annotation.Config
import testing.Camera2Frames
import testing.SettingsScreens
import testing.WalletSession
import testing.awaitMainLooper
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Camera2Frames.Reader::class, Camera2Frames.Session::class])
class KycManualUploadTest {
    private lateinit var session: WalletSession

    @Before
    fun start() {
        testing.DeviceKeyStore.install()
        SdkState.tokenExpired = false
        session = WalletSession("0901000025")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        Camera2Frames.addCameras()
    }

    @After
    fun stop() {
        session.close()
        SdkState.firstLaunch = false
    }

    @Test
    fun bothSidesArePhotographedAndSubmittedThenTheSelfieStepShows() {
        val intent = Intent(RuntimeEnvironment.getApplication(), KycActivity::class.java)
            .putExtra("typeKyc", KycDocType.CCCD_CMND.value).putExtra("statusResultKyc", "").putExtra("Action", ActionType.Normal.value)
        val kyc = Robolectric.buildActivity(KycActivity::class.java, intent).setup().get()
        val upload = SettingsScreens.await("the document upload", kyc) { SettingsScreens.shown<KycSelectProfileUploadFragment>(kyc).firstOrNull() }
        upload.binding!!.leftRadio.performClick() // the two-sided card
        assertFalse(upload.binding!!.button.isEnabled)

        for (tile in listOf(upload.binding!!.leftContainer, upload.binding!!.rightContainer)) {
            tile.performClick()
            val shot = SettingsScreens.await("the camera", kyc) { SettingsScreens.shown<KycNationalIdFragment>(kyc).firstOrNull() }
            Camera2Frames.surfaceCreated(shot.binding!!.cameraSurface)
            awaitMainLooper { runCatching { shot.camera.session }.isSuccess }
            shot.binding!!.closeIcon.performClick()
            val confirm = SettingsScreens.await("the photo's confirmation", kyc) { SettingsScreens.shownDialog<ActionDialog>() }
            (confirm.binding as DialogConfirmBinding).btnConfirm.performClick()
            SettingsScreens.await("the document upload again", kyc) { SettingsScreens.shown<KycNationalIdFragment>(kyc).isEmpty().takeIf { it } }
        }
        assertTrue(KycSelectProfileUploadFragment.pathImage1.isNotEmpty() && KycSelectProfileUploadFragment.pathImage2.isNotEmpty())
        SettingsScreens.click(upload.binding!!.button)

        SettingsScreens.await("the selfie step", kyc) { SettingsScreens.shown<KycSelfieFragment>(kyc).firstOrNull() }
        assertEquals("PROCESSING", ServiceLocator.getKycService().getKycStatus(false).execute().body()!!.resData!!.status)
    }
}
