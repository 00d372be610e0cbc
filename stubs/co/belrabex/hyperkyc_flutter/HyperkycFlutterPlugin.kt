/*
 * Stands in for the eKYC SDK's engine plugin (HyperKYC, not served): the SDK core it would start is not
 * here, so every method call is answered as not implemented.
 */
package co.belrabex.hyperkyc_flutter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class HyperkycFlutterPlugin {
    companion object {
        @JvmStatic
        fun handleMethodCall(plugin: HyperkycFlutterPlugin, call: MethodCall, result: MethodChannel.Result) = result.notImplemented()
    }
}
