/*
 * Stand-in for CameraX's ImageProxy (androidx.camera:camera-core, not served on Maven Central): one
 * camera frame with its planes and metadata, closed by whoever consumes it.
 */
package androidx.camera.core;

import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    int getFormat();

    Rect getCropRect();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    /** The frame as an android.media.Image, or null when it is not backed by one. */
    Image getImage();

    interface PlaneProxy {
        ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }
}
