/*
 * The device and app attributes an event is evaluated with: the platform, OS version and device
 * model, and the app's version name and code.
 */
package app.serializers

import android.content.Context
import android.os.Build
import org.json.JSONObject

object DeviceInfoProvider {
    @JvmStatic fun deviceAttributes(context: Context): JSONObject = JSONObject()
        .put("os", "ANDROID").put("os_version", Build.VERSION.RELEASE).put("os_api_level", Build.VERSION.SDK_INT)
        .put("manufacturer", Build.MANUFACTURER).put("model", Build.MODEL)

    @JvmStatic fun appAttributes(context: Context): JSONObject {
        val info = try { context.packageManager.getPackageInfo(context.packageName, 0) } catch (e: Exception) { null }
        @Suppress("DEPRECATION")
        return JSONObject().put("app_version_name", info?.versionName ?: "").put("app_version", info?.versionCode ?: 0)
    }
}
