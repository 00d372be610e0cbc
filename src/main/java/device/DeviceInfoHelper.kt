/*
 * The SDK's root check, run by the flow router before any request: check() looks for a test-keys
 * build and for su binaries on the usual paths, verify() for an installed root manager app. A
 * rooted device stops the flow (SdkState.cachedOsFlag).
 */
package device

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

class DeviceInfoHelper(private val context: Context?) {

    fun check(): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) return true
        return SU_PATHS.any { File(it).exists() }
    }

    fun verify(): Boolean {
        val packageManager = context?.packageManager ?: return false
        return ROOT_APPS.any {
            try {
                packageManager.getPackageInfo(it, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    companion object {
        private val SU_PATHS = listOf("/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su")
        private val ROOT_APPS = listOf("com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su")
    }
}
