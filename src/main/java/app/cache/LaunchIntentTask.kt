/*
 * A timer task that starts an activity through an activity-result launcher when it runs, so a
 * screen can be opened after a delay and its result still comes back to the launcher's callback.
 */
package app.cache

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import java.util.TimerTask

class LaunchIntentTask(private val launcher: ActivityResultLauncher<Intent>, private val intent: Intent) : TimerTask() {
    override fun run() {
        launcher.launch(intent)
    }
}
