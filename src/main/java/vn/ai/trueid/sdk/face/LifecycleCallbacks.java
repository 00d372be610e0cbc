/*
 * Interface with two lifecycle hooks, onStart and onStop2, for implementers to fill in.
 */
package vn.ai.trueid.sdk.face;

public interface LifecycleCallbacks {
    void onStart();

    void onStop2();
}
