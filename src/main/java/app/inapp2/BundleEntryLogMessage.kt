/*
 * The log line for one entry of a logged Bundle: its key and value under the caller's tag; kind 0
 * for an instance logger, 1 for the global one.
 */
package app.inapp2

class BundleEntryLogMessage(private val kind: Int, private val value: Any, private val tag: String, private val key: String) : () -> String {
    override fun invoke(): String = "$tag [ $key = $value ]"
}
