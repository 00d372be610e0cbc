/*
 * Stand-in for CameraX's Preview (androidx.camera:camera-core, not served on Maven Central): the
 * use case that streams to a SurfaceProvider such as PreviewView's. With no camera device, nothing
 * is streamed.
 */
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public interface SurfaceProvider {
        /** Answers the camera's request for a surface to stream into (LogBuilder is this project's SurfaceRequest). */
        void onSurfaceRequested(app.face.auth.LogBuilder request);
    }

    public static final class Builder {
        private final Preview preview = new Preview();

        public Builder setTargetAspectRatio(int aspectRatio) {
            preview.targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            preview.targetRotation = rotation;
            return this;
        }

        public Preview build() {
            return preview;
        }
    }
}
