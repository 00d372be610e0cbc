/*
 * Image or video widget over builder meta that exposes its RelativeLayout container and a
 * type-chosen tag used to prefix its log lines.
 */
package app.inapp.widget

import android.widget.RelativeLayout
import app.inapp.model.WidgetBuilderMeta
import app.inapp.widget.base.BaseWidget

/**
 * Video widget when [type] is 1, image widget for any other value.
 */
internal class ImageWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    val imageView: RelativeLayout,
    type: Int,
) : BaseWidget(widgetBuilderMeta) {

    val tag = when (type) {
        1 -> "InApp_8.8.1_VideoWidget"
        else -> "InApp_8.8.1_ImageWidget"
    }

}
