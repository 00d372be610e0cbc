/*
 * The in-app module's global display state: the global delay between two in-apps, when the last
 * in-app was shown and the current device time, all in milliseconds; a campaign waits while
 * lastShowTime + globalDelay > currentDeviceTime.
 */
package inapp.campaign

class InAppGlobalState(@JvmField val globalDelay: Long, @JvmField val lastShowTime: Long, @JvmField val currentDeviceTime: Long)
