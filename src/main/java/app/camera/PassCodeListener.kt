/*
 * The camera's orientation relative to the device as LiveData: while observed, a
 * CameraOrientationListener posts the sensor-relative rotation in degrees (0, 90, 180 or 270)
 * whenever it changes.
 */
package app.camera

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import androidx.lifecycle.MutableLiveData

class PassCodeListener(context: Context, characteristics: CameraCharacteristics) : MutableLiveData<Int>() {
    private val listener = CameraOrientationListener(characteristics, this, context)

    override fun onActive() {
        listener.enable()
    }

    override fun onInactive() {
        listener.disable()
    }
}
