/*
 * Builds a NumericFormatBase for PaddingFormats.VERTICAL from a PaddingType. ZERO sets the second
 * argument to 2 and SPACE sets the third to 2. Equality and hashing depend on padding alone.
 */
package app.spacing

import app.payment.format.NumericFormatBase

class VerticalPadding(private val padding: PaddingType) :
    NumericFormatBase(
        PaddingFormats.VERTICAL,
        if (padding == PaddingType.ZERO) 2 else 1,
        if (padding == PaddingType.SPACE) 2 else null
    ) {

    /**
     * The type check means a VerticalPadding never equals a HorizontalPadding or AllPadding, even
     * when they hold the same PaddingType.
     */
    override fun equals(other: Any?): Boolean {
        return other is VerticalPadding && padding == other.padding
    }

    override fun hashCode(): Int {
        return padding.hashCode()
    }
}
