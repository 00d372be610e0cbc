/*
 * Stands in for the QR reader library's camera reader (github.nisrulz:qreader, not on Maven
 * Central): l tells whether its surface exists; a(holder, width, height) starts the camera
 * preview on that surface and stop() releases the camera.
 */
package github.nisrulz.qreader

import android.hardware.Camera
import android.view.SurfaceHolder

@Suppress("DEPRECATION")
class QREader(@JvmField var f: SurfaceHolder?, @JvmField var h: Int, @JvmField var g: Int) {
    @JvmField var l = false
    private var camera: Camera? = null

    fun a(holder: SurfaceHolder?, width: Int, height: Int) {
        if (holder == null || camera != null) return
        camera = runCatching { Camera.open() }.getOrNull()?.apply {
            parameters = parameters.apply { setPreviewSize(width.coerceAtLeast(1), height.coerceAtLeast(1)) }
            setPreviewDisplay(holder)
            startPreview()
        }
    }

    fun stop() {
        camera?.run { stopPreview(); release() }
        camera = null
    }
}
