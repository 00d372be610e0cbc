/*
 * Callback receiving a T7.a_2 result together with an ArrayList of Point values.
 */
package vn.ai.trueid.sdk.face;

import android.graphics.Point;

import java.util.ArrayList;

public interface PointsListener {
    void onPoints(T7.a_2 result, ArrayList<Point> arrayList);
}
