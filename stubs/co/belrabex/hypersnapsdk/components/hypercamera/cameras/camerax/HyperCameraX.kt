/*
 * Stands in for the eKYC SDK's newer CameraX camera component (HyperSnap, not served): started after
 * layout (c), and given each analysis frame, which it counts and releases.
 */
package co.belrabex.hypersnapsdk.components.hypercamera.cameras.camerax

import androidx.camera.core.ImageProxy

class HyperCameraX {
    var started = false
        private set
    var analyzedFrames = 0
        private set

    companion object {
        @JvmStatic
        fun c(camera: HyperCameraX) { camera.started = true }

        @JvmStatic
        fun analyzeImage(camera: HyperCameraX, image: ImageProxy) { camera.analyzedFrames++; image.close() }
    }
}
