/*
 * Builds a rating bar view for an in-app widget, choosing a standard star bar or a custom icon bar
 * from viewType. createWidget reads the shared WidgetBuilderMeta from the base builder, sets the
 * star count and step size, sizes the view from the style and the device dimensions, then applies
 * gravity, margins, border and background before returning the bar. Only the custom bar gets a
 * change listener: a RatingClickListener that is given this builder and the widget meta.
 */
package app.inapp.widget

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import app.inapp.widget.base.BaseWidget
import com.moengage.inapp.internal.widgets.ratingbar.BaseRatingBar
import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar
import com.moengage.inapp.internal.widgets.ratingbar.MoERatingBar
import rating.CustomRatingComponent
import core.model.ViewDimension
import widgettypes.Orientation
import enums.RatingType
import enums.WidgetType
import app.inapp.model.WidgetBuilderMeta
import models.Widget
import sizing.Measurements.paddingOf
import sizing.Measurements.viewDimension
import styles.BaseRatingStyle
import styles.CustomRatingStyle
import styles.RatingStyle
import support.ViewStyler.setBackground
import support.ViewStyler.applyBorder
import support.ViewStyler.applyLayoutGravity
import support.ViewStyler.colorValue

internal class RatingWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    val viewType: WidgetType,
    val view: View?
) : BaseWidget(widgetBuilderMeta) {

    val tag = "InApp_8.8.1_RatingWidget"

    fun createWidget(
        viewHolder: Widget,
        parentOrientation: Orientation,
        campaignDimension: ViewDimension
    ): View {
        // The builder data this widget was given.
        val dataHolder = widgetBuilderMeta
        dataHolder.sdkInstance.logger.log { "$tag createWidget() : Will create rating widget: $viewHolder" }

        val screenDensity = dataHolder.screenDensity
        val viewCreationMeta = dataHolder.viewMeta
        val sdkInstance = dataHolder.sdkInstance
        val widget = viewHolder.component
        val context = dataHolder.context
        val dimension: ViewDimension
        val ratingBar: BaseRatingBar
        val style: BaseRatingStyle

        if (viewType == WidgetType.RATING) {
            val moeRatingBar = MoERatingBar(context)
            ratingBar = moeRatingBar
            val ratingStyle = (widget as io.sentry.util.b_2).style as RatingStyle
            style = ratingStyle
            ratingBar.setNumStars(ratingStyle.numberOfStars)
            // Half-star styles step by 0.5, so five stars allow ten distinct values; otherwise the
            // standard bar takes whole stars only.
            if (ratingStyle.allowHalfStar) {
                ratingBar.setStepSize(0.5f)
            } else {
                ratingBar.setStepSize(1F)
            }
            moeRatingBar.setColor(colorValue(ratingStyle.activeStarColor))
            // Width comes from the device-relative sizing helper, while height is style.height
            // scaled by screen density and truncated, e.g. 40 at density 2.75 gives 110 px.
            dimension = ViewDimension(
                viewDimension(viewCreationMeta.deviceDimensions, style).width,
                (style.height * screenDensity).toInt()
            )
        } else {
            val customRatingBar = MoECustomRatingBar(context, RatingType.STAR)
            ratingBar = customRatingBar
            style = (widget as CustomRatingComponent).style
            ratingBar.setNumStars(widget.style.numberOfRatings)
            // The custom icon bar always steps by whole values, whatever the style holds.
            ratingBar.setStepSize(1F)
            customRatingBar.setRatingIcons((widget as CustomRatingComponent).ratingIcons)
            dimension = ViewDimension(
                viewDimension(viewCreationMeta.deviceDimensions, style).width,
                (style.height * screenDensity).toInt()
            )
            sdkInstance.logger.log { "$tag createWidget() : will set rating change listener" }
            ratingBar.setOnRatingBarChangeListener(RatingBarChangeListener(this, viewHolder))
            sdkInstance.logger.log { "$tag createWidget() : listener set" }
        }
        // Applied after either branch, so both bar types get the same setting.
        ratingBar.setIsIndicator(false)

        // Non-intrusive campaigns take the campaign width off the widget width, e.g. 900 - 300
        // leaves 600.
        if (dataHolder.payload.templateType == "NON_INTRUSIVE") {
            dimension.width = dimension.width - campaignDimension.width
        }
        sdkInstance.logger.log { "$tag createWidget() : dimensions $dimension" }
        val imageLayoutParams = LinearLayout.LayoutParams(
            dimension.width,
            dimension.height
        )
        applyLayoutGravity(imageLayoutParams, parentOrientation, style)
        // The style's padding is applied as layout margins around the bar, after conversion
        // against the device dimensions.
        val padding = paddingOf(style.padding, viewCreationMeta.deviceDimensions)
        imageLayoutParams.setMargins(
            padding.left,
            padding.top,
            padding.right,
            padding.bottom
        )
        ratingBar.layoutParams = imageLayoutParams
        // A fresh GradientDrawable always becomes the background; the border is drawn on it only
        // when the style has one.
        val imageDrawable = GradientDrawable()
        style.border?.let {
            applyBorder(it, imageDrawable, screenDensity)
        }
        setBackground(ratingBar, imageDrawable)
        sdkInstance.logger.log { "$tag createWidget() : widget created: $viewHolder" }
        return ratingBar
    }
}
