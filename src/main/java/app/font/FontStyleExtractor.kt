/*
 * Reads the weight and the italic flag of a font file found by the font provider, for
 * CoreUtils.pickClosest.
 */
package app.font

import androidx.core.provider.FontsContractCompat

object FontStyleExtractor {
    @JvmStatic
    fun getCount(font: Any?): Int = (font as FontsContractCompat.FontInfo).weight

    @JvmStatic
    fun isFlagSet(font: Any?): Boolean = (font as FontsContractCompat.FontInfo).isItalic
}
