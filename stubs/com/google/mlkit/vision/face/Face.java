/*
 * Stand-in for ML Kit's Face (com.google.mlkit:face-detection, not served on Maven Central): one
 * detected face with its box, head angles, classification probabilities and landmarks.
 */
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import android.util.SparseArray;

public final class Face {
    private final Rect boundingBox;
    private final Integer trackingId;
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;
    private final Float smilingProbability;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;
    private final SparseArray<FaceLandmark> landmarks = new SparseArray<>();

    public Face(Rect boundingBox, Integer trackingId, float headEulerAngleX, float headEulerAngleY, float headEulerAngleZ,
                Float smilingProbability, Float leftEyeOpenProbability, Float rightEyeOpenProbability, FaceLandmark... landmarks) {
        this.boundingBox = boundingBox;
        this.trackingId = trackingId;
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
        this.smilingProbability = smilingProbability;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        for (FaceLandmark landmark : landmarks) this.landmarks.put(landmark.getLandmarkType(), landmark);
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Integer getTrackingId() {
        return trackingId;
    }

    public float getHeadEulerAngleX() {
        return headEulerAngleX;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }

    public Float getSmilingProbability() {
        return smilingProbability;
    }

    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    public FaceLandmark getLandmark(int landmarkType) {
        return landmarks.get(landmarkType);
    }
}
