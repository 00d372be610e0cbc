/*
 * Stands in for CameraX's use-case attach info (camera-core, not served): e is whether the use
 * case is attached to the camera, f whether it is active.
 */
package androidx.camera.core.impl;

public final class J0 {
    public boolean e;
    public boolean f;
}
