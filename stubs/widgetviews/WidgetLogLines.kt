/*
 * Stands in for the marketing SDK's widget builder log lines (not served).
 */
package widgetviews

import uikit.ViewLogLine

class LabelWidgetLogLine(writer: Any?, widget: Any?, kind: Int) : ViewLogLine(writer, kind, widget)
class LabelSizeLogLine(writer: Any?, size: Any?, kind: Int) : ViewLogLine(writer, kind, size)
class StyleLogLine(kind: Int, writer: Any?, style: Any?) : ViewLogLine(writer, kind, style)
class MediaWidgetLogLine(writer: Any?, widget: Any?, kind: Int) : ViewLogLine(writer, kind, widget)
class MediaLogLine(writer: Any?, kind: Int) : ViewLogLine(writer, kind)
class MediaSizeLogLine(writer: Any?, size: Any?, kind: Int) : ViewLogLine(writer, kind, size)
class MediaSpacingLogLine(writer: Any?, spacing: Any?, kind: Int) : ViewLogLine(writer, kind, spacing)
class ButtonSizeLogLine(writer: Any?, size: Any?, kind: Int) : ViewLogLine(writer, kind, size)
class CloseButtonLogLine(writer: Any?, widget: Any?, kind: Int) : ViewLogLine(writer, kind, widget)
