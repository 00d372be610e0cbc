/*
 * Stands in for the eKYC SDK's face camera preview (HyperSnap, not served): a view over the
 * camera preview that takes a tap as the point to focus on, is started after layout (e), and is
 * told when the device's motion sensor reports (the SDK checks the phone is held still).
 */
package co.belrabex.hypersnapsdk.components.camera

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class HVFacePreview(context: Context) : FrameLayout(context) {
    var focusX = -1f
        private set
    var focusY = -1f
        private set
    var started = false
        private set
    var sensorEvents = 0
        private set

    companion object {
        /** A finished tap becomes the focus point; the touch is consumed. */
        @JvmStatic
        fun d(preview: HVFacePreview, view: View?, event: MotionEvent?): Boolean {
            if (event?.action == MotionEvent.ACTION_UP) { preview.focusX = event.x; preview.focusY = event.y }
            return true
        }

        @JvmStatic
        fun e(preview: HVFacePreview) { preview.started = true }

        @JvmStatic
        fun handleSensorCallback(preview: HVFacePreview) { preview.sensorEvents++ }
    }
}
