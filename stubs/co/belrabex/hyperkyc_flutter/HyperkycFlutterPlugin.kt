/*
 * Stands in for the eKYC SDK's engine plugin (HyperKYC, not served). "launch" starts the SDK's workflow on the
 * plugin's activity: the workflow loading screen with the call's "transactionId" and "workflowConfig" (a map, sent
 * on as JSON), and answers with that screen's result: "status", "data", "errorCode", "errorMessage" (status
 * "cancelled" when the screen ends without one). Any other method, or a plugin without an activity, is answered as
 * not implemented: the rest of the SDK core is not here.
 */
package co.belrabex.hyperkyc_flutter

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import co.belrabex.hyperkyc.ui.WorkflowLoadingActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

class HyperkycFlutterPlugin(private val activity: ComponentActivity? = null) {
    private var launches = 0

    companion object {
        @JvmStatic
        fun handleMethodCall(plugin: HyperkycFlutterPlugin, call: MethodCall, result: MethodChannel.Result) {
            val activity = plugin.activity
            if (call.method != "launch" || activity == null) return result.notImplemented()
            val config = call.argument<Map<*, *>>("workflowConfig")
            val intent = Intent(activity, WorkflowLoadingActivity::class.java)
                .putExtra("transactionId", call.argument<String>("transactionId"))
                .putExtra("workflowConfig", config?.let { JSONObject(it).toString() })
            lateinit var launcher: ActivityResultLauncher<Intent>
            launcher = activity.activityResultRegistry.register("hyperkyc-launch-" + plugin.launches++, ActivityResultContracts.StartActivityForResult()) { answer ->
                launcher.unregister()
                val data = answer.data
                result.success(mapOf(
                    "status" to (data?.getStringExtra("status") ?: "cancelled"),
                    "data" to data?.getStringExtra("data"),
                    "errorCode" to data?.takeIf { it.hasExtra("errorCode") }?.getIntExtra("errorCode", 0),
                    "errorMessage" to data?.getStringExtra("errorMessage"),
                ))
            }
            launcher.launch(intent)
        }
    }
}
