/*
 * The card capture screen's theme values under constant-style names, read from ThemeColors each
 * time so a new TrueID.configUI takes effect.
 */
package vng.com.vn.trueid

object SdkConfig {
    val BACKGROUND_COLOR: Int get() = ThemeColors.backgroundColor
    val TITLE_COLOR: Int get() = ThemeColors.titleColor
    val TEXT_COLOR: Int get() = ThemeColors.textColor
    val SECONDARY_COLOR: Int get() = ThemeColors.secondaryColor
    val CLOSE_COLOR: Int get() = ThemeColors.closeColor
    val TEXT_BUTTON_COLOR: Int get() = ThemeColors.textButtonColor
    val ERROR_TEXT_COLOR: Int get() = ThemeColors.colors.getErrorTextColor()
    val BORDER_RADIUS: Int get() = ThemeColors.colors.getBorderRadius()
    val DEFAULT_SPACING: Int get() = ThemeColors.defaultSpacing
}
