/*
 * Stands in for the transport runtime's builder of client metrics (outside code, not served under
 * this name). Written from its callers MultiCallbackHandler and CursorReader.
 */
package builders

import metrics.ClientMetrics
import metrics.DropReason

class ClientMetricsBuilder(private val kind: Int) {
    private val dropped = LinkedHashMap<String, Map<DropReason, Long>>()
    private var startMs = 0L
    private var endMs = 0L
    fun addDropped(source: String, reasons: Map<DropReason, Long>) = apply { dropped[source] = reasons }
    fun setWindow(startMs: Long, endMs: Long) = apply { this.startMs = startMs; this.endMs = endMs }
    fun build() = ClientMetrics(startMs, endMs, LinkedHashMap(dropped))
}
