/*
 * Stand-in for the Facebook SDK's per-request result handler (not served): it turns the activity
 * result of a dialog started under requestCode into the callback's success or cancel. Written from
 * the callers (MainActivity, ResultCallbackManager).
 */
package resulthandlers

import android.app.Activity
import android.content.Intent
import com.facebook.FacebookCallback

class ActivityResultHandler(val requestCode: Int, private val callback: FacebookCallback<Intent?>) {

    fun onActivityResult(resultCode: Int, data: Intent?): Boolean {
        if (resultCode == Activity.RESULT_OK) callback.onSuccess(data) else callback.onCancel()
        return true
    }
}
