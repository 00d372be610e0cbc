/*
 * Stands in for the camera library's capture-callback registry and screen flash (outside code; the
 * library is not served), written from its caller TaskRunnable: the camera control's set of capture
 * callbacks with the executor of each, and the screen-flash task that lights the screen until a time.
 */
package camera

import android.util.ArrayMap
import flash.ScreenFlashListener
import java.util.concurrent.Executor

class CaptureCallbackSet {
    val callbacks = HashSet<Any?>()
    val executors = ArrayMap<Any?, Executor?>()
}

class CameraControl {
    val captureCallbacks = CaptureCallbackSet()
}

/** The screen flash of a capture: applyFlash lights it until expirationTimeMillis, then tells the listener. */
interface ScreenFlash {
    fun applyFlash(expirationTimeMillis: Long, listener: ScreenFlashListener?)
}

class ScreenFlashTask(val screenFlash: ScreenFlash)
