/*
 * Stands in for a library's two-value tuple (outside code, not served under this name). Written
 * from its callers SwitchDispatcher and SdkHandler.
 */
package tuple

data class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
