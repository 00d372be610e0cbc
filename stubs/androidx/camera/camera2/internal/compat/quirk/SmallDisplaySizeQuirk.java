/*
 * Stands in for the camera library's device quirk (CameraX, not served): a device whose display size is reported too small. A device
 * has it when quirks.QuirkRegistry lists it.
 */
package androidx.camera.camera2.internal.compat.quirk;

public class SmallDisplaySizeQuirk {
}
