/*
 * Checks how the ID-photo capture combines the lens's sensor orientation with the device rotation.
 * relativeOrientation builds camera characteristics through Robolectric's shadow, feeds one device
 * angle to CameraOrientationListener and reads the result from the PassCodeListener it updates.
 */
package app.camera

import android.hardware.camera2.CameraCharacteristics
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/** The ID-photo capture turns each shot by the camera's orientation relative to the device. */
@RunWith(RobolectricTestRunner::class)
class CameraOrientationListenerTest {
    private fun relativeOrientation(lensFacing: Int, sensor: Int, deviceDegrees: Int): Int? {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, lensFacing)
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, sensor)
        val context = RuntimeEnvironment.getApplication()
        val orientation = PassCodeListener(context, characteristics)
        CameraOrientationListener(characteristics, orientation, context)
            .onOrientationChanged(deviceDegrees)
        // Lets any update posted to the main looper land before value is read.
        shadowOf(Looper.getMainLooper()).idle()
        return orientation.value
    }

    @Test
    fun backCameraAddsAndFrontCameraSubtractsTheSnappedDeviceRotation() {
        // Back lens: 100° snaps to 90, 90+90=180; 20° snaps to 0, giving 90. Front lens: 280°
        // snaps to 270, 270−270=0.
        assertEquals(180, relativeOrientation(CameraCharacteristics.LENS_FACING_BACK, 90, 100))
        assertEquals(90, relativeOrientation(CameraCharacteristics.LENS_FACING_BACK, 90, 20))
        assertEquals(0, relativeOrientation(CameraCharacteristics.LENS_FACING_FRONT, 270, 280))
    }
}
