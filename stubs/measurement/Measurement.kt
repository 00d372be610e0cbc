/*
 * Stands in for outside listener types shaded into the app under these names: a network response
 * (tag, level, error, icon bytes, image data) and its handler, and the relay of a toolbar's menu
 * item clicks to its action bar. Written from the caller TaggedDelegate.
 */
package measurement

interface ResponseHandler {
    fun handleResponse(tag: String?, level: Int, message: Throwable?, icon: ByteArray?, image: Map<String, Any?>?)
}

interface NetworkResponseListener {
    fun onNetworkResponse(tag: String?, level: Int, message: Throwable?, icon: ByteArray?, image: Map<String, Any?>?)
}

class ClickRelay(@JvmField val bar: Any?)
