/*
 * Turns device orientation events into a camera-relative rotation in degrees and posts it to the
 * PassCodeListener, but only when it differs from the value that listener already holds.
 * onOrientationChanged sorts the raw angle into a Surface rotation. The companion extension then
 * combines that rotation with the sensor's mounting angle and the lens facing.
 */
package app.camera

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.view.OrientationEventListener
import android.view.Surface

class CameraOrientationListener(
    val characteristics: CameraCharacteristics,
    val orientation: PassCodeListener, context: Context
) : OrientationEventListener(context) {
    /**
     * Angles 0..45 and 316..359, and any value outside 0..359, fall to ROTATION_0; for example,
     * 100 degrees becomes ROTATION_90.
     */
    override fun onOrientationChanged(orientation: Int) {
        // Snap the device orientation in degrees to the nearest surface rotation.
        val rotation = when(orientation) {
            in 46..135 -> Surface.ROTATION_90
            in 136..225 -> Surface.ROTATION_180
            in 226..315 -> Surface.ROTATION_270
            else -> Surface.ROTATION_0
        }

        val relative = characteristics.relativeCameraOrientation(rotation)
        // The orientation parameter shadows the property, so this.orientation names the listener;
        // an equal value gives null and nothing is posted.
        val constantValue = relative.takeIf { it != this.orientation.value }
        constantValue?.also { this.orientation.postValue(it) }
    }

    companion object{
        private fun CameraCharacteristics.relativeCameraOrientation(surfaceRotation: Int): Int {
            // The !! throws a NullPointerException if the characteristics lack a sensor
            // orientation.
            val sensorOrientationDegrees = get(CameraCharacteristics.SENSOR_ORIENTATION)!!
            val surfaceRotationDegrees = when (surfaceRotation) {
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 0
            }
            val sign = if (get(CameraCharacteristics.LENS_FACING) ==
                CameraCharacteristics.LENS_FACING_FRONT
            ) 1 else -1
            // Adding 360 keeps the left operand non-negative before the modulo; for a back camera
            // with sensor 90 and rotation 90, 90 + 90 + 360 = 540, giving 180.
            return (sensorOrientationDegrees - (surfaceRotationDegrees * sign) + 360) % 360
        }
    }
}
