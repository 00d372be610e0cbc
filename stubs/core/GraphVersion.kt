/*
 * Stands in for the social SDK's global settings (outside code, not rebuilt): the application
 * context and the application id that its jobs read. Written from the caller ActionTask.
 */
package core

import android.content.Context
import sdk.SdkSettings

object GraphVersion {
    /** The running application, as the process knows it. */
    @JvmStatic
    fun getContext(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    @JvmStatic fun getAppId(): String? = SdkSettings.getApplicationId()
}
