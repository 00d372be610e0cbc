/*
 * Routes SurfaceHolder lifecycle events to the owner chosen by the `kind` integer given at
 * construction, with `target` cast to the matching type on every call. Kind 0 (the one the project
 * builds) sizes a CameraController preview and then opens the camera on it; the library kinds that
 * shared this class (a video player surface, a QR reader, a scan controller and an engine
 * renderer) were dropped. Other kinds do nothing.
 */
package app.camera

import android.content.ContentValues
import android.graphics.Point
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Log
import android.view.SurfaceHolder
import app.bank.link.ItemComparator

/**
 * Both values are fixed for the callback's life, so one instance always serves the same owner with
 * the same branch in all three callbacks.
 */
class CameraSurfaceCallback(
    val target: Any,
    val kind: Int,
) : SurfaceHolder.Callback {
    /**
     * Runs once the surface exists; for kind 0 the preview size has to be fixed here, before the
     * camera streams into it.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        when (kind) {
            0 -> {
                val controller = target as CameraController
                val display = controller.surfaceView.display
                val characteristics = controller.getCharacteristics()
                val size = Point()
                display.getRealSize(size)

                val screenSize = ChildHandleNode(size.x, size.y)
                // The screen size is used only when it is strictly smaller than
                // PreviewSizeLimits.MAX_SIZE on both axes; if either side reaches the limit, the
                // whole limit is used instead.
                val maxPreviewSize: ChildHandleNode = run {
                    val maxSize = PreviewSizeLimits.MAX_SIZE
                    if (screenSize.width < maxSize.width && screenSize.height < maxSize.height) screenSize else maxSize
                }

                // The `!!` throws if the camera reports no stream configuration map.
                val config = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
                StreamConfigurationMap.isOutputSupportedFor(SurfaceHolder::class.java)
                // Largest sizes first
                val previewSizes = config.getOutputSizes(SurfaceHolder::class.java)
                    .sortedWith(ItemComparator(5))
                    .map { ChildHandleNode(it.width, it.height) }.reversed()

                // Takes the first output size that fits within the limit on both axes; `first`
                // throws NoSuchElementException if no size fits.
                val previewSize: ChildHandleNode = previewSizes.first { it.width <= maxPreviewSize.width && it.height <= maxPreviewSize.height }

                Log.e(ContentValues.TAG, "View finder size: ${controller.surfaceView.width} x ${controller.surfaceView.height}")
                Log.e(ContentValues.TAG, "Selected preview size: ${previewSize.size}")
                val width = previewSize.size.width
                val height = previewSize.size.height
                require(width > 0 && height > 0) { "Size cannot be negative" }
                // Aspect ratio and fixed buffer size both come from the chosen preview size, so
                // the view and the camera buffers stay in step before the relayout.
                controller.surfaceView.aspectRatio = width.toFloat() / height
                controller.surfaceView.holder.setFixedSize(width, height)
                controller.surfaceView.requestLayout()
                controller.view.post(AppConstants(controller, 1))
            }

        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        when (kind) {
            0 -> return
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        when (kind) {
            0 -> return
        }
    }

    private fun onSurfaceUpdated(holder: SurfaceHolder, width: Int, height: Int, scaleFactor: Int) {}

    private fun onSurfaceReset(holder: SurfaceHolder, width: Int, height: Int, scaleFactor: Int) {}
}
