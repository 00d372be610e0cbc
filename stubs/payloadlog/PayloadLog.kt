/*
 * Stands in for the marketing SDK's payload log text (not served): a received push payload, as
 * written after the message it belongs to. The kind is the caller's.
 */
package payloadlog

class PayloadLog(val kind: Int, val payload: Any?) : () -> String {
    override fun invoke(): String = "Payload: $payload"
}
