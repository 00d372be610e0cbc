/*
 * Stands in for the marketing SDK's in-app view-building log lines (not served): each names the step
 * (its kind) of the builder or controller that writes it and the value it reports.
 */
package uikit

/** A lazy view-building log line: the writer's class, the step and the value. */
open class ViewLogLine(private val writer: Any?, private val kind: Int, private val value: Any? = null) : () -> Any? {
    override fun invoke(): Any? = "InApp_ViewEngine ${writer?.javaClass?.simpleName} step $kind" + (value?.let { ": $it" } ?: "")
}

class LogLine(kind: Int, writer: Any?, value: Any?) : ViewLogLine(writer, kind, value)

class ShortLogLine(writer: Any?, kind: Int) : ViewLogLine(writer, kind)
