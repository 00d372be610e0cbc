/*
 * Widget over builder meta that holds a click handler and exposes a tag naming the widget kind,
 * used as the prefix of its log lines.
 */
package app.inapp.widget

import app.inapp.model.WidgetBuilderMeta
import app.inapp.widget.base.BaseWidget

/**
 * Text widget when [type] is 1, button widget for any other value.
 */
internal class TextWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val onClick: Function1<*, *>,
    type: Int,
) : BaseWidget(widgetBuilderMeta) {

    val tag = when (type) {
        1 -> "InApp_8.8.1_TextWidget"
        else -> "InApp_8.8.1_ButtonWidget"
    }

}
