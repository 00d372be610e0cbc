/*
 * A camera-frame processor of the MRZ scan: takes each analysed frame and the overlay to draw on,
 * and is stopped when the screen goes away.
 */
package vng.com.vn.trueid

import androidx.camera.core.ImageProxy
import vn.ai.trueid.sdk.face.present.presentation.widgets.GraphicOverlay

interface VisionImageProcessor {
    fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay)

    fun stop()
}
