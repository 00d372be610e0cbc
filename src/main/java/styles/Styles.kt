/*
 * The style model of in-app templates: the common [Style] every view has and the per-widget
 * styles that the template parser (app.inapp2.InAppParser.parseStyle) builds on top of it.
 */
package styles

import app.inapp.model.Padding
import enums.DisplaySize
import enums.FloatPosition
import enums.RatingType
import enums.ViewAlignment
import enums.ViewVisibility
import models.Animation
import models.Background
import models.Border
import models.Color
import models.FontStyle
import models.Margin

/** Size (-2 for wrap content), margin, padding, visibility, start focus and alignment of a view. */
open class Style(
    val height: Double, val width: Double, val margin: Margin, val padding: Padding, val display: Boolean,
    val hasStartFocus: Boolean, val alignment: ViewAlignment
) {
    constructor(style: Style) : this(
        style.height, style.width, style.margin, style.padding, style.display, style.hasStartFocus, style.alignment
    )

    override fun toString(): String =
        "Style(height=$height, width=$width, margin=$margin, padding=$padding, display=$display, " +
            "hasStartFocus=$hasStartFocus, alignment=$alignment)"
}

/** Up/right/down/left widget ids for focus movement on TV. */
data class FocusNavigation(val up: Int, val right: Int, val down: Int, val left: Int)

/** The look of a focused text or button: font, and the background/border/start-focus state. */
data class FocusedStyle(val fontStyle: FontStyle, val stateStyle: FocusedStateStyle)

class ContainerStyle(
    style: Style, val border: Border?, val background: Background?, val animation: Animation?,
    val displaySize: DisplaySize?, val contentAlignment: ViewAlignment
) : Style(style)

class TextStyle(
    style: Style, val font: FontStyle, val background: Background?, val border: Border?,
    val initialVisibility: ViewVisibility, val maxLines: Int, val focusedStyle: FocusedStyle?,
    val contentAlignment: ViewAlignment
) : Style(style)

class ImageStyle(style: Style, val border: Border?, val realHeight: Double, val realWidth: Double) : Style(style)

class ButtonStyle(
    style: Style, val font: FontStyle, val background: Background?, val border: Border?, val minHeight: Int,
    val focusedStyle: FocusedStyle?, val contentAlignment: ViewAlignment
) : Style(style)

class CloseStyle(style: Style, val position: FloatPosition) : Style(style)

/** What the star rating and the custom rating styles share. */
open class BaseRatingStyle(style: Style, val border: Border?, val realHeight: Double) : Style(style)

class RatingStyle(
    style: Style, border: Border?, val activeStarColor: Color, val numberOfStars: Int, val allowHalfStar: Boolean,
    realHeight: Double
) : BaseRatingStyle(style, border, realHeight)

class CustomRatingStyle(
    style: Style, border: Border?, realHeight: Double, val numberOfRatings: Int, val ratingType: RatingType
) : BaseRatingStyle(style, border, realHeight)

/** Background and border of one state of a custom rating icon. */
data class RatingIconStyle(val background: Background, val border: Border)
