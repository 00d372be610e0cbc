/*
 * Stands in for the marketing SDK's self-handled in-app listener (not served): told the campaign data to
 * show, or null when there is none.
 */
package app.cache

fun interface DataListener {
    fun onDataReceived(data: Any?)
}
