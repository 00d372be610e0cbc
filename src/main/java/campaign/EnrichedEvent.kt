/*
 * Pairs an event name with its attributes as a JSON object.
 */
package campaign

import org.json.JSONObject

data class EnrichedEvent(
    val name: String,
    val attributes: JSONObject
)
