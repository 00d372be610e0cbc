// J4 Manual KYC: the host's payEkycNFC on a device without NFC shows a message whose button opens KYC on the document
// upload (typeKyc CCCD_CMND); the card's front and back are photographed on the Camera2 screen and confirmed, the
// submit sends both to /kyc/api/v2/take_id (the server's KYC is then PROCESSING) and the selfie step follows.
package app.kyc

import android.Manifest
import app.cache.SdkState
import app.dialog.ActionDialog
import app.http.logging.ServiceLocator
import constants.KycDocType
import databinding.DialogConfirmBinding
import bindings.DialogErrorBinding
import com.lantavel.MainActivity
import dialogs.CustomDialog
import host.EngineHost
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
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity
import com.brividex.skyjoy.MainActivity as BridgeActivity

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Camera2Frames.Reader::class, Camera2Frames.Session::class])
class KycManualUploadTest {
    private val phone = "0901000025"
    private lateinit var session: WalletSession

    @Before
    fun start() {
        testing.DeviceKeyStore.install()
        SdkState.tokenExpired = false
        app.inapp2.InAppParser.errorDialog = null // no error message left on screen by an earlier test: it would not show again
        session = WalletSession(phone)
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
        // The host's eKYC call for a user without KYC, on a device that reads no NFC: its message's button opens KYC.
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        EngineHost.invoke(host, "loyalty.skyjoy.vn/gpay", "payEkycNFC", """{"accessToken":"token-$phone","clientKey":"client-1",
            "xPhone":"$phone","xTenant":"BELLANO","language":"vi","applicationId":"app-1","baseUrl":"${session.server.baseUrl()}"}""")
        val bridge = Robolectric.buildActivity(BridgeActivity::class.java, SettingsScreens.started(host, "the bridge activity")).setup().get()
        val entry = Robolectric.buildActivity(GPSDKActivity::class.java, SettingsScreens.started(bridge, "the SDK entry")).setup().get()
        val noNfc = SettingsScreens.await("the no-NFC message", entry) { SettingsScreens.shownDialog<CustomDialog>() }
        SettingsScreens.click((noNfc.binding as DialogErrorBinding).btnConfirm)
        val toKyc = SettingsScreens.started(entry, "the KYC screen")
        assertEquals(KycDocType.CCCD_CMND.value, toKyc.getStringExtra("typeKyc"))
        val kyc = Robolectric.buildActivity(KycActivity::class.java, toKyc).setup().get()
        val upload = SettingsScreens.await("the document upload", kyc) { SettingsScreens.shown<KycSelectProfileUploadFragment>(kyc).firstOrNull() }
        testing.clickWhenEnabled(upload.binding!!.leftRadio) // the two-sided card
        assertFalse(upload.binding!!.button.isEnabled)

        for (tile in listOf(upload.binding!!.leftContainer, upload.binding!!.rightContainer)) {
            testing.clickWhenEnabled(tile)
            val shot = SettingsScreens.await("the camera", kyc) { SettingsScreens.shown<KycNationalIdFragment>(kyc).firstOrNull() }
            Camera2Frames.surfaceCreated(shot.binding!!.cameraSurface)
            awaitMainLooper { runCatching { shot.camera.session }.isSuccess }
            shot.binding!!.closeIcon.performClick()
            val confirm = SettingsScreens.await("the photo's confirmation", kyc) { SettingsScreens.shownDialog<ActionDialog>() }
            testing.clickWhenEnabled((confirm.binding as DialogConfirmBinding).btnConfirm)
            SettingsScreens.await("the document upload again", kyc) { SettingsScreens.shown<KycNationalIdFragment>(kyc).isEmpty().takeIf { it } }
        }
        assertTrue(upload.binding!!.button.isEnabled)
        SettingsScreens.click(upload.binding!!.button)

        SettingsScreens.await("the selfie step", kyc) { SettingsScreens.shown<KycSelfieFragment>(kyc).firstOrNull() }
        assertEquals("PROCESSING", ServiceLocator.getKycService().getKycStatus(false).execute().body()!!.resData!!.status)
    }
}
