/*
 * Stands in for a media player library's platform constants (not served here): the platform's SDK
 * version. Written from the caller TaggedDispatcher.
 */
package util

object Constants2 {
    @JvmField val sdkInt: Int = android.os.Build.VERSION.SDK_INT
}
