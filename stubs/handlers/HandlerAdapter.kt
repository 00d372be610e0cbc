/*
 * Stands in for the engine embedding's channel-handler lambdas (not served): a handler bound to its
 * owner, with the callback an owner may replace. With no platform-view controller in this build a
 * call on such a channel is answered as not implemented. Written from the caller TaskDispatcher.
 */
package handlers

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class HandlerAdapter(@JvmField val owner: Any?, @JvmField val kind: Int) : MethodChannel.MethodCallHandler {
    @JvmField var callback: Any? = null

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) = result.notImplemented()
}
