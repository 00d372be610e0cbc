/*
 * Resolves the SDK's theme colours and sizes from the TrueID.configUI settings, falling back to
 * defaults. Each colour getter asks getConfigColor for a configured hex string. When that gives
 * null, it uses a string read from the host activity's resources once Helpers2.SdkHelper is
 * initialized, or a hard-coded hex literal before that. Color.parseColor turns the chosen string
 * into an ARGB Int. Secondary and title colours fall back to the primary colour rather than to
 * defaults of their own, and sizes read dp values from the same settings and convert them to
 * pixels through the helper.
 */
package vng.com.vn.trueid

import android.annotation.SuppressLint
import android.graphics.Color
import vng.com.vn.trueid.navigation.TrueID

object ThemeColors {
    val colors = ColorResolver()

    // The short forms the screens read; each is the resolver's value above.
    val backgroundColor: Int get() = colors.getBackgroundColor()
    val primaryColor: Int get() = colors.getPrimaryColor()
    val secondaryColor: Int get() = colors.getSecondaryColor()
    val textColor: Int get() = colors.getTextColor()
    val textButtonColor: Int get() = colors.getTextButtonColor()
    val closeColor: Int get() = colors.getCloseColor()
    val titleColor: Int get() = colors.getTitleColor()
    val borderRadius: Float get() = colors.getBorderRadius().toFloat()
    val defaultSpacing: Int get() = colors.getDefaultSpacing()
    fun titleColor(): Int = titleColor
    fun getConfigColor(key: String): String? = colors.getConfigColor(key)
    fun messageColor(): Int = textColor
    fun buttonTextColor(): Int = textButtonColor
    fun backIconColor(): Int = closeColor
    fun maskColor(): Int = backgroundColor
    fun maskRadius(): Int = colors.getBorderRadius()
    fun horizontalMargin(): Int = defaultSpacing
    fun buttonBottomMargin(): Int = defaultSpacing
    fun isDarkColor(color: Int): Boolean = colors.isDarkColor(color)
    class ColorResolver {
        // Returns the value only when it starts with "#" and is 7 or 9 characters long, the
        // #RRGGBB and #AARRGGBB shapes. "#FFF" (4 characters), a value without "#" or a missing
        // key gives null, so the caller uses its default.
        fun getConfigColor(key: String): String? {
            if (TrueID.configUI.has(key)) {
                val valueColor = TrueID.configUI.getString(key)
                if (valueColor.startsWith("#")) {
                    val isLength = valueColor.length == 7 || valueColor.length == 9
                    if (isLength) {
                        return TrueID.configUI.getString(key)
                    } else {
                        return null
                    }
                }
            }
            return null
        }

        @SuppressLint("ResourceType")
        fun getBackgroundColor(): Int {
            // The resource default needs an activity, so the literal is used until the helper is
            // initialized.
            val defaultValue = if (Helpers2.isInitialized()) {
                Helpers2.getActivity().getString(AppResources.color.true_background_color)
            } else "#000B42"

            return Color.parseColor(getConfigColor("backgroundColor") ?: defaultValue)
        }

        @SuppressLint("ResourceType")
        fun getPrimaryColor(): Int {
            val defaultValue = if (Helpers2.isInitialized()) {
                Helpers2.getActivity().getString(AppResources.color.true_primary_color)
            } else "#1780DE"
            return Color.parseColor(getConfigColor("primaryColor") ?: defaultValue)
        }

        fun getSecondaryColor(): Int {
            // With no secondaryColor key the secondary colour equals the primary colour, including
            // any configured primaryColor.
            val primaryColor = getPrimaryColor()
            return getConfigColor("secondaryColor")?.let {
                Color.parseColor(it)
            } ?: primaryColor
        }

        @SuppressLint("ResourceType")
        fun getTextColor(): Int {
            val textColorDefault = if (Helpers2.isInitialized()) {
                Helpers2.getActivity().getString(AppResources.color.true_text_color)
            } else "#FFFFFF"
            return Color.parseColor(getConfigColor("textColor") ?: textColorDefault)
        }

        fun isDarkColor(color: Int): Boolean {
            // Weighted brightness in 0..1. For the default background #000B42, (0.587*11 +
            // 0.114*66)/255 ≈ 0.055, so 1 - 0.055 ≥ 0.5 and it counts as dark. White gives 1 and
            // counts as light.
            val luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
            return (1 - luminance) >= 0.5
        }

        @SuppressLint("ResourceType")
        fun getTextTitleColor(): Int {
            val colorStr = Helpers2.getActivity().getString(AppResources.color.true_text_title_color)
            val userColorStr = getConfigColor("textColor")
            var textColorHex = userColorStr ?: colorStr
            // A configured #RRGGBB colour gets a 0x99 alpha prefix
            val isShort = userColorStr != null && textColorHex.length == 7
            if (isShort) {
                textColorHex = textColorHex.replace("#", "#99")
            }
            return Color.parseColor(textColorHex)
        }

        @SuppressLint("ResourceType")
        fun getErrorTextColor(): Int {
            val textColorDefault = if (Helpers2.isInitialized()) {
                Helpers2.getActivity().getString(AppResources.color.true_error_color)
            } else "#FFFFFF"
            return Color.parseColor(getConfigColor("errorTextColor") ?: textColorDefault)
        }

        @SuppressLint("ResourceType")
        fun getTextButtonColor(): Int {
            val textColorDefault = if (Helpers2.isInitialized()) {
                Helpers2.getActivity().getString(AppResources.color.true_text_button_color)
            } else "#FFFFFF"
            return Color.parseColor(getConfigColor("textButtonColor") ?: textColorDefault)
        }

        @SuppressLint("ResourceType")
        fun getCloseColor(): Int {
            val textColorDefault = if (Helpers2.isInitialized()) {
                Helpers2.getActivity().getString(AppResources.color.true_close_color)
            } else "#FFFFFF"
            return Color.parseColor(getConfigColor("closeColor") ?: textColorDefault)
        }

        @SuppressLint("ResourceType")
        fun getTitleColor(): Int {
            // A configured titleColor is parsed; without one the title uses getPrimaryColor.
            return if (null != getConfigColor("titleColor")) {
                val textColorDefault = if (Helpers2.isInitialized()) {
                    Helpers2.getActivity().getString(AppResources.color.true_id_detect_success)
                } else "#00CE7B"
                Color.parseColor(getConfigColor("titleColor") ?: textColorDefault)
            } else {
                getPrimaryColor()
            }
        }

        fun getBorderRadius(): Int {
            // borderRadius is read as a dp count, default 16, and converted to pixels by the
            // helper's dpToPx.
            return Helpers2.dpToPx(
                if (TrueID.configUI.has("borderRadius")) {
                    TrueID.configUI.getInt("borderRadius")
                } else 16
            )
        }

        fun getDefaultSpacing(): Int {
            return Helpers2.dpToPx(
                if (TrueID.configUI.has("defaultSpacing")) {
                    TrueID.configUI.getInt("defaultSpacing")
                } else 18
            )
        }

        fun getSmallSpacing(): Int {
            // Fixed at 12 dp and not read from the configuration.
            return Helpers2.dpToPx(12)
        }
    }
}
