/*
 * Stands in for the marketing SDK's widget log lines (not served).
 */
package viewengine

import uikit.ViewLogLine

class WidgetLogLine(writer: Any?, widget: Any?, kind: Int) : ViewLogLine(writer, kind, widget)

class FocusLogLine(writer: Any?, kind: Int) : ViewLogLine(writer, kind)
