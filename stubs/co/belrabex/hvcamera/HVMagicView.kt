/*
 * Stands in for the eKYC SDK's camera view (HyperSnap, not served): told through SensorCallback when the
 * device's motion sensor reports.
 */
package co.belrabex.hvcamera

import android.content.Context
import android.widget.FrameLayout

class HVMagicView(context: Context) : FrameLayout(context) {
    fun interface SensorCallback {
        fun onSensorCallback()
    }
}
