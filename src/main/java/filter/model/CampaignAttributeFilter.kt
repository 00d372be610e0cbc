/*
 * One attribute filter of a campaign: the condition and the value (with a second value for a range)
 * an attribute is compared with; a filter without a value only asks whether the attribute exists.
 */
package filter.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class CampaignAttributeFilter(val condition: ConditionOperator, val value: JsonElement?, val secondValue: JsonElement?) {
    /** The name of the attribute the filter compares. */
    var attributeName: String = ""
}
