/*
 * Stands in for a CameraX camera-state callback (camera-core, not served) as a registry keys it.
 */
package androidx.camera.core.impl;

public interface j_2 {
    void onStateChanged(int state);
}
