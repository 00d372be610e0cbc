/*
 * Turns a PaddingType into NumericFormatBase settings for PaddingFormats.ALL, using the same ZERO
 * and SPACE rules as the horizontal and vertical variants. Equality follows padding alone.
 */
package app.spacing

import app.payment.format.NumericFormatBase

class AllPadding(private val padding: PaddingType) :
    NumericFormatBase(
        PaddingFormats.ALL,
        if (padding == PaddingType.ZERO) 2 else 1,
        if (padding == PaddingType.SPACE) 2 else null,
    ) {

    override fun equals(other: Any?): Boolean {
        return other is AllPadding && padding == other.padding
    }

    override fun hashCode(): Int {
        return padding.hashCode()
    }
}
