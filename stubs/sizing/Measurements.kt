/*
 * Stands in for the marketing SDK's in-app size rules (not served): a style's width, height, margins and
 * padding are percentages of the device width (heights of the device height); a height of -2 or less
 * wraps the content. A fullscreen container fills the device below the status bar.
 */
package sizing

import inappmodel.ViewCreationMeta
import models.Margin
import sdkcore.Dimension
import app.inapp.model.Padding
import styles.Style

class Spacing(val left: Int, val top: Int, val right: Int, val bottom: Int)

object Measurements {
    private fun percent(value: Double, of: Int): Int = (value * of / 100.0).toInt()

    @JvmStatic
    fun viewDimension(deviceDimensions: Dimension, style: Style): Dimension = Dimension(
        percent(style.width, deviceDimensions.width),
        if (style.height <= -2.0) -2 else percent(style.height, deviceDimensions.height)
    )

    @JvmStatic
    fun paddingOf(padding: Padding, deviceDimensions: Dimension): Spacing = Spacing(
        percent(padding.left, deviceDimensions.width), percent(padding.top, deviceDimensions.height),
        percent(padding.right, deviceDimensions.width), percent(padding.bottom, deviceDimensions.height)
    )

    @JvmStatic
    fun marginOf(deviceDimensions: Dimension, margin: Margin): Spacing = Spacing(
        percent(margin.left, deviceDimensions.width), percent(margin.top, deviceDimensions.height),
        percent(margin.right, deviceDimensions.width), percent(margin.bottom, deviceDimensions.height)
    )

    @JvmStatic
    fun fullscreenDimension(meta: ViewCreationMeta, style: Style): Dimension =
        Dimension(meta.deviceDimensions.width, meta.deviceDimensions.height - meta.statusBarHeight)
}
