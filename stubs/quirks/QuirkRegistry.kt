/*
 * Stands in for the camera library's device quirk registry (outside code, not served): the quirks
 * that apply to this device, looked up by class.
 */
package quirks

class QuirkRegistry(private val quirks: List<Any>) {
    fun <T> get(quirkClass: Class<T>): T? = quirks.firstOrNull { quirkClass.isInstance(it) }?.let { quirkClass.cast(it) }

    companion object {
        /** The quirks of the running device; none are known for a device the library has no entry for. */
        @JvmStatic val instance = QuirkRegistry(emptyList())
    }
}
