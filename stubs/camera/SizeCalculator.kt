/*
 * Stands in for CameraX's size helpers (outside code, not served): the VGA size below which
 * AspectRatioUtil accepts only an exact ratio, and a size's area in pixels.
 */
package camera

import android.util.Size

object SizeCalculator {
    @JvmField val minimumSize = Size(640, 480)

    @JvmStatic fun area(size: Size): Int = size.width * size.height
}
