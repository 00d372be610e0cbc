/*
 * Stand-in for ML Kit's FaceDetectorOptions (com.google.mlkit:face-detection, not served on Maven
 * Central): the detector settings.
 */
package com.google.mlkit.vision.face;

public final class FaceDetectorOptions {
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;
    public static final int LANDMARK_MODE_NONE = 1;
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;

    private final float minFaceSize;
    private final int landmarkMode;
    private final int classificationMode;
    private final int performanceMode;

    private FaceDetectorOptions(float minFaceSize, int landmarkMode, int classificationMode, int performanceMode) {
        this.minFaceSize = minFaceSize;
        this.landmarkMode = landmarkMode;
        this.classificationMode = classificationMode;
        this.performanceMode = performanceMode;
    }

    public float getMinFaceSize() {
        return minFaceSize;
    }

    public int getLandmarkMode() {
        return landmarkMode;
    }

    public int getClassificationMode() {
        return classificationMode;
    }

    public int getPerformanceMode() {
        return performanceMode;
    }

    @Override
    public String toString() {
        return "FaceDetectorOptions{minFaceSize=" + minFaceSize + ", landmarkMode=" + landmarkMode
                + ", classificationMode=" + classificationMode + ", performanceMode=" + performanceMode + "}";
    }

    public static final class Builder {
        private float minFaceSize = 0.1f;
        private int landmarkMode = LANDMARK_MODE_NONE;
        private int classificationMode = CLASSIFICATION_MODE_NONE;
        private int performanceMode = PERFORMANCE_MODE_FAST;

        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public Builder setLandmarkMode(int landmarkMode) {
            this.landmarkMode = landmarkMode;
            return this;
        }

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public Builder setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(minFaceSize, landmarkMode, classificationMode, performanceMode);
        }
    }
}
