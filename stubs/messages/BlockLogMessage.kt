/*
 * Stands in for the marketing SDK's log text of a block it runs (outside code, not served).
 */
package messages

class BlockLogMessage(private val kind: Int, private val block: Any?) : () -> Any {
    override fun invoke(): Any = "Core_Utils executeBlock() : running block $block"
}
