// Manual KYC: the host's payEkycNFC on a device without NFC shows a message whose button opens KYC on the document
// upload (typeKyc CCCD_CMND); the card's front (printed with its code) and back are photographed on the Camera2 screen
// and confirmed, the submit sends both to /kyc/api/v2/take_id (the server's KYC is then PROCESSING), the selfie is
// taken and sent, the profile the server read from the documents is confirmed, the result shows success and its Finish
// answers the host Success (0). A new user (the host's payQRCode) goes on from the result to the terms with one Confirm.
package app.kyc

import android.Manifest
import android.content.Intent
import constants.KycStatus
import app.cache.SdkState
import app.dialog.ActionDialog
import app.http.logging.ServiceLocator
import constants.KycDocType
import databinding.DialogConfirmBinding
import bindings.DialogErrorBinding
import com.lantavel.MainActivity
import dialogs.CustomDialog
import host.EngineHost
import host.Reply
import api.AccountApi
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

    /** The screens the host's call opened, up to the profile form showing what the server read from the documents. */
    class Steps(val host: MainActivity, val reply: Reply, val toBridge: Intent, val bridge: BridgeActivity, val toEntry: Intent,
                val entry: GPSDKActivity, val toKyc: Intent, val kyc: KycActivity, val form: KycUpdateProfileFragment)

    companion object {
        const val CARD = "001090000125||TRAN THI B|05061992|Nữ|DA NANG|07082021"

        /** [phone]'s [method] (payEkycNFC, or payQRCode for a new user) (tenant GALAXYJOY) on a device without NFC, the
         *  document photographed ([passport]: its one page, else both sides; the front printed with [CARD]) and submitted,
         *  then the selfie, up to the profile form. */
        fun toProfileForm(phone: String, baseUrl: String, passport: Boolean, method: String = "payEkycNFC"): Steps {
            // payEkycNFC's user accepted the terms earlier.
            if (method == "payEkycNFC") ServiceLocator.create(AccountApi::class.java).updateTnc(com.google.gson.JsonObject()).execute()
            val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val reply = EngineHost.invoke(host, "loyalty.skyjoy.vn/gpay", method, """{"accessToken":"token-$phone","clientKey":"client-1",
                "xPhone":"$phone","xTenant":"GALAXYJOY","language":"vi","applicationId":"app-1","baseUrl":"$baseUrl"}""")
            val toBridge = SettingsScreens.started(host, "the bridge activity")
            val bridge = Robolectric.buildActivity(BridgeActivity::class.java, toBridge).setup().get()
            val toEntry = SettingsScreens.started(bridge, "the SDK entry")
            val entry = Robolectric.buildActivity(GPSDKActivity::class.java, toEntry).setup().get()
            val noNfc = SettingsScreens.await("the no-NFC message", entry) { SettingsScreens.shownDialog<CustomDialog>() }
            SettingsScreens.click((noNfc.binding as DialogErrorBinding).btnConfirm)
            val toKyc = shadowOf(entry).nextStartedActivityForResult.intent
            assertEquals(KycDocType.CCCD_CMND.value, toKyc.getStringExtra("typeKyc"))
            val kyc = Robolectric.buildActivity(KycActivity::class.java, toKyc).setup().get()
            val upload = SettingsScreens.await("the document upload", kyc) { SettingsScreens.shown<KycSelectProfileUploadFragment>(kyc).firstOrNull() }
            testing.clickWhenEnabled(if (passport) upload.binding!!.rightRadio else upload.binding!!.leftRadio)
            assertFalse(upload.binding!!.button.isEnabled)

            fun shoot(tile: android.view.View?, screen: () -> SurfaceShot) {
                tile?.let { testing.clickWhenEnabled(it) }
                val shot = screen()
                Camera2Frames.surfaceCreated(shot.surface)
                awaitMainLooper { shot.ready() }
                testing.clickWhenEnabled(shot.capture)
                val confirm = SettingsScreens.await("the photo's confirmation", kyc) { SettingsScreens.shownDialog<ActionDialog>()?.takeIf { it.isShowing } }
                testing.clickWhenEnabled((confirm.binding as DialogConfirmBinding).btnConfirm)
            }
            Camera2Frames.picture = Camera2Frames.codePicture(CARD)
            for (tile in if (passport) listOf(upload.binding!!.leftContainer) else listOf(upload.binding!!.leftContainer, upload.binding!!.rightContainer)) {
                shoot(tile) {
                    val shot = SettingsScreens.await("the camera", kyc) { SettingsScreens.shown<KycNationalIdFragment>(kyc).firstOrNull() }
                    SurfaceShot(shot.binding!!.cameraSurface, shot.binding!!.closeIcon) { runCatching { shot.camera.session }.isSuccess }
                }
                SettingsScreens.await("the document upload again", kyc) { SettingsScreens.shown<KycNationalIdFragment>(kyc).isEmpty().takeIf { it } }
                Camera2Frames.picture = null
            }
            assertTrue(upload.binding!!.button.isEnabled)
            SettingsScreens.click(upload.binding!!.button)

            val selfie = SettingsScreens.await("the selfie step", kyc) { SettingsScreens.shown<KycSelfieFragment>(kyc).firstOrNull() }
            assertEquals("PROCESSING", ServiceLocator.getKycService().getKycStatus(false).execute().body()!!.resData!!.status)
            shoot(null) { SurfaceShot(selfie.binding!!.cameraSurface, selfie.binding!!.closeIcon) { runCatching { selfie.camera.session }.isSuccess } }
            val form = SettingsScreens.await("the profile to confirm", kyc) { SettingsScreens.shown<KycUpdateProfileFragment>(kyc).firstOrNull { it.binding != null } }
            return Steps(host, reply, toBridge, bridge, toEntry, entry, toKyc, kyc, form)
        }

        /** Hands the finished KYC screen's result back through the SDK entry and the bridge to the host. */
        fun answerHost(steps: Steps) {
            assertTrue(steps.kyc.isFinishing)
            shadowOf(steps.entry).receiveResult(steps.toKyc, shadowOf(steps.kyc).resultCode, shadowOf(steps.kyc).resultIntent)
            SettingsScreens.await("the SDK entry to finish") { steps.entry.isFinishing.takeIf { it } }
            shadowOf(steps.bridge).receiveResult(steps.toEntry, shadowOf(steps.entry).resultCode, shadowOf(steps.entry).resultIntent)
            shadowOf(steps.host).receiveResult(steps.toBridge, shadowOf(steps.bridge).resultCode, shadowOf(steps.bridge).resultIntent)
            assertEquals(Reply.Kind.SUCCESS, steps.reply.kind)
        }
    }

    /** A Camera2 screen: its preview surface, its capture button, and whether its camera session is open. */
    class SurfaceShot(val surface: android.view.SurfaceView, val capture: android.view.View, val ready: () -> Boolean)

    @Test
    fun documentsSelfieAndTheConfirmedProfileEndInSuccessAndAnswerTheHost() {
        val steps = toProfileForm(phone, session.server.baseUrl(), passport = false)
        val form = steps.form.binding!!
        assertEquals("TRAN THI B", form.fullNameEdit.text.toString())
        assertEquals("001090000125", form.idNumberEdit.text.toString())
        SettingsScreens.click(form.submitButton)

        val result = SettingsScreens.await("the result", steps.kyc) { SettingsScreens.shown<KycResultFragment>(steps.kyc).firstOrNull() }
        assertEquals(KycStatus.KYC_SUCCESS.value, result.requireArguments().getString("statusResultKyc"))
        val held = ServiceLocator.getKycService().getKycStatus(false).execute().body()!!.resData!!
        assertEquals("KYC_OK", held.status)
        assertEquals("001090000125", held.kycUpdateProfileModel!!.idNumber)

        // The result's Finish ends KYC; its Success (0) goes back through the SDK entry and the bridge to the host.
        testing.clickWhenEnabled(result.binding.rightBtnStroke)
        answerHost(steps)
        assertEquals(0, steps.reply.value)
    }

    @Test
    fun aNewUsersOneConfirmOnTheResultGoesOnToTheTerms() {
        val steps = toProfileForm(phone, session.server.baseUrl(), passport = false, method = "payQRCode")
        SettingsScreens.click(steps.form.binding!!.submitButton)
        val result = SettingsScreens.await("the result", steps.kyc) { SettingsScreens.shown<KycResultFragment>(steps.kyc).firstOrNull() }
        assertEquals(result.getString(vn.bellano.gpaysdkmodule.R.string.confirm), result.binding.btnLeft.text.toString())
        testing.clickWhenEnabled(result.binding.btnLeft)
        SettingsScreens.await("the terms", steps.kyc) { SettingsScreens.shown<KycFragment>(steps.kyc).firstOrNull() }
        assertTrue("the terms open above the result, which leaves", SettingsScreens.shown<KycResultFragment>(steps.kyc).isEmpty())
    }
}
