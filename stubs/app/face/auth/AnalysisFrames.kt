/*
 * Stand in for CameraX's image-analysis internals (camera-core, not served) as the face task's
 * analysis kind uses them: the analysis use case's state, the analyzer it feeds, the info of a
 * frame handed on (tags, timestamp, rotation, sensor-to-buffer matrix), and the frame itself: the
 * output buffer carrying that info, cropped to the region when one is set.
 */
package app.face.auth

import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.util.Size
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy

class AnalysisUseCase(var isAttached: Boolean, var targetRotation: Int, var isGrantedReadPhoneStatus: Boolean)

fun interface ImageAnalyzer {
    fun analyze(image: ImageProxy)
}

class BaseNFCFragment(private val tags: Any?, private val timestampNs: Long, private val rotation: Int, val sensorToBufferTransform: Matrix) : ImageInfo {
    override fun getRotationDegrees(): Int = rotation
    override fun getTimestamp(): Long = timestampNs
    override fun getTagBundle(): Any? = tags
}

class ApiRequests(private val image: ImageProxy, size: Size?, private val info: ImageInfo) : ImageProxy {
    private val width = size?.width ?: image.width
    private val height = size?.height ?: image.height
    private var crop: Rect? = null

    fun setCropRect(rect: Rect?) { crop = rect?.let { Rect(it).apply { intersect(0, 0, width, height) } } }

    override fun close() = image.close()
    override fun getWidth(): Int = width
    override fun getHeight(): Int = height
    override fun getFormat(): Int = image.format
    override fun getCropRect(): Rect = crop ?: Rect(0, 0, width, height)
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = image.planes
    override fun getImageInfo(): ImageInfo = info
    override fun getImage(): Image? = image.image
}
