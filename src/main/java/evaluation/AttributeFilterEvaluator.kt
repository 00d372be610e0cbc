/*
 * Decides whether an attribute's value meets a campaign's attribute filter.
 */
package evaluation

import filter.model.CampaignAttributeFilter
import kotlinx.serialization.json.JsonElement

interface AttributeFilterEvaluator {
    fun matchesAttributeFilter(filter: CampaignAttributeFilter, attribute: JsonElement): Boolean
}

/** The numeric filter evaluation's log lines, by kind. */
class EvaluatorLog(val owner: AttributeFilterEvaluator, val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> "AttributeFilterEvaluator matchesAttributeFilter() : filter has no value, checking existence only"
        1 -> "AttributeFilterEvaluator matchesAttributeFilter() : between filter has no second value"
        else -> "AttributeFilterEvaluator matchesAttributeFilter() : condition not supported for numbers"
    }
}
