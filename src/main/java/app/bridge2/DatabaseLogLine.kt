/*
 * The lazy log line of a failed database step of SdkBridge (kind 2: an insert).
 */
package app.bridge2

class DatabaseLogLine(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "SdkBridge " + (if (kind == 2) "insert()" else "database step $kind") + ": failed"
}
