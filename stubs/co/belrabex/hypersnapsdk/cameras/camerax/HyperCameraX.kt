/*
 * Stands in for the eKYC SDK's CameraX camera (HyperSnap, not served): started after layout (b), and
 * given each analysis frame, which it counts and releases.
 */
package co.belrabex.hypersnapsdk.cameras.camerax

import androidx.camera.core.ImageProxy

class HyperCameraX {
    var started = false
        private set
    var analyzedFrames = 0
        private set

    companion object {
        @JvmStatic
        fun b(camera: HyperCameraX) { camera.started = true }

        @JvmStatic
        fun analyzeImage(camera: HyperCameraX, image: ImageProxy) { camera.analyzedFrames++; image.close() }
    }
}
