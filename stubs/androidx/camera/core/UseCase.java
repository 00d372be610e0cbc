/*
 * Stand-in for CameraX's UseCase (androidx.camera:camera-core, not served on Maven Central): the base
 * of Preview, ImageCapture and ImageAnalysis, holding the target rotation and aspect ratio they were
 * built with.
 */
package androidx.camera.core;

public abstract class UseCase {
    int targetRotation;
    int targetAspectRatio;

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }
}
