/*
 * Builds permission-activity log lines lazily. Each kind from 0 to 9 selects a fixed label for a
 * lifecycle step or a permission outcome. That label is combined with the activity's d value
 * through IntentExtras.concat. Any other kind, such as the 10 passed on failure, gives a
 * generic label.
 */
package app.callbacks

import com.moengage.pushbase.internal.activity.PermissionActivity
import app.util.IntentExtras

class PermissionLogMessage(
    val activity: PermissionActivity,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            // Every call creates a fresh StringBuilder, so repeated invocations never carry text
            // over from earlier messages.
            0 -> IntentExtras.concat(StringBuilder(), activity.d, " onCreate() : ")
            1 -> IntentExtras.concat(StringBuilder(), activity.d, " onPause() : ")
            2 -> IntentExtras.concat(StringBuilder(), activity.d, " onResume() : ")
            3 -> IntentExtras.concat(StringBuilder(), activity.d, " onStart() : ")
            4 -> IntentExtras.concat(StringBuilder(), activity.d, " onStop() : ")
            5 -> IntentExtras.concat(StringBuilder(), activity.d, " requestNotificationPermission() : Requesting permission")
            6 -> IntentExtras.concat(StringBuilder(), activity.d, " requestNotificationPermission() : ")
            7 -> IntentExtras.concat(StringBuilder(), activity.d, " requestNotificationPermissionLauncher : Permission Granted.")
            8 -> IntentExtras.concat(StringBuilder(), activity.d, " requestNotificationPermissionLauncher : Permission Denied.")
            9 -> IntentExtras.concat(StringBuilder(), activity.d, " requestNotificationPermissionLauncher : Finishing activity.")
            else -> IntentExtras.concat(StringBuilder(), activity.d, " () : ")
        }
}
