/*
 * Stands in for the marketing SDK's log line of a size in pixels (not served).
 */
package loglines

import uikit.ViewLogLine

class IntLogLine(writer: Any?, value: Int, kind: Int) : ViewLogLine(writer, kind, value)
