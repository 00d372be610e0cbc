/*
 * Stands in for the marketing SDK's listener of a self-handled nudge (not served): told of the nudge the
 * app may show itself, null when there is none.
 */
package nudge

fun interface SelfHandledNudgeListener {
    fun onNudgeAvailable(data: Any?)
}
