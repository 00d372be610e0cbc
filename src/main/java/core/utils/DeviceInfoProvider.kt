/*
 * The device facts the marketing SDK's requests carry: the OS info and the app's version, read
 * from the device through the SDK's helpers.
 */
package core.utils

import android.content.Context
import core.app.ActivityState
import core.device.DeviceOsInfo

object DeviceInfoProvider {
    @JvmStatic fun osInfo(context: Context): DeviceOsInfo = app.inapp2.getDeviceInfo(context)

    @JvmStatic fun appVersionInfo(context: Context): ActivityState = app.inapp2.getAppVersionInfo(context)
}
