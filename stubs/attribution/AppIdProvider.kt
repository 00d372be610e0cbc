/*
 * Stands in for the social SDK's attribution identifiers (outside code, not rebuilt): the ids an
 * app-event batch is attributed with, read from the device; none without an application id.
 * Written from com.bumptech.glide.StateRegistry.
 */
package attribution

import android.content.Context
import android.provider.Settings

data class AppIdConfig(val applicationId: String, val androidId: String?)

object AppIdProvider {
    @JvmStatic
    fun fromContext(context: Context): AppIdConfig? {
        val appId = core.GraphVersion.getAppId() ?: return null
        return AppIdConfig(appId, Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
    }
}
