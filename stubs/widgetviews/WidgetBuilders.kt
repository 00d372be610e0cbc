/*
 * Stands in for the marketing SDK's native in-app widget builders (not served): the text/button builder
 * (with the caller's focus handler), the media builder (with the primary container the media controls
 * go in), the close-button builder, and the rating builder, which draws a rating bar with the style's
 * number of stars (or ratings) and, for stars, half steps when allowed.
 */
package widgetviews

import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import enums.WidgetType
import inappmodel.WidgetEnvironment
import models.Widget
import rating.CustomRatingComponent
import sdkcore.Dimension
import styles.RatingStyle
import widgettypes.Orientation

class LabelViewBuilder(val env: WidgetEnvironment, val focusHandler: (View) -> Unit, val kind: Int)

class MediaViewBuilder(val env: WidgetEnvironment, val primaryContainer: RelativeLayout, val kind: Int)

class CloseButtonBuilder(val env: WidgetEnvironment)

class RatingViewBuilder(val env: WidgetEnvironment, val type: WidgetType, val targetView: View) {
    fun build(widget: Widget, parentOrientation: Orientation, toExclude: Dimension): View {
        val bar = RatingBar(env.context)
        val component = widget.component
        val style = (component as? CustomRatingComponent)?.style ?: (component as? io.sentry.util.b_2)?.style
        when (style) {
            is RatingStyle -> { bar.numStars = style.numberOfStars; bar.stepSize = if (style.allowHalfStar) 0.5f else 1f }
            is styles.CustomRatingStyle -> { bar.numStars = style.numberOfRatings; bar.stepSize = 1f }
        }
        bar.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return bar
    }
}
