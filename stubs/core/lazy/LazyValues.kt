/*
 * Stands in for the marketing SDK's lazy module loading (not served): touching a lazily made module makes it.
 */
package core.lazy

object LazyValues {
    @JvmStatic fun ensureInitialized(value: Any?) {}
}
