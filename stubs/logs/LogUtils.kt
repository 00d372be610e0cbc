/*
 * Stands in for the image-compress plugin's logger and debug switch (engine plugin, not served).
 * Written from the caller DispatchTask.
 */
package logs

object LogUtils {
    @JvmStatic fun info(message: String) { if (settings.DebugConfig.showLog) android.util.Log.i("ImageCompress", message) }
}

/** Stands in for the animation library's logger (outside code, not served): debug lines and warnings. */
object AnimationLog {
    @JvmStatic fun debug() {}
    @JvmStatic fun warning(message: String) { android.util.Log.w("LOTTIE", message) }
}
