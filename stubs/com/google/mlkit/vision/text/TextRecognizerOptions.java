/*
 * Stand-in for ML Kit's Latin TextRecognizerOptions (com.google.mlkit:text-recognition, not served
 * on Maven Central): the options a text recognizer client is made with.
 */
package com.google.mlkit.vision.text;

public final class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }

    public static final class Builder {
        public TextRecognizerOptions build() {
            return DEFAULT_OPTIONS;
        }
    }
}
