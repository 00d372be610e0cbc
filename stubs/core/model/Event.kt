/*
 * Stands in for the marketing SDK core's tracked event (not served): its name, its attributes, the
 * data point JSON it was stored as, and whether it counts as a user interaction. The trigger paths
 * keep the primary event that started them as one of these.
 */
package core.model

import org.json.JSONObject

data class Event(val name: String, val attributes: JSONObject, val dataPoint: String, val isInteractive: Boolean)
