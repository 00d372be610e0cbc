/*
 * Stands in for the marketing SDK's in-app stats listener (not served): told the campaign stats asked for.
 */
package app.stats

fun interface StatsListener {
    fun onStats(stats: Any?)
}
