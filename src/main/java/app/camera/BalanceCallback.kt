/*
 * The capture's ImageReader listener: each new image goes into the queue that
 * FaceAuthSuccessCallback takes it from once the capture completes.
 */
package app.camera

import android.media.ImageReader
import java.util.concurrent.BlockingQueue

class BalanceCallback(private val queue: BlockingQueue<Any>) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(reader: ImageReader) {
        val image = reader.acquireNextImage() ?: return
        if (!queue.offer(image)) image.close()
    }
}
