/*
 * Stand-in for CameraX's ImageReaderProxy (androidx.camera:camera-core, not served on Maven Central):
 * a source of camera frames and the listener told when one is ready. Written from the callers
 * (CallbackDispatcher, MultiCallbackHandler, MultiCallbackAdapter).
 */
package androidx.camera.core.impl;

import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {
    /** The newest frame, dropping older ones, or null when none is queued. */
    ImageProxy acquireLatestImage();

    /** The next frame in order, or null when none is queued. */
    ImageProxy acquireNextImage();
    void close();
    int getHeight();
    int getWidth();
    int getImageFormat();
    int getMaxImages();
    android.view.Surface getSurface();
    /** [listener] is told on [executor] each time a frame is ready. */
    void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor);
    void clearOnImageAvailableListener();

    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReader);
    }
}
