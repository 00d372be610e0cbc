/*
 * Joins the actions of an in-app widget part into an action list that is run afterwards.
 */
package app.inapp.util

object ActionHelper {
    /** Appends each of [source] that [target] does not hold yet; [target] must be a mutable list. */
    @Suppress("UNCHECKED_CAST")
    fun addActions(source: List<*>, target: List<*>) {
        val into = target as MutableList<Any?>
        for (action in source) if (action !in into) into.add(action)
    }
}
