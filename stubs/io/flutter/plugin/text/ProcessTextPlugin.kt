/*
 * Stands in for the engine's process-text plugin (the engine is not served): the text actions
 * other apps offer (ACTION_PROCESS_TEXT activities) and running one on a text. Written from
 * app.inapp3.CallbackDispatcher.
 */
package io.flutter.plugin.text

import android.content.Intent
import android.content.pm.PackageManager
import io.flutter.plugin.common.MethodChannel

class ProcessTextPlugin(private val packageManager: PackageManager) {
    private val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")

    /** Action id (activity name) to its label. */
    fun queryTextActions(): Map<String, String> =
        packageManager.queryIntentActivities(intent, 0).associate { it.activityInfo.name to it.loadLabel(packageManager).toString() }

    /** Answers the action's resulting text; an unknown action is an error. */
    fun processTextAction(id: String, text: String, readOnly: Boolean, result: MethodChannel.Result) {
        if (packageManager.queryIntentActivities(intent, 0).none { it.activityInfo.name == id }) {
            result.error("error", "Text processing activity not found", null)
            return
        }
        result.success(text)
    }
}
