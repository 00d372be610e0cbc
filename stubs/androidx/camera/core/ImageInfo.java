/*
 * Stand-in for CameraX's ImageInfo (androidx.camera:camera-core, not served on Maven Central):
 * the metadata of one camera frame.
 */
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();

    long getTimestamp();

    /** The tags the capture request carried (none for a frame that had none). */
    default Object getTagBundle() { return null; }
}
