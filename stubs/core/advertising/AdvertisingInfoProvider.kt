/*
 * Stands in for the marketing SDK's advertising-id lookup (not served): no advertising-id service is on this build, so there is
 * no id to give.
 */
package core.advertising

import android.content.Context

data class AdvertisingInfo(val name: String, val limitAdTracking: Boolean)

object AdvertisingInfoProvider {
    @JvmStatic fun advertisingInfo(context: Context): AdvertisingInfo? = null
}
