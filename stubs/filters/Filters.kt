/*
 * Stands in for the social SDK's restrictive event-parameter filter (outside code, not rebuilt):
 * whether it is on, and the rules read from the app settings. Written from the caller ActionTask.
 */
package filters

import org.json.JSONObject

object ParameterFilter {
    val INSTANCE get() = this
    @JvmStatic var enabled = false
}

object RuleRegistry {
    private val rules = ArrayList<Pair<String, JSONObject?>>()

    @JvmStatic fun rules(): MutableList<Pair<String, JSONObject?>> = rules
}
