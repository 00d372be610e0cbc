/*
 * Stands in for an outside library's default-values holder (shaded into the app): an empty,
 * modifiable map of defaults. Written from the caller TaggedDelegate.
 */
package support

object DefaultValues {
    @JvmStatic fun create(): MutableMap<String, Any?> = LinkedHashMap()
}
