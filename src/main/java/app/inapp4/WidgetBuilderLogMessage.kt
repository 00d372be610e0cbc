/*
 * Builds a widget-builder log line on demand: kind 0 gives the add-action text and every other
 * kind gives the create-widget text, each with the widget's string form appended.
 */
package app.inapp4

import app.bridge2.SdkBridge
import kotlin.jvm.internal.Lambda
import models.Widget

internal class WidgetBuilderLogMessage(
    private val builder: SdkBridge,
    private val widget: Widget,
    private val kind: Int,
) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return when (kind) {
            0 -> "InApp_8.8.1_WidgetBuilder addActionToWidget() : adding action to inAppWidget:${widget}"
            else -> "InApp_8.8.1_WidgetBuilder createWidget() : Creating widget:${widget}"
        }
    }
}
