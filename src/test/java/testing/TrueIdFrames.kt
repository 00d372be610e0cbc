/*
 * Test helpers of the TrueID eKYC screens: a camera frame showing a card (its chip card QR when given, inside the
 * screen's card frame), the analysis frame of a picture, and a wait that moves the main looper's clock on, as the
 * steps change after a delay, and the card's two sides photographed on the capture steps.
 */
package testing

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.os.Looper
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import org.junit.Assert.assertTrue
import vng.com.vn.trueid.CardBackFragment
import vng.com.vn.trueid.CardCaptureFragment
import vng.com.vn.trueid.FrontCardFragment

/** A frame of the preview's size with a card in the card frame: the QR [qr] on it, or a plain two-tone card. */
fun cardFrame(step: CardCaptureFragment, qr: String?): Bitmap {
    val preview = step.binding.previewView
    val bitmap = Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.LTGRAY)
    val card = step.binding2!!.cardMask.frameView
    val size = minOf(card.width(), card.height()).toInt()
    val pixels = IntArray(size * size) { Color.WHITE }
    if (qr != null) {
        val matrix = QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, size, size)
        for (y in 0 until size) for (x in 0 until size) if (matrix[x, y]) pixels[y * size + x] = Color.BLACK
    } else {
        for (y in 0 until size) for (x in 0 until size / 2) pixels[y * size + x] = Color.DKGRAY
    }
    bitmap.setPixels(pixels, 0, size, card.centerX().toInt() - size / 2, card.centerY().toInt() - size / 2, size, size)
    return bitmap
}

/** An android.media.Image of [format], [w] x [h], holding [planes]. */
fun mediaImage(format: Int, w: Int, h: Int, planes: Array<out Image.Plane>): Image = object : Image() {
    init { mIsImageValid = true }
    override fun getFormat() = format
    override fun getWidth() = w
    override fun getHeight() = h
    override fun getTimestamp() = 0L
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes(): Array<Image.Plane> = arrayOf(*planes)
    override fun close() {}
}

/** A camera analysis frame of [picture]: a YUV image whose luma plane holds the picture's grey levels, chroma flat. */
class CameraFrame(picture: Bitmap) : ImageProxy {
    private val w = picture.width
    private val h = picture.height

    private class Plane(bytes: ByteArray, private val stride: Int) : Image.Plane(), ImageProxy.PlaneProxy {
        private val buffer = ByteBuffer.wrap(bytes)
        override fun getRowStride() = stride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = buffer
    }

    private val yuv: Array<Plane> = run {
        val pixels = IntArray(w * h).also { picture.getPixels(it, 0, w, 0, 0, w, h) }
        val luma = ByteArray(w * h) { ((Color.red(pixels[it]) * 299 + Color.green(pixels[it]) * 587 + Color.blue(pixels[it]) * 114) / 1000).toByte() }
        arrayOf(Plane(luma, w), Plane(ByteArray(w / 2 * (h / 2)) { 128.toByte() }, w / 2), Plane(ByteArray(w / 2 * (h / 2)) { 128.toByte() }, w / 2))
    }

    private val media = mediaImage(ImageFormat.YUV_420_888, w, h, yuv)

    override fun close() {}
    override fun getWidth() = w
    override fun getHeight() = h
    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getCropRect() = Rect(0, 0, w, h)
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(*yuv)
    override fun getImageInfo() = object : ImageInfo {
        override fun getRotationDegrees() = 0
        override fun getTimestamp() = 0L
    }
    override fun getImage(): Image = media
}

/** Runs the main looper, its clock moving on, until [done] holds or ten seconds have passed. */
fun awaitFlow(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** Photographs the chip card's front, with its QR [qr], then its back, on the flow's capture steps ([step] is the shown one). */
fun photographCardSides(step: () -> Fragment?, qr: String) {
    for ((side, code) in listOf(FrontCardFragment::class.java to qr, CardBackFragment::class.java to null)) {
        awaitFlow { side.isInstance(step()) && (step() as CardCaptureFragment).binding2 != null }
        assertTrue("expected ${side.simpleName}, got ${step()}", side.isInstance(step()))
        val card = step() as CardCaptureFragment
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        card.binding.previewView.showFrame(cardFrame(card, code))
        assertOnScreen(card.binding2!!.btnTakePhoto)
        card.binding2!!.btnTakePhoto.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        if (card.binding2!!.btnUseThisPhoto.isShown) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            assertTrue(card.binding2!!.btnUseThisPhoto.isEnabled)
            assertOnScreen(card.binding2!!.btnUseThisPhoto)
            card.binding2!!.btnUseThisPhoto.performClick()
        }
        awaitFlow { !side.isInstance(step()) }
    }
}
