/*
 * Configures TrueID statically, with the session server's base URL and a JSON step list, and
 * starts it from a FragmentActivity host. Robolectric only records the launch intent, so each test
 * builds TrueIDActivity from that intent itself. The current step is always read back from the
 * fragment in the container. The test then feeds that fragment frames, taps and text, and advances
 * the main looper until the listener's VerificationResult arrives. Because TrueID is reached
 * statically, each test first stops any flow an earlier test left running.
 */
package vng.com.vn.trueid

import testing.photographCardSides
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.CameraFrame
import testing.WalletSession
import testing.awaitFlow
import testing.cardFrame
import vng.com.vn.trueid.activity.TrueIDActivity
import vng.com.vn.trueid.models.ConfigInfo
import vng.com.vn.trueid.models.VerificationResult
import vng.com.vn.trueid.navigation.TrueID
import vng.com.vn.trueid.navigation.TrueIDListener

/** The eKYC flow: both card sides are read by the service, the chip card's QR is read from the camera, its OCR fills the form (the holder's sex, the card's expiry at the holder's 40th birthday), an empty name is refused, the flow completes; with only chip steps on a phone without NFC it ends at once and answers the host. */
@RunWith(RobolectricTestRunner::class)
class TrueIdFlowTest {
    private lateinit var session: WalletSession

    @Before
    fun start() {
        // This runs before the session is created, so a flow from a previous test cannot reach
        // this test's server.
        TrueID.selfStop()
        session = WalletSession("0901000031")
    }

    @After
    fun stop() = session.close()

    @Test
    fun cardSidesAreReadByTheServiceAndTheCheckedOcrFormCompletesTheFlow() {
        // The device: a back camera, which the screen may use.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The camera permission is granted up front so the screen can open the camera without a
        // permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val characteristics = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(android.hardware.camera2.CameraCharacteristics.LENS_FACING, android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK)
        // A single back-facing camera with id "0" is registered, which gives the camera steps a
        // lens to bind to.
        shadowOf(app.getSystemService(android.hardware.camera2.CameraManager::class.java)).addCamera("0", characteristics)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val base = session.server.baseUrl()
        // stepVerification is a JSON array encoded inside a string, hence the escaped quotes. The
        // test meets the steps in the listed order: FRONT, BACK, SCANQR, EDITOCR.
        TrueID.configure(
            host, ConfigInfo(base, "/ekyc/v1.2", base, "/v1/oauth", "app", ""),
            """{"stepVerification":"[\"FRONT\",\"BACK\",\"SCANQR\",\"EDITOCR\"]","isLockSimulator":false}"""
        )
        var result: VerificationResult? = null
        TrueID.start(host, object : TrueIDListener {
            override fun completion(cardInfo: VerificationResult) { result = cardInfo }
        })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(TrueIDActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TrueIDActivity::class.java, intent).setup().get()
        // A local function, because each step replaces the container's fragment and the current
        // one must be re-read every time.
        fun step() = activity.supportFragmentManager.findFragmentById(AppResources.id.container)

        val qr = "001090000123||NGUYEN VAN A|01021990|Nam|HA NOI|03042021"
        photographCardSides(::step, qr)

        // The chip card's QR: the camera shows it and the step reads it.
        awaitFlow { (step() as? CameraFragment)?.imageAnalysis != null }
        assertTrue("expected the QR step, got ${step()}", step() is QrScanFragment)
        val scan = step() as CameraFragment
        val preview = scan.binding.previewView
        val picture = Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888)
        picture.eraseColor(Color.WHITE)
        // The QR code takes half the preview width and is centred. For a 1080-pixel-wide preview,
        // side is 540 and the left offset is (1080 - 540) / 2 = 270.
        val side = preview.width / 2
        val matrix = QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, side, side)
        for (y in 0 until side) for (x in 0 until side) if (matrix[x, y]) picture.setPixel((preview.width - side) / 2 + x, (preview.height - side) / 2 + y, Color.BLACK)
        awaitFlow {
            // The frame is delivered on every poll, but only while the QR step is still current,
            // because decoding may need more than one frame.
            if (step() is QrScanFragment) scan.imageAnalysis!!.deliver(CameraFrame(picture))
            step() !is QrScanFragment
        }
        assertEquals(qr, SessionState.qrRawData)

        // The OCR form is filled from what the service read on the card.
        awaitFlow { (step() as? OcrInfoFragment)?.view?.findViewById<EditText>(AppResources.id.ocrFullName)?.text?.isNotEmpty() == true }
        val form = step()!!.requireView()
        val name = form.requireViewById<EditText>(AppResources.id.ocrFullName)
        assertEquals("NGUYEN VAN A", name.text.toString())
        assertEquals("001090000123", form.requireViewById<EditText>(AppResources.id.ocrIDNumber).text.toString())
        assertEquals(activity.getString(R.string.true_sex_male), form.requireViewById<android.widget.TextView>(AppResources.id.ocrSex).text.toString())
        assertEquals("01/02/2030", form.requireViewById<android.widget.TextView>(AppResources.id.ocrDayOfExpiry).text.toString())

        // An empty name is refused: the form stays.
        name.setText("")
        // The main looper's clock is advanced by two seconds so that delayed work posted by the
        // text change runs before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        testing.clickWhenEnabled(form.requireViewById<android.view.View>(AppResources.id.btnContinue))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(step() is OcrInfoFragment)

        name.setText("NGUYEN VAN B")
        testing.clickWhenEnabled(form.requireViewById<android.view.View>(AppResources.id.btnContinue))
        awaitFlow { result != null }
        assertNotNull(result)
        assertEquals(1, result!!.code)
        // The result carries the edited name, not the OCR one, so edits made in the form reach the
        // host.
        assertEquals("NGUYEN VAN B", result!!.idInfo?.fullname)
    }

    @Test
    fun onlyChipStepsOnAPhoneWithoutNfcEndTheFlowAtOnce() {
        // No camera or permission is set up here. The chip-only step list is the only thing
        // configured.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val base = session.server.baseUrl()
        TrueID.configure(host, ConfigInfo(base, "/ekyc/v1.2", base, "/v1/oauth", "app", ""),
            """{"stepVerification":"[\"ONLYNFC\"]","isLockSimulator":false}""")
        var result: VerificationResult? = null
        TrueID.start(host, object : TrueIDListener {
            override fun completion(cardInfo: VerificationResult) { result = cardInfo }
        })
        val activity = Robolectric.buildActivity(TrueIDActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Nothing is tapped, so the activity must finish by itself, and the listener must have
        // been called by then.
        awaitFlow { activity.isFinishing }
        assertNotNull(result)
    }
}
