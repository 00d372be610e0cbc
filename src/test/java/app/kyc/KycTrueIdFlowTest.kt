// SDK eKYC entry: GPSDKActivity's "TrueId_V2" route -> KycActivity -> KycIntroFragment -> TrueID SDK on a phone
// that reads NFC (both card sides, the MRZ, the card's chip opened with the key from the service's OCR and read, the
// liveness selfie, the OCR form, complete at the service); its verified result is uploaded (the server then holds the
// KYC) and the flow returns Success to the caller.
package app.kyc

import testing.photographCardSides
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.os.Looper
import android.os.Bundle
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.TagTechnology
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter
import testing.ChipCard
import vng.com.vn.trueid.NfcScanFragment3
import android.widget.EditText
import androidx.camera.core.ImageAnalysis
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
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
import testing.CameraFrame
import testing.WalletSession
import testing.awaitFlow
import testing.awaitMainLooper
import testing.cardFrame
import vn.ai.trueid.sdk.face.present.presentation.LivenessCameraXActivity
import vn.ai.trueid.sdk.face.present.presentation.fragment.CameraXFragment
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
@Config(shadows = [ChipCard.Reader::class])
class KycTrueIdFlowTest {
    private val phone = "0901000022"
    private lateinit var session: WalletSession

    @Before
    fun start() {
        testing.DeviceKeyStore.install()
        app.cache.SdkState.tokenExpired = false // a session expired by an earlier test would override the status
        TrueID.selfStop() // nor may an eKYC session left running by one
        session = WalletSession(phone)
        // The device: its cameras, which the user lets the app use, and its NFC reader, switched on.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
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

    @Test
    fun theTrueIdStepsOfTheChosenDocumentWithItsChipEndInAnUploadedKycAndSuccess() {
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
        testing.clickWhenEnabled(intro.binding!!.radioSecond)
        assertTrue(intro.binding!!.button.isEnabled)
        testing.clickWhenEnabled(intro.binding!!.button)
        shadowOf(Looper.getMainLooper()).idle()
        val toTrueId = started(kyc)
        assertEquals(TrueIDActivity::class.java.name, toTrueId.component?.className)
        val trueIdScreen = Robolectric.buildActivity(TrueIDActivity::class.java, toTrueId).setup()
        val trueId = trueIdScreen.get()
        fun step() = trueId.supportFragmentManager.findFragmentById(AppResources.id.container)

        // The chip card's sides, its QR on the front.
        val qr = "001090000123||NGUYEN VAN A|01021990|Nam|HA NOI|03042021"
        photographCardSides(::step, qr)

        // The MRZ: the camera shows it and the recognizer reads it.
        awaitFlow { (step() as? CameraFragment)?.imageAnalysis != null }
        assertTrue("expected the MRZ step, got ${step()}", step() is MrzScanFragment)
        TextRecognizer.offerText("P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<\nL898902C36UTO7408122F1204159ZE184226B<<<<<10")
        (step() as CameraFragment).imageAnalysis!!.deliver(CameraFrame(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)))

        // The chip: Start, then the card held to the phone. Its key is the card's own (number 090000123, born 1 Feb 1990,
        // valid to its holder's 40th birthday, 1 Feb 2030), which the chip step takes from the service's OCR.
        awaitFlow { (step() as? NfcScanFragment3)?.viewBinding != null }
        assertTrue("expected the chip step, got ${step()}", step() is NfcScanFragment3)
        val chip = step() as NfcScanFragment3
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        testing.clickWhenEnabled(chip.viewBinding!!.btnStart)
        awaitFlow { chip.modalSheet.isAdded }
        val card = ChipCard("090000123", "900201", "300201",
            "IDVNM0900001233001090000123<<<9002018M3002016VNM<<<<<<<<<<<4NGUYEN<<VAN<A<<<<<<<<<<<<<<<<<")
        ChipCard.present = card
        trueIdScreen.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
            .putExtra(NfcAdapter.EXTRA_TAG, Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0L)))
        awaitFlow { step() is SelfieActiveFragment }
        assertEquals(setOf(0x011D, 0x0101, 0x0102, 0x010D, 0x010E), card.read)

        // The selfie: the face screen's camera feeds its liveness check. A frame with no face is refused; a face
        // held in the oval is shot, then again in the smaller oval, and the service finds the two shots live.
        val scanCamera = ImageAnalysis.analysing()
        var toFace: Intent? = null
        awaitFlow { shadowOf(trueId).nextStartedActivity?.takeIf { it.component?.className == LivenessCameraXActivity::class.java.name }?.also { toFace = it } != null }
        val faceScreen = Robolectric.buildActivity(LivenessCameraXActivity::class.java, toFace).setup().get()
        val screen = faceScreen.supportFragmentManager.fragments.filterIsInstance<CameraXFragment>().single()
        val check = screen.livenessViewModel()
        val overlay = screen.binding!!.overlayView
        val picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
        picture.eraseColor(Color.WHITE)
        fun face(picture: Bitmap, left: Int, top: Int, size: Int) {
            for (y in top until top + size * 4 / 3) for (x in left until left + size) picture.setPixel(x, y, Color.rgb(200, 160, 140))
            for (y in top + size / 3 until top + size / 2) for (x in left + size / 5 until left + size * 4 / 5) if (x < left + size * 2 / 5 || x >= left + size * 3 / 5) picture.setPixel(x, y, Color.DKGRAY)
        }
        face(picture, 120, 160, 240)
        screen.binding!!.viewFinder.showFrame(picture)
        awaitFlow { ImageAnalysis.analysing() !== scanCamera }
        val camera = ImageAnalysis.analysing()!!
        camera.deliver(CameraFrame(picture))
        awaitFlow { check.checkFirst.value != null }
        assertEquals(false, check.checkFirst.value)
        // A face four fifths of the oval's width at its centre, in the frame's (mirrored, turned) coordinates.
        fun faceIn(oval: RectF): Face {
            val w = overlay.width.toFloat()
            val h = overlay.height.toFloat()
            val half = oval.width() * 0.4f
            val view = RectF(oval.centerX() - half, oval.centerY() - half, oval.centerX() + half, oval.centerY() + half)
            val sx = 640 / w
            val sy = 480 / h
            val bounds = Rect(((w - view.right) * sx).toInt(), (view.top * sy).toInt(), ((w - view.left) * sx).toInt(), (view.bottom * sy).toInt())
            return Face(bounds, 1, 0f, 0f, 0f, 0.1f, 0.9f, 0.9f)
        }
        fun showFace(oval: () -> RectF?, done: () -> Boolean) = awaitFlow {
            // One face for this frame and one kept for the picture taken, which the screen checks again.
            val shape = oval()
            if (shape != null) {
                while (FaceDetector.pending() < 2) FaceDetector.offerFaces(faceIn(shape))
                camera.deliver(CameraFrame(picture))
            }
            done()
        }
        showFace({ overlay.getRectZoomIn() }) { check.checkFirst.value == true }
        assertTrue(screen.binding!!.btnAccept.isEnabled)
        testing.clickWhenEnabled(screen.binding!!.btnAccept)
        showFace({ overlay.getRectZoomIn() }) { screen.rawImage.size == 1 }
        awaitFlow { overlay.rectZoomOut != null }
        val further = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
        further.eraseColor(Color.WHITE)
        face(further, 180, 240, 120)
        screen.binding!!.viewFinder.showFrame(further)
        showFace({ overlay.rectZoomOut ?: overlay.animatedRect }) { screen.rawImage.size == 2 }
        while (FaceDetector.pending() > 0) FaceDetection.getClient(FaceDetectorOptions.Builder().build()).detect(InputImage.fromBitmap(picture, 0))

        // The OCR form, filled from the card, goes on to complete.
        awaitFlow { (step() as? OcrInfoFragment)?.view?.findViewById<EditText>(AppResources.id.ocrFullName)?.text?.isNotEmpty() == true }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        testing.clickWhenEnabled(step()!!.requireView().requireViewById<android.view.View>(AppResources.id.btnContinue))
        awaitFlow { trueId.isFinishing }
        awaitFlow { kyc.isFinishing }
        assertEquals(TransactionStatus2.Success.getValue(), shadowOf(kyc).resultIntent.getIntExtra("transactionStatus", -1))
        assertTrue(shadowOf(kyc).resultIntent.getBooleanExtra("isFlowComplete", false))
        awaitMainLooper { ServiceLocator.getKycService().getKycStatus(false).execute().body()!!.resData!!.status == "KYC_OK" }
        assertEquals("KYC_OK", ServiceLocator.getKycService().getKycStatus(false).execute().body()!!.resData!!.status)
    }
}
