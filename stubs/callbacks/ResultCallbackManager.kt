/*
 * Stand-in for the Facebook SDK's callback manager (not served): it holds one result handler per
 * request code and routes an activity result to the handler of its code. Written from the callers
 * (MainActivity, ShareDialog).
 */
package callbacks

import android.content.Intent
import resulthandlers.ActivityResultHandler

class ResultCallbackManager {
    val callbacks = HashMap<Int, ActivityResultHandler>()

    /** True when a handler for [requestCode] took the result. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        callbacks[requestCode]?.onActivityResult(resultCode, data) ?: false
}
