/*
 * Stand-in for CameraX's ImageInfo (androidx.camera:camera-core, not served on Maven Central):
 * the metadata of one camera frame.
 */
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();

    long getTimestamp();
}
