/*
 * The liveness camera as the screen drives it: start into a preview, stop, take a picture, clear
 * the saved pictures, the observer tying it to a lifecycle, and the faces found in its frames.
 */
package vn.ai.trueid.sdk.face

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.flow.Flow

interface CameraController {
    fun startCamera(previewView: PreviewView)

    fun stopCamera()

    fun takePicture(onTaken: () -> Unit)

    fun deleteAllPictureOnCache()

    fun lifecycleObserver(): LifecycleObserver

    fun facesFlow(): Flow<List<FaceResult>>
}
