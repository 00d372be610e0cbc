/*
 * Stand-in for CameraX's ImageCaptureException (androidx.camera:camera-core, not served on Maven
 * Central): why a still capture failed. Written from the caller MultiCallbackHandler.
 */
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public static final int ERROR_UNKNOWN = 0;
    private final int imageCaptureError;

    public ImageCaptureException(String message, Throwable cause) {
        this(ERROR_UNKNOWN, message, cause);
    }

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
