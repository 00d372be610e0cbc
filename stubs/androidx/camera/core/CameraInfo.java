/*
 * Stand-in for CameraX's CameraInfo (androidx.camera:camera-core, not served on Maven Central): what
 * a bound camera reports, here its state as LiveData.
 */
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<CameraState> getCameraState();
}
