/*
 * Accepts a verification result and ignores it, returning Unit.
 */
package vng.com.vn.trueid

import vng.com.vn.trueid.models.VerificationResult

class CardResultIgnoringHandler : (VerificationResult) -> Unit {
    override fun invoke(card: VerificationResult) = Unit
}
