/*
 * Event graph node: name, optional attributes, types, mutable match flag and successor nodes.
 */
package campaign

import org.json.JSONObject

data class EventNode(
    val eventName: String,
    val eventAttribute: JSONObject?,
    val eventType: EventType,
    val nodeType: NodeType,
    var hasNodeMatched: Boolean,
    val nextNodes: Set<EventNode>,
)
