/*
 * Watches the camera's orientation stream (CameraController.startPreview): kind 0 logs each
 * change; FaceAuthSuccessCallback reads the current value when a picture is taken.
 */
package app.camera

import android.util.Log
import androidx.lifecycle.Observer

class DismissCallback(private val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int) {
        if (kind == 0) Log.d("CameraController", "Orientation changed: $value")
    }
}
