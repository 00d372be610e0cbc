/*
 * The face SDK's own frame processor type under this name: a processor that draws on an overlay
 * and can forget the frame in progress. a is the failure step of its detection task: the failure
 * is logged, the overlay redrawn, and the processor made ready for the next frame.
 */
package vn.ai.trueid.sdk.face

import android.util.Log
import vn.ai.trueid.sdk.face.present.presentation.widgets.GraphicOverlay

interface d2_2 {
    fun resetState()

    companion object {
        @JvmStatic
        fun a(overlay: GraphicOverlay?, processor: d2_2?, e: Exception) {
            Log.e("FrameProcessor", "Failed to process the frame", e)
            overlay?.postInvalidate()
            processor?.resetState()
        }
    }
}
