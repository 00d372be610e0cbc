/*
 * Stands in for the image-compress plugin's logger and debug switch (engine plugin, not served).
 * Written from the caller DispatchTask.
 */
package logs

object LogUtils {
    @JvmStatic fun info(message: String) { if (settings.DebugConfig.showLog) android.util.Log.i("ImageCompress", message) }
}
