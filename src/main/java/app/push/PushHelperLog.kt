/*
 * Supplies log text on demand: each instance holds a numeric kind, and invoke maps that kind to
 * one fixed message naming the class and method it describes, so PushHelper can pass an instance
 * to the logger as its message and keep all wording in one place.
 */
package app.push

import kotlin.jvm.internal.Lambda

class PushHelperLog(val helper: PushHelper, val kind: Int) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        // Kinds 0 to 13 each pick one string; 14 and any other value, negatives included, fall
        // through to the updatePushPermissionRequestCount message, which
        // updatePermissionRequestCount reaches by passing 14.
        return when (kind) {
            0 -> "PushBase_8.4.0_PushHelper createMoEngageChannels() : "
            1 -> "PushBase_8.4.0_PushHelper createMoEngageChannels() : "
            2 -> "PushBase_8.4.0_PushHelper handlePushPayload(): "
            3 -> "PushBase_8.4.0_PushHelper handlePushPayload() : "
            4 -> "PushBase_8.4.0_PushHelper handlePushPayload() : MoEngage SDK is not initialised, or initialised for a different environment."
            5 -> "PushBase_8.4.0_PushHelper logNotificationClick() : Will process notification click"
            6 -> "PushBase_8.4.0_PushHelper navigateToNotificationSettings(): "
            7 -> "PushBase_8.4.0_PushHelper navigateToSettings() : "
            8 -> "PushBase_8.4.0_PushHelper requestNotificationPermission() : requesting push permission if needed"
            9 -> "PushBase_8.4.0_PushHelper requestNotificationPermission() : notification permission already granted."
            10 -> "PushBase_8.4.0_PushHelper requestPushPermission() : Cannot request permission on devices below Android 13"
            11 -> "PushBase_8.4.0_PushHelper setUpNotificationChannels() : "
            12 -> "PushBase_8.4.0_PushHelper trackPushSelfHandledOptInAttempted(): "
            13 -> "PushBase_8.4.0_PushHelper trackPushSelfHandledOptInAttempted() : "
            else -> "PushBase_8.4.0_PushHelper updatePushPermissionRequestCount() : "
        }
    }
}
