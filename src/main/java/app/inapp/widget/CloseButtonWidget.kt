/*
 * Close button widget over builder meta, with a constant tag that prefixes its log lines.
 */
package app.inapp.widget

import app.inapp.model.WidgetBuilderMeta
import app.inapp.widget.base.BaseWidget

/**
 * Widget class defining the close button.
 */
internal class CloseButtonWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
) : BaseWidget(widgetBuilderMeta) {
    val tag = "InApp_8.8.1_CloseButtonWidget"
}
