/*
 * Builds a deferred log line that lists a map of campaigns by id; the kind picks the caller:
 * 1 the in-app cache's visible campaigns of an instance, any other the campaigns of a module.
 */
package core.utils

class MapLogMessage(private val kind: Int, private val map: Map<*, *>) : () -> String {
    override fun invoke(): String = when (kind) {
        1 -> "InApp_8.8.1_InAppGlobalCache getAllVisibleInAppForInstance() : ${map.keys}"
        else -> "Campaigns: ${map.keys}"
    }
}
