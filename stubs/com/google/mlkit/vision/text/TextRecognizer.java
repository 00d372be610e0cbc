/*
 * Stand-in for ML Kit's TextRecognizer (com.google.mlkit:text-recognition, not served on Maven
 * Central). The on-device text model is not here: an image gives no text unless text was handed to
 * the recognizer beforehand with offerText (for example the MRZ lines a test shows the camera),
 * which the next processed image then returns. A closed recognizer refuses work.
 */
package com.google.mlkit.vision.text;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayDeque;
import java.util.Deque;

public final class TextRecognizer implements Closeable {
    private static final Deque<String> offered = new ArrayDeque<>();
    private final TextRecognizerOptions options;
    private boolean closed;

    TextRecognizer(TextRecognizerOptions options) {
        this.options = options;
    }

    /** Text the next processed image is to be read as. */
    public static void offerText(String text) {
        synchronized (offered) {
            offered.add(text);
        }
    }

    public Text process(InputImage image) throws MlKitException {
        if (closed) throw new MlKitException("This recognizer is already closed!");
        synchronized (offered) {
            return new Text(offered.isEmpty() ? "" : offered.poll());
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
