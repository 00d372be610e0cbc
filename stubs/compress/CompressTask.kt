/*
 * Stands in for the image-compress plugin's task (engine plugin, not served): the call it answers
 * and its single reply. Written from the caller DispatchTask.
 */
package compress

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class CompressTask(@JvmField val call: MethodCall, private val result: MethodChannel.Result) {
    fun reply(value: Any?) = result.success(value)
}
