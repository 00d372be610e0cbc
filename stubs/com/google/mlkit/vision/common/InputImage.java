/*
 * Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common, not served on Maven Central):
 * an image to run a detector on, from a Bitmap or a camera Image, with its rotation.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

public final class InputImage {
    private final Bitmap bitmap;
    private final Image mediaImage;
    private final int width;
    private final int height;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, Image mediaImage, int width, int height, int rotationDegrees) {
        this.bitmap = bitmap;
        this.mediaImage = mediaImage;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null, bitmap.getWidth(), bitmap.getHeight(), rotationDegrees);
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(null, image, image.getWidth(), image.getHeight(), rotationDegrees);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public Image getMediaImage() {
        return mediaImage;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
