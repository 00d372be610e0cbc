/*
 * Stand-in for CameraX's ImageCapture (androidx.camera:camera-core, not served on Maven Central):
 * the still-capture use case and its builder options.
 */
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    private int captureMode = CAPTURE_MODE_MAXIMIZE_QUALITY;

    public int getCaptureMode() {
        return captureMode;
    }

    public static final class Builder {
        private final ImageCapture capture = new ImageCapture();

        public Builder setCaptureMode(int captureMode) {
            capture.captureMode = captureMode;
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            capture.targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            capture.targetRotation = rotation;
            return this;
        }

        public ImageCapture build() {
            return capture;
        }
    }

    /** Where and how a saved picture is flagged: mirrored, flipped, and the location it was taken at. */
    public static final class Metadata {
        public boolean isReversedHorizontal;
        public boolean isReversedVertical;
        public android.location.Location location;

        @Override
        public String toString() {
            return "Metadata{mIsReversedHorizontal=" + isReversedHorizontal + ", mIsReversedVertical=" + isReversedVertical + ", mLocation=" + location + "}";
        }
    }
}
