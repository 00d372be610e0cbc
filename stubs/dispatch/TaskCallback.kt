/*
 * Stands in for the camera library's merged callback (outside code, not served): as a future callback
 * it completes [first], a completer, with the result or the failure; as an image source it hands out
 * the frames of [second], an image reader. Written from the caller CallbackDispatcher.
 */
package dispatch

import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.FutureCallback

class TaskCallback(private val kind: Int, private val first: Any?, private val second: Any?) : FutureCallback<Any>, ImageReaderProxy {
    @Suppress("UNCHECKED_CAST")
    private val completer get() = first as CallbackToFutureAdapter.Completer<Any>?
    override fun onSuccess(result: Any) { completer?.set(null) }
    override fun onFailure(t: Throwable) { completer?.setException(t) }
    override fun acquireLatestImage(): ImageProxy? = (second as ImageReaderProxy?)?.acquireLatestImage()

    // The rest of the image source, forwarded to [second] as acquireLatestImage is
    private val reader get() = second as ImageReaderProxy
    override fun acquireNextImage(): ImageProxy? = reader.acquireNextImage()
    override fun close() = reader.close()
    override fun getHeight() = reader.height
    override fun getWidth() = reader.width
    override fun getImageFormat() = reader.imageFormat
    override fun getMaxImages() = reader.maxImages
    override fun getSurface(): android.view.Surface? = reader.surface
    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: java.util.concurrent.Executor) =
        reader.setOnImageAvailableListener(listener, executor)
    override fun clearOnImageAvailableListener() = reader.clearOnImageAvailableListener()
}
