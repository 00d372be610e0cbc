/*
 * Stands in for the social SDK's callback manager (outside code, not rebuilt): callbacks by request
 * code, each given the result code and data of its activity result. Written from the caller
 * CallbackTask.
 */
package sdkcore

import android.content.Intent

open class ResultDispatcher {
    fun interface Callback { fun onActivityResult(resultCode: Int, data: Intent?): Boolean }

    @JvmField val callbacks = HashMap<Int, Callback>()

    fun dispatch(requestCode: Int, resultCode: Int, data: Intent?): Boolean = callbacks[requestCode]?.onActivityResult(resultCode, data) ?: false
}
