/*
 * Stand-in for ML Kit's Text result (com.google.mlkit:text-recognition, not served on Maven
 * Central): the recognized text of an image, as its full string and its lines.
 */
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Text {
    private final String text;

    public Text(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    /** The recognized lines, in reading order. */
    public List<String> getLines() {
        if (text.isEmpty()) return Collections.emptyList();
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\n")) lines.add(line);
        return lines;
    }
}
