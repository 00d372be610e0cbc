/*
 * Test helpers of the TrueID eKYC screens: a camera frame showing a card (its chip card QR when given, inside the
 * screen's card frame), and a wait that moves the main looper's clock on, as the steps change after a delay.
 */
package testing

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.Shadows.shadowOf
import vng.com.vn.trueid.CardCaptureFragment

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

/** Runs the main looper, its clock moving on, until [done] holds or ten seconds have passed. */
fun awaitFlow(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
