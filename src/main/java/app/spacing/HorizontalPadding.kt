/*
 * Maps a PaddingType to NumericFormatBase arguments for PaddingFormats.HORIZONTAL: ZERO gives 2
 * (otherwise 1) and SPACE gives 2 (otherwise null). Instances are equal exactly when their padding
 * values match.
 */
package app.spacing

import app.payment.format.NumericFormatBase

class HorizontalPadding(private val padding: PaddingType) :
    NumericFormatBase(
        PaddingFormats.HORIZONTAL,
        if (padding == PaddingType.ZERO) 2 else 1,
        if (padding == PaddingType.SPACE) 2 else null,
    ) {

    /**
     * Only the padding value counts, so two instances built from the same PaddingType are
     * interchangeable as keys.
     */
    override fun equals(other: Any?): Boolean {
        return other is HorizontalPadding && padding == other.padding
    }

    override fun hashCode(): Int {
        return padding.hashCode()
    }
}
