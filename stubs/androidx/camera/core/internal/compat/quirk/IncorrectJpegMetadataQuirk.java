/*
 * Stands in for the camera library's device quirk (CameraX, not served): a device whose JPEG output carries bytes before the JPEG start marker. A device
 * has it when quirks.QuirkRegistry lists it.
 */
package androidx.camera.core.internal.compat.quirk;

public class IncorrectJpegMetadataQuirk {
}
