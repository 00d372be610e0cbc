/*
 * Stand-in for CameraX's camera2 quirk (androidx.camera:camera-camera2, not served on Maven Central):
 * devices that support extra surface combinations.
 */
package androidx.camera.camera2.internal.compat.quirk;

public class ExtraSupportedSurfaceCombinationsQuirk {
}
