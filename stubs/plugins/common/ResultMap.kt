/*
 * Stands in for the Firebase plugins' reply map (outside code, not served): a plain map of results.
 */
package plugins.common

class ResultMap(private val kind: Int) : java.util.HashMap<String, Any?>()
