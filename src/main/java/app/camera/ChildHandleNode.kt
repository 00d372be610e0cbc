/*
 * A preview size as the camera screens compare it: width and height, and the same as a Size.
 * PreviewSizeLimits holds the largest preview the controller asks for.
 */
package app.camera

import android.util.Size

class ChildHandleNode(val width: Int, val height: Int) {
    val size = Size(width, height)
}

object PreviewSizeLimits {
    /** 1080p in landscape: preview sizes above it are not used. */
    val MAX_SIZE = ChildHandleNode(1920, 1080)
}
