/*
 * Stands in for the marketing SDK inbox bridge's logging (not served): its logger and the lazy lines it
 * writes for each request (the request JSON, the raw payload, or the step that failed).
 */
package bridging

import logging.Logger2
import org.json.JSONObject

object BridgeLogging {
    private val logger = Logger2("InboxBridge")
    @JvmStatic fun logger(): Logger2 = logger
}

/** kind: 0 applyMessage, 1 fetchInbox, 2 getUnclickedCount, 3 applyUpdate. */
class JsonLogLine(private val owner: Any, private val json: JSONObject, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "InboxBridge ${REQUESTS.getOrElse(kind) { "request" }}(): $json"
}

/** kind: 0 applyMessagePayload, 3 applyUpdatePayload. */
class PayloadLogLine(private val owner: Any, private val payload: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "InboxBridge ${REQUESTS.getOrElse(kind) { "request" }}(): payload $payload"
}

/** The step of a request that failed or was skipped. */
class BridgeLogLine(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "InboxBridge step $kind: " + when (kind) { 0, 9 -> "empty payload"; else -> "failed" }
}

private val REQUESTS = listOf("applyMessage", "fetchInbox", "getUnclickedCount", "applyUpdate")
