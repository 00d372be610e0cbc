/*
 * Stands in for CameraX's capture callback (camera-core, not served): told when a capture request
 * completes, fails or is cancelled.
 */
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {
    public void onCaptureCompleted(int captureConfigId) {}

    public void onCaptureFailed(int captureConfigId) {}

    public void onCaptureCancelled(int captureConfigId) {}
}
