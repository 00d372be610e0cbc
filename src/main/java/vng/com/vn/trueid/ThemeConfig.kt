/*
 * The NFC screen's theme: its colours and margins, read from the same TrueID.configUI settings
 * through ThemeColors.
 */
package vng.com.vn.trueid

object ThemeConfig {
    fun iconColor(): Int = ThemeColors.closeColor
    fun backgroundColor(): Int = ThemeColors.backgroundColor
    fun titleTextColor(): Int = ThemeColors.titleColor
    fun textColor(): Int = ThemeColors.textColor
    fun horizontalMargin(): Int = ThemeColors.defaultSpacing
    fun bottomMargin(): Int = ThemeColors.defaultSpacing
    fun primaryButtonTextColor(): Int = ThemeColors.textButtonColor
    fun secondaryButtonTextColor(): Int = ThemeColors.secondaryColor
}
