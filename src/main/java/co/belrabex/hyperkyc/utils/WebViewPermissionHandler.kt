/*
 * Connects a web page's permission requests to Android runtime permissions and reports each
 * outcome back to the page through a JavaScript callback. setAndRequestPermission maps the page's
 * name to a manifest permission, stores it with its dialog text, and launches the system request.
 * A grant is reported at once. A denial opens a bottom sheet from which the user can cancel,
 * retry, or go to app settings. retryPendingPermissionRequest re-launches only while a permission
 * is still stored, and sending any result clears that stored state.
 */
package co.belrabex.hyperkyc.utils

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.appcompat.app.AppCompatActivity

class WebViewPermissionHandler(
    private val activity: AppCompatActivity,
    private val webView: WebView,
    private val showBranding: Boolean
) {

    /**
     * Registered while the object is being constructed, so an instance must be created before its
     * host is started, as the Activity Result API requires.
     */
    private val requestPermissionLauncher =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                sendPermissionResult(true)
            } else {
                handlePermissionDialog()
            }
        }

    /**
     * Holds the pending request from setAndRequestPermission until a result is sent. The dialog
     * and the retry act only while it is non-null.
     */
    private var requiredPermission: String? = null
    private var requiredPermissionTextConfig: Map<String, String>? = null
    private var gson: Gson = Gson()

    // Logs to HyperLogger and, for debug builds of the SDK's own package, to Logcat as well.
    private fun log(message: String?) {
        val level = HyperLogger.Level.DEBUG
        // A null message is logged as the text "null".
        val line = "${message ?: "null "} "
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: WebViewPermissionHandler::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        // Before API 26, Logcat tags are limited to 23 characters, so longer class names are cut
        // short.
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        HyperLogger.getInstance().log(level, "$tag - $line")
        if (!isRelease()) {
            // Reads the package name through a reflective AppGlobals call. Any failure gives an
            // empty string, which skips the Logcat output.
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                Log.println(Log.DEBUG, tag, line)
            }
        }
    }

    private fun sendPermissionResult(isGranted: Boolean, failureReason: String = "") {
        log("sendPermissionResult() called with: isGranted = $isGranted failureReason = $failureReason")
        // State is cleared before the callback is queued, so a later retryPendingPermissionRequest
        // does nothing for a request that is already finished.
        resetRequiredPermission()
        // Posting runs evaluateJavascript on the WebView's UI thread, whatever thread this method
        // was called from.
        webView.post {
            webView.evaluateJavascript(
                getPermissionResultCallbackJS(isGranted, failureReason),
                null
            )
        }
    }

    private fun handlePermissionDialog() {
        log("handlePermissionDialog() called")
        requiredPermission?.let { permission ->
            PermissionHandler().showPermissionBS(
                permission,
                requiredPermissionTextConfig,
                activity,
                object : PermDialogCallback {
                    override fun onCancel() {
                        sendPermissionResult(false)
                    }

                    override fun onActionClick() {
                        // After a denial, a false rationale flag means the system will no longer
                        // show its prompt, so the user is sent to the app details screen instead.
                        // requiredPermission stays set there, so retryPendingPermissionRequest can
                        // ask again later.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.applicationContext.packageName)
                            )
                            activity.startActivity(intent)
                        } else {
                            requestPermissionLauncher.launch(requiredPermission)
                        }
                    }
                },
                showBranding
            )
        }
    }

    internal fun setAndRequestPermission(permission: String, permissionTextConfigJSON: String) {
        log("setAndRequestPermission() called with: permission = $permission permissionTextConfigJSON = $permissionTextConfigJSON")
        // For example, "Camera" becomes Manifest.permission.CAMERA. "Location" instead sends false
        // with "Permission not supported" and returns before anything is launched.
        requiredPermission = when (permission) {
            CAMERA -> Manifest.permission.CAMERA
            MIC -> Manifest.permission.RECORD_AUDIO
            else -> {
                sendPermissionResult(false, "Permission not supported")
                return
            }
        }
        requiredPermissionTextConfig = gson.fromJson(
            permissionTextConfigJSON, object : TypeToken<Map<String, String>>() {}.type
        )
        requestPermissionLauncher.launch(requiredPermission)
    }

    internal fun retryPendingPermissionRequest() {
        log("retryPendingPermissionRequest() called")
        requiredPermission?.let {
            requestPermissionLauncher.launch(it)
        }
    }

    private fun getPermissionResultCallbackJS(isGranted: Boolean, failureReason: String): String {
        // For example, false with "Permission not supported" gives
        // window.nativePermissionResultCallback(false, "Permission not supported").
        return """
        window.nativePermissionResultCallback($isGranted, "$failureReason")
    """.trimIndent()
    }

    private fun resetRequiredPermission() {
        log("resetRequiredPermission() called")
        requiredPermission = null
        requiredPermissionTextConfig = null
    }

    /**
     * The exact, case-sensitive names the page must send for each supported permission.
     */
    private companion object Permissions {
        const val CAMERA = "Camera"

        const val MIC = "Mic"
    }
}
