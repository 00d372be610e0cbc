/*
 * Stand-in for CameraX's camera2 quirks (androidx.camera:camera-camera2, not served on Maven
 * Central): devices whose sensor needs extra cropping, or that support extra surface combinations.
 */
package androidx.camera.camera2.internal.compat.quirk;

public class ExtraCroppingQuirk {
}
