/*
 * Stands in for the marketing SDK's log line of a recorded value (not served): the value and the step
 * (its kind) that writes it.
 */
package app.support

class LogMessageLambdaIndex(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "InApp_InAppController step $kind: $value"
}
