/*
 * Contract that takes a PointsListener, processes Bitmap frames against a GraphicOverlay, and has
 * a release method.
 */
package vn.ai.trueid.sdk.face;

import android.graphics.Bitmap;

import vn.ai.trueid.sdk.face.present.presentation.widgets.GraphicOverlay;

public interface FrameProcessor {
    void setListener(PointsListener listener);

    void processFrame(Bitmap bitmap, GraphicOverlay graphicOverlay);

    void release();
}
