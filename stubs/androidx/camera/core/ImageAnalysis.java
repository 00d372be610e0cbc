/*
 * Stand-in for CameraX's ImageAnalysis (androidx.camera:camera-core, not served on Maven Central):
 * hands camera frames to an Analyzer on its executor. A camera is a device: no frame arrives unless
 * one is handed over through deliver; a frame that finds no analyzer is closed. The analysis whose
 * analyzer was set last (the one the screen on show streams into) is found through analysing.
 */
package androidx.camera.core;

import android.graphics.Matrix;
import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;
    public static final int COORDINATE_SYSTEM_ORIGINAL = 0;

    private static ImageAnalysis analysing;
    private Executor executor;
    private Analyzer analyzer;
    private Size targetResolution;
    private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        analysing = this;
    }

    public void clearAnalyzer() {
        executor = null;
        analyzer = null;
        if (analysing == this) analysing = null;
    }

    /** The analysis whose analyzer was set last and not cleared, or null. */
    public static ImageAnalysis analysing() {
        return analysing;
    }

    public Size getTargetResolution() {
        return targetResolution;
    }

    public int getBackpressureStrategy() {
        return backpressureStrategy;
    }

    /** Hands one frame to the analyzer, as the camera pipeline would. */
    public void deliver(ImageProxy image) {
        Analyzer target = analyzer;
        Executor on = executor;
        if (target == null || on == null) {
            image.close();
            return;
        }
        on.execute(() -> target.analyze(image));
    }

    public interface Analyzer {
        void analyze(ImageProxy image);

        default Size getDefaultTargetResolution() {
            return null;
        }

        default int getTargetCoordinateSystem() {
            return COORDINATE_SYSTEM_ORIGINAL;
        }

        default void updateTransform(Matrix matrix) {
        }
    }

    public static final class Builder {
        private final ImageAnalysis analysis = new ImageAnalysis();

        public Builder setTargetAspectRatio(int aspectRatio) {
            analysis.targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            analysis.targetRotation = rotation;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            analysis.targetResolution = resolution;
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            analysis.backpressureStrategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return analysis;
        }
    }
}
