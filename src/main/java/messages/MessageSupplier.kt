/*
 * Log lines that carry one value, by kind: 24 is the attribute a filter is evaluated on.
 */
package messages

class MessageSupplier(val kind: Int, val owner: Any?, val value: Any?) : () -> String {
    override fun invoke(): String = when (kind) {
        24 -> "AttributeFilterEvaluator matchesAttributeFilter() : attribute: $value"
        else -> "MessageSupplier($kind) : $value"
    }
}
