// SDK eKYC entry (J3): GPSDKActivity's "TrueId_V2" route -> KycActivity -> KycIntroFragment -> TrueID SDK (both card
// sides, the MRZ, the liveness selfie, the OCR form, complete at the service); its verified result is uploaded (the
// server then holds the KYC) and the flow returns Success to the caller.
package app.kyc

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.os.Looper
import android.util.Base64
import android.widget.EditText
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.text.TextRecognizer
import app.http.logging.ServiceLocator
import app.enums.TransactionStatus2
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
import org.robolectric.shadows.ShadowCameraCharacteristics
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import testing.WalletSession
import testing.awaitFlow
import testing.awaitMainLooper
import testing.cardFrame
import vn.ai.trueid.sdk.face.navigation.FaceSDK
import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult
import vn.ai.trueid.sdk.face.present.presentation.LivenessCameraXActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity
import vng.com.vn.trueid.AppResources
import vng.com.vn.trueid.CameraFragment
import vng.com.vn.trueid.CardBackFragment
import vng.com.vn.trueid.CardCaptureFragment
import vng.com.vn.trueid.FrontCardFragment
import vng.com.vn.trueid.MrzScanFragment
import vng.com.vn.trueid.OcrInfoFragment
import vng.com.vn.trueid.SelfieActiveFragment
import vng.com.vn.trueid.activity.TrueIDActivity
import vng.com.vn.trueid.navigation.TrueID

@RunWith(RobolectricTestRunner::class)
class KycTrueIdFlowTest {
    private val phone = "0901000022"
    private lateinit var session: WalletSession

    @Before
    fun start() {
        testing.DeviceKeyStore.install()
        app.cache.SdkState.tokenExpired = false // a session expired by an earlier test would override the status
        TrueID.selfStop() // nor may an eKYC session left running by one
        session = WalletSession(phone)
        // The device: its cameras, which the user lets the app use.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        for ((id, facing) in listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT)) {
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
            shadowOf(app.getSystemService(CameraManager::class.java)).addCamera(id, characteristics)
        }
    }

    @After
    fun stop() = session.close()

    private fun started(activity: Activity): Intent {
        var next: Intent? = null
        awaitMainLooper { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** A picture of a face as the face screen hands it over: a JPEG in base64. */
    private fun shot(skin: Int): String {
        val face = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)
        face.eraseColor(Color.WHITE)
        for (y in 10 until 70) for (x in 10 until 50) face.setPixel(x, y, skin)
        val out = java.io.ByteArrayOutputStream()
        face.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /** One camera frame backed by a media image (the recognizer reads the text offered for it). */
    private class CameraFrame(private val w: Int, private val h: Int) : ImageProxy {
        private val media = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = w
            override fun getHeight() = h
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes(): Array<Image.Plane> = emptyArray()
            override fun close() {}
        }
        override fun close() {}
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getCropRect() = Rect(0, 0, w, h)
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        override fun getImageInfo() = object : ImageInfo {
            override fun getRotationDegrees() = 0
            override fun getTimestamp() = 0L
        }
        override fun getImage(): Image = media
    }

    @Test
    fun theTrueIdStepsOfTheChosenDocumentEndInAnUploadedKycAndSuccess() {
        val requestId = java.util.UUID.randomUUID().toString()
        val entryIntent = Intent(RuntimeEnvironment.getApplication(), GPSDKActivity::class.java)
            .putExtra("Action", "TrueId_V2").putExtra("requestId", requestId).putExtra("baseUrl", session.server.baseUrl())
            .putExtra("accessToken", "token-$phone").putExtra("clientKey", "client-1").putExtra("Phone", phone)
            .putExtra("xTenant", "GALAXYJOY").putExtra("language", "vi").putExtra("applicationId", "app-1")
        val entry = Robolectric.buildActivity(GPSDKActivity::class.java, entryIntent).setup().get()

        val toKyc = started(entry)
        assertEquals(KycActivity::class.java.name, toKyc.component?.className)
        val kyc = Robolectric.buildActivity(KycActivity::class.java, toKyc).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // clicks within a second of start are debounced
        val intro = kyc.supportFragmentManager.fragments.filterIsInstance<KycIntroFragment>().single()
        // The other document: its MRZ is read after both sides.
        intro.binding!!.radioSecond.performClick()
        assertTrue(intro.binding!!.button.isEnabled)
        intro.binding!!.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val toTrueId = started(kyc)
        assertEquals(TrueIDActivity::class.java.name, toTrueId.component?.className)
        val trueId = Robolectric.buildActivity(TrueIDActivity::class.java, toTrueId).setup().get()
        fun step() = trueId.supportFragmentManager.findFragmentById(AppResources.id.container)

        // The chip card's sides, its QR on the front.
        val qr = "001090000123||NGUYEN VAN A|01021990|Nam|HA NOI|03042021"
        for ((side, code) in listOf(FrontCardFragment::class.java to qr, CardBackFragment::class.java to null)) {
            awaitFlow { side.isInstance(step()) && (step() as CardCaptureFragment).binding2 != null }
            val card = step() as CardCaptureFragment
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            card.binding.previewView.showFrame(cardFrame(card, code))
            card.binding2!!.btnTakePhoto.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            if (card.binding2!!.btnUseThisPhoto.isShown) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
                card.binding2!!.btnUseThisPhoto.performClick()
            }
            awaitFlow { !side.isInstance(step()) }
        }

        // The MRZ: the camera shows it and the recognizer reads it.
        awaitFlow { (step() as? CameraFragment)?.imageAnalysis != null }
        assertTrue("expected the MRZ step, got ${step()}", step() is MrzScanFragment)
        TextRecognizer.offerText("P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<\nL898902C36UTO7408122F1204159ZE184226B<<<<<10")
        (step() as CameraFragment).imageAnalysis!!.deliver(CameraFrame(640, 480))
        awaitFlow { step() is SelfieActiveFragment }

        // The selfie: the face screen opens and hands back its two shots, which the service finds live.
        assertEquals(LivenessCameraXActivity::class.java.name, shadowOf(trueId).nextStartedActivity?.component?.className)
        FaceSDK.postResultCallback(FaceSDKResult(1, "", shot(Color.rgb(200, 160, 140)), shot(Color.rgb(190, 150, 120))))

        // The OCR form, filled from the card, goes on to complete.
        awaitFlow { (step() as? OcrInfoFragment)?.view?.findViewById<EditText>(AppResources.id.ocrFullName)?.text?.isNotEmpty() == true }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        step()!!.requireView().requireViewById<android.view.View>(AppResources.id.btnContinue).performClick()
        awaitFlow { trueId.isFinishing }
        awaitFlow { kyc.isFinishing }
        assertEquals(TransactionStatus2.Success.getValue(), shadowOf(kyc).resultIntent.getIntExtra("transactionStatus", -1))
        assertTrue(shadowOf(kyc).resultIntent.getBooleanExtra("isFlowComplete", false))
        awaitMainLooper { ServiceLocator.getKycService().getKycStatus(false).execute().body()!!.resData!!.status == "KYC_OK" }
        assertEquals("KYC_OK", ServiceLocator.getKycService().getKycStatus(false).execute().body()!!.resData!!.status)
    }
}
