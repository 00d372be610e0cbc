/*
 * The overlay's callbacks to the camera screen: a liveness step's animation has completed, and
 * the overlay has been cleared.
 */
package vn.ai.trueid.sdk.face;

public interface LifecycleCallbacks {
    void onStepCompleted();

    void onOverlayCleared();
}
