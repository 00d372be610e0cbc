/*
 * Stands in for the image-compress plugin's debug switch (engine plugin, not served): whether it
 * logs. Written from the caller DispatchTask.
 */
package settings

object DebugConfig {
    @JvmStatic var showLog = false
}
