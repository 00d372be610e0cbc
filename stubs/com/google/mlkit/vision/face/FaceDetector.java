/*
 * Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection, not served on Maven
 * Central). The on-device face model is not here: detection over an image reports no faces unless
 * faces were handed to the detector beforehand with offerFaces (for example the face a test shows the
 * camera), which the next image detected then returns. A closed detector refuses work.
 */
package com.google.mlkit.vision.face;

import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

public final class FaceDetector implements Closeable {
    private static final Deque<List<Face>> offered = new ArrayDeque<>();
    private final FaceDetectorOptions options;
    private boolean closed;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public FaceDetectorOptions getOptions() {
        return options;
    }

    /** The faces the next image detected is to show (none for an image without a face). */
    public static void offerFaces(Face... faces) {
        synchronized (offered) {
            offered.add(Arrays.asList(faces));
        }
    }

    /** How many offered lists of faces no image has taken yet. */
    public static int pending() {
        synchronized (offered) {
            return offered.size();
        }
    }

    /** The faces found in the image: those offered for it, else none. */
    public List<Face> detect(InputImage image) {
        if (closed) throw new IllegalStateException("This detector is already closed!");
        synchronized (offered) {
            return offered.isEmpty() ? Collections.emptyList() : offered.poll();
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
