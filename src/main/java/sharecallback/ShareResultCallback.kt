/*
 * Outcome of the Facebook share started by the facebook channel: MainActivity registers it (kind
 * 26, the only kind used) for the share dialog's request code, and it answers the channel call that
 * ChannelMethodHandler stored in activity.resultCallback: true when shared, false when cancelled,
 * an "ERROR" error on failure.
 */
package sharecallback

import android.content.Intent
import com.facebook.FacebookCallback
import com.lantavel.MainActivity

class ShareResultCallback(private val activity: MainActivity, val kind: Int) : FacebookCallback<Intent?> {

    override fun onSuccess(result: Intent?) {
        activity.resultCallback?.success(true)
    }

    override fun onCancel() {
        activity.resultCallback?.success(false)
    }

    override fun onError(error: Exception) {
        activity.resultCallback?.error("ERROR", error.message, null)
    }
}
