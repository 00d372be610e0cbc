/*
 * Stands in for the engine embedding's resize reply (not served): answers the resize call with the
 * view's new logical size.
 */
package resize

import io.flutter.plugin.common.MethodChannel

class ResizeResultCallback(private val result: MethodChannel.Result) {
    fun run(width: Double, height: Double) = result.success(mapOf("width" to width, "height" to height))
}
