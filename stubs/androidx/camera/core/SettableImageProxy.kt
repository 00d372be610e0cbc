/*
 * Stand-in for CameraX's SettableImageProxy and ImmutableImageInfo (androidx.camera:camera-core, not
 * served on Maven Central): a frame shown with a given size and image info in place of its own, and
 * a fixed image info carrying a tag bundle. Written from the caller TaskDispatcher.
 */
package androidx.camera.core

import android.util.Size
import androidx.camera.core.impl.TagBundle

class SettableImageProxy(private val image: ImageProxy, resolution: Size?, private val imageInfo: ImageInfo) : ImageProxy by image {
    private val width = resolution?.width ?: image.width
    private val height = resolution?.height ?: image.height
    override fun getWidth() = width
    override fun getHeight() = height
    override fun getImageInfo() = imageInfo
}

class ImmutableImageInfo(private val tagBundle: TagBundle, private val timestamp: Long, private val rotationDegrees: Int) : ImageInfo {
    override fun getRotationDegrees() = rotationDegrees
    override fun getTimestamp() = timestamp
    override fun getTagBundle(): Any = tagBundle
}
