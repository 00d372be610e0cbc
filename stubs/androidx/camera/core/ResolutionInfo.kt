/*
 * Stand-in for CameraX's resolution info (androidx.camera:camera-core, not served on Maven Central):
 * the rotation, crop rect and resolution of a use case's output, compared by value. Written from
 * the caller PlatformAdapter.
 */
package androidx.camera.core

import android.graphics.Rect
import android.util.Size

data class ResolutionInfo(val rotationDegrees: Int, val cropRect: Rect, val resolution: Size)
