/*
 * Turns a finished Play services Task into exactly one reply on a MethodResult. The kind number
 * given at construction picks the error channel name and how the details are built. On success,
 * onComplete forwards task.result unchanged. On failure, it maps the exception to a code, a
 * message and an optional details map. sendUserDeletion answers on the same stored MethodResult
 * with a JSON string instead of a task outcome.
 */
package firebase.bridge

import account.ResultState
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import metasync.MetaSyncHelper
import org.json.JSONObject

internal class TaskCompleteHandler(
    private val kind: Int,
    private val result: MethodResult,
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> { // crashlytics
                if (task.isSuccessful) result.success(task.result) else {
                    val e = task.exception
                    result.error("firebase_crashlytics", if (e != null) e.message else "An unknown error occurred", null)
                }
            }
            1 -> { // dynamic links
                if (task.isSuccessful) result.success(task.result) else {
                    val e = task.exception
                    // Kind 1 always reports code "unknown". The readable text goes in details and
                    // falls back to a fixed sentence when the task has no exception.
                    val details: MutableMap<String, String?> = HashMap()
                    details["code"] = "unknown"
                    details["message"] = if (e != null) e.message else "An unknown error has occurred."
                    result.error("firebase_dynamic_links", e?.message, details)
                }
            }
            2 -> { // remote config
                if (task.isSuccessful) result.success(task.result) else {
                    val e = task.exception
                    val details: MutableMap<String, String?> = HashMap()
                    // The exception type chooses the code. Only the server branch keeps the
                    // exception's own message in details; the others use fixed text.
                    when (e) {
                        is FirebaseRemoteConfigFetchThrottledException -> {
                            details["code"] = "throttled"
                            details["message"] = "frequency of requests exceeds throttled limits"
                        }

                        is FirebaseRemoteConfigClientException -> {
                            details["code"] = "internal"
                            details["message"] = "internal remote config fetch error"
                        }

                        is FirebaseRemoteConfigServerException -> {
                            details["code"] = "remote-config-server-error"
                            details["message"] = e.message
                            // The check is case-sensitive: a server error whose cause message
                            // contains "Forbidden" turns the code "remote-config-server-error"
                            // into "forbidden".
                            if (e.cause != null && e.cause?.message?.contains("Forbidden") == true) {
                                details["code"] = "forbidden"
                            }
                        }

                        else -> {
                            details["code"] = "unknown"
                            details["message"] = "unknown remote config error"
                        }
                    }
                    // The message argument is the raw exception message, which is null when the
                    // task has no exception. The mapped code travels only in details.
                    result.error("firebase_remote_config", e?.message, details)
                }
            }
            3 -> { // crashlytics
                if (task.isSuccessful) result.success(task.result) else {
                    val e = task.exception
                    result.error(
                        "firebase_crashlytics",
                        if (e != null) e.message else "An unknown error occurred",
                        null,
                    )
                }
            }
            // Kind 4 replies success with the result, or an "unknown" error when the task fails.
            // Any kind not listed replies success with null, whatever the task outcome.
            4 -> {
                if (task.isSuccessful) result.success(task.result) else result.error("unknown", task.exception?.message, null)
            }
            else -> result.success(null)
        }
    }

    /**
     * The parameter shadows the stored result field, hence this.result for the reply. The reply is
     * a JSON string shaped as {"accountMeta": ..., "data": {"isUserDeletionSuccess": ...}}.
     */
    fun sendUserDeletion(result: ResultState) {
        val data = JSONObject()
        data.put("isUserDeletionSuccess", result.isUserDeletionSuccess)

        val jsonResult = JSONObject()
        jsonResult.put("accountMeta", MetaSyncHelper.accountMetaToJson(result.accountMeta))
        jsonResult.put("data", data)

        this.result.success(jsonResult.toString())
    }
}
