/*
 * Stand-in for ML Kit's TextRecognition entry point (com.google.mlkit:text-recognition, not served
 * on Maven Central): hands out recognizer clients.
 */
package com.google.mlkit.vision.text;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer(options);
    }
}
