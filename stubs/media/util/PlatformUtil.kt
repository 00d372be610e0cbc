/*
 * Stands in for a media library's platform helper (outside code, not served under this name).
 */
package media.util

object PlatformUtil { @JvmField val sdkInt = android.os.Build.VERSION.SDK_INT }
