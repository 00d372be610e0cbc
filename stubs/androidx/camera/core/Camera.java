/*
 * Stand-in for CameraX's Camera (androidx.camera:camera-core, not served on Maven Central): a camera
 * bound to a lifecycle.
 */
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();
}
