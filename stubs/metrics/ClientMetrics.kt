/*
 * Stands in for the transport runtime's client health metrics (outside code, not served under these
 * names): why events were dropped, and the dropped counts per log source over a time window.
 */
package metrics

enum class DropReason(val number: Int) {
    REASON_UNKNOWN(0), MESSAGE_TOO_OLD(1), CACHE_FULL(2), PAYLOAD_TOO_BIG(3), MAX_RETRIES_REACHED(4), INVALID_PAYLOD(5), SERVER_ERROR(6);
    companion object {
        @JvmStatic fun forNumber(number: Int): DropReason = values().firstOrNull { it.number == number } ?: REASON_UNKNOWN
    }
}

class ClientMetrics(@JvmField val startMs: Long, @JvmField val endMs: Long, @JvmField val dropped: Map<String, Map<DropReason, Long>>) {
    companion object {
        /** The count a reason has before any event was dropped for it. */
        @JvmField val defaultCount = 0L
    }
}
