/*
 * Routes SurfaceHolder lifecycle events to one of five kinds of owner, chosen by the `kind`
 * integer given at construction, with `target` cast to the matching type on every call. Kind 0
 * sizes a CameraController preview, kind 1 attaches or detaches a video surface, kind 2 drives a
 * QREader, kind 3 starts or pauses a ScanController, and any other value drives a Constants2
 * renderer. The casts assume `kind` and `target` were paired correctly; a mismatch throws
 * ClassCastException inside the surface callback. Each branch reads and writes flags on its owner,
 * so the create, change and destroy handlers for one kind must stay consistent with each other.
 */
package app.camera

import android.content.ContentValues
import android.graphics.Point
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Log
import android.view.SurfaceHolder
import app.bank.link.ItemComparator
import app.flutter.Constants2
import app.media.VideoPlayer
import app.media.VideoPlayerImpl
import app.model.loader.PaymentState
import app.scanner.ScanController
import github.nisrulz.qreader.QREader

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

            1 -> {
                val surface = holder.surface
                val player = target as VideoPlayer
                (player as VideoPlayerImpl).setVideoSurface(surface)
                val basePlayer = player as PaymentState
                // Seeks to the current item at position 1 ms once the new surface is attached.
                basePlayer.seekTo((basePlayer as VideoPlayerImpl).currentItemIndex, 1L, false)
            }

            2 -> {
                val qr = target as QREader
                qr.l = true
                qr.a(qr.f, qr.h, qr.g)
            }

            3 -> {
                val controller = target as ScanController
                // Starts only when the controller is running and the surface is not already marked
                // ready, so a repeated create does not start it twice.
                if (!controller.running || controller.surfaceReady) return
                controller.start(true)
            }

            else -> {
                val chat = target as Constants2
                chat.surfaceAvailable = true
                // The surface is only reconnected when a renderer exists and the owner is not
                // paused; otherwise the flag alone records that a surface is available.
                if (chat.flutterRenderer != null && !chat.paused) {
                    chat.reconnectSurface()
                }
            }
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        when (kind) {
            0 -> return
            2, 1 -> return
            3 -> {
                val surface = holder.surface
                val controller = target as ScanController
                // A null surface marks the controller not ready and stops here, so neither pause
                // nor start runs without a surface.
                if (surface == null) {
                    controller.surfaceReady = false
                    return
                }
                // A running controller with a ready surface is paused first; the next check then
                // starts it again if the surface is no longer marked ready.
                if (controller.running && controller.surfaceReady) {
                    controller.pause(true)
                }
                if (controller.running && !controller.surfaceReady) {
                    controller.start(true)
                }
            }

            else -> {
                val chat = target as Constants2
                val renderer = chat.flutterRenderer
                if (renderer != null && !chat.paused) {
                    // The new dimensions reach the renderer only while one exists and the owner is
                    // not paused.
                    renderer.a.onSurfaceChanged(width, height)
                }
            }
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        when (kind) {
            0 -> return
            // Detaches the video output so the player stops drawing into a surface that is going
            // away.
            1 -> ((target as VideoPlayer) as VideoPlayerImpl).setVideoSurface(null)
            2 -> {
                val qr = target as QREader
                qr.l = false
                qr.stop()
                // Removing this callback means later events for this holder no longer reach the
                // QREader branch.
                holder.removeCallback(this)
            }

            3 -> {
                val controller = target as ScanController
                // Pauses only when the controller is running with a ready surface, the same
                // condition under which kind 3 started it.
                if (!controller.running || !controller.surfaceReady) return
                controller.pause(true)
            }

            else -> {
                val chat = target as Constants2
                // The flag is cleared before the renderer check, so it is false even while paused
                // or before a renderer exists.
                chat.surfaceAvailable = false
                val renderer = chat.flutterRenderer
                if (renderer != null && !chat.paused) {
                    renderer.g()
                }
            }
        }
    }

    private fun onSurfaceUpdated(holder: SurfaceHolder, width: Int, height: Int, scaleFactor: Int) {}

    private fun onSurfaceReset(holder: SurfaceHolder, width: Int, height: Int, scaleFactor: Int) {}
}
