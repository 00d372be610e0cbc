/*
 * Builds permission-activity log lines lazily. Each kind from 0 to 9 selects a fixed label for a
 * lifecycle step or a permission outcome. That label is combined with the activity's d value
 * through IntentExtras.buildLogMessage. Any other kind, such as the 10 passed on failure, gives a
 * generic label.
 */
package app.callbacks

import com.moengage.pushbase.internal.activity.PermissionActivity
import common.IntentExtras

class PermissionLogMessage(
    val activity: PermissionActivity,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            // Every call creates a fresh StringBuilder, so repeated invocations never carry text
            // over from earlier messages.
            0 -> IntentExtras.buildLogMessage(StringBuilder(), activity.d, " onCreate() : ")
            1 -> IntentExtras.buildLogMessage(StringBuilder(), activity.d, " onPause() : ")
            2 -> IntentExtras.buildLogMessage(StringBuilder(), activity.d, " onResume() : ")
            3 -> IntentExtras.buildLogMessage(StringBuilder(), activity.d, " onStart() : ")
            4 -> IntentExtras.buildLogMessage(StringBuilder(), activity.d, " onStop() : ")
            5 -> IntentExtras.buildLogMessage(StringBuilder(), activity.d, " requestNotificationPermission() : Requesting permission")
            6 -> IntentExtras.buildLogMessage(StringBuilder(), activity.d, " requestNotificationPermission() : ")
            7 -> IntentExtras.buildLogMessage(StringBuilder(), activity.d, " requestNotificationPermissionLauncher : Permission Granted.")
            8 -> IntentExtras.buildLogMessage(StringBuilder(), activity.d, " requestNotificationPermissionLauncher : Permission Denied.")
            9 -> IntentExtras.buildLogMessage(StringBuilder(), activity.d, " requestNotificationPermissionLauncher : Finishing activity.")
            else -> IntentExtras.buildLogMessage(StringBuilder(), activity.d, " () : ")
        }
}
