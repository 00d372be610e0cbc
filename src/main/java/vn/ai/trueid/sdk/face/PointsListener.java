/*
 * Callback receiving a Face result together with an ArrayList of Point values.
 */
package vn.ai.trueid.sdk.face;

import com.google.mlkit.vision.face.Face;

import android.graphics.Point;

import java.util.ArrayList;

public interface PointsListener {
    void onPoints(Face result, ArrayList<Point> arrayList);
}
