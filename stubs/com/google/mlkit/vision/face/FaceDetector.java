/*
 * Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection, not served on Maven
 * Central). The on-device face model is not here: detection over an image reports no faces, and a
 * closed detector refuses work.
 */
package com.google.mlkit.vision.face;

import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

public final class FaceDetector implements Closeable {
    private final FaceDetectorOptions options;
    private boolean closed;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public FaceDetectorOptions getOptions() {
        return options;
    }

    /** The faces found in the image; without the model, none. */
    public List<Face> detect(InputImage image) {
        if (closed) throw new IllegalStateException("This detector is already closed!");
        return Collections.emptyList();
    }

    @Override
    public void close() {
        closed = true;
    }
}
