/*
 * Test helpers of the Camera2 screens (app.camera.CameraController): the device's back and front cameras, the preview
 * surface's creation (Robolectric's surface holder never reports it), and two shadows that make a still capture real,
 * which a test registers with @Config(shadows = [Camera2Frames.Reader::class, Camera2Frames.Session::class]): on
 * capture, the session hands each ImageReader the request targets a JPEG picture of the reader's size (made with
 * Bitmap.compress; what the camera sees, [picture], or a grey field) and then reports the capture completed on the given handler.
 */
package testing

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.util.Size
import android.view.Surface
import android.view.SurfaceView
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.LinkedBlockingQueue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.TotalCaptureResultBuilder

object Camera2Frames {
    /** The back camera "0" and the front camera "1", each with a 640x480 JPEG size and a 320x240 preview size. */
    fun addCameras() {
        val app = RuntimeEnvironment.getApplication()
        for ((id, facing) in listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT)) {
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
            // The map's internal formats: 0x21 (blob) is JPEG, 0x22 (implementation defined) a surface's.
            shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, Size(640, 480)).addOutputSize(0x22, Size(320, 240)).build())
            shadowOf(app.getSystemService(CameraManager::class.java)).addCamera(id, characteristics)
        }
    }

    /** Tells the callbacks of [view]'s holder that its surface exists, as the window does once the view is shown. */
    fun surfaceCreated(view: SurfaceView) {
        val holder = Shadow.extract<ShadowSurfaceView>(view).fakeSurfaceHolder
        for (callback in holder.callbacks.toList()) callback.surfaceCreated(holder)
    }

    /** What the camera sees: a picture of the reader's size, or null for a grey field. */
    var picture: Bitmap? = null

    /** A picture of [w] x [h] with the code [qr] at its centre, as a document printed with it shows in the camera. */
    fun codePicture(qr: String, w: Int = 640, h: Int = 480): Bitmap {
        val matrix = com.google.zxing.qrcode.QRCodeWriter().encode(qr, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240)
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (y in 0 until 240) for (x in 0 until 240) if (matrix[x, y]) setPixel((w - 240) / 2 + x, (h - 240) / 2 + y, Color.BLACK)
        }
    }

    private val readers: MutableMap<Surface, Reader> = Collections.synchronizedMap(WeakHashMap())

    @Implements(ImageReader::class)
    class Reader : ShadowImageReader() {
        @RealObject private lateinit var reader: ImageReader
        private val pictures = LinkedBlockingQueue<Image>()

        @Implementation
        override fun nativeGetSurface(): Surface = super.nativeGetSurface().also { readers[it] = this }

        @Implementation
        protected fun acquireNextImage(): Image? = pictures.poll()

        /** A picture arrives: the reader's listener is told on its own handler. */
        fun take() {
            pictures.add(jpegImage(reader.width, reader.height))
            reader.surface.unlockCanvasAndPost(reader.surface.lockCanvas(null))
        }
    }

    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    class Session : ShadowCameraCaptureSessionImpl() {
        @RealObject private lateinit var session: CameraCaptureSession

        @Implementation
        override fun capture(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
            for (target in request.targets) readers[target]?.take()
            val result = TotalCaptureResultBuilder.newBuilder().build()
            handler!!.post { callback?.onCaptureCompleted(session, request, result) }
            return 1
        }
    }

    /** A JPEG still: a grey picture of [w] x [h], its bytes in the one plane. */
    private fun jpegImage(w: Int, h: Int): Image {
        val jpeg = ByteArrayOutputStream().also {
            (picture ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        return mediaImage(ImageFormat.JPEG, w, h, arrayOf(object : Image.Plane() {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        }))
    }
}
