/*
 * Stands in for the camera library's zero-shutter-lag ring buffer (outside code, not served): keeps
 * the newest frames up to its capacity, closing each frame it drops.
 */
package buffer

import androidx.camera.core.ImageProxy

class SdkHandlerStub(private val capacity: Int) {
    private val frames = ArrayDeque<ImageProxy>()
    @Synchronized fun onFrameReady(image: ImageProxy) { if (frames.size == capacity) frames.removeFirst().close(); frames.addLast(image) }
    @Synchronized fun dequeue(): ImageProxy? = frames.removeFirstOrNull()
}
