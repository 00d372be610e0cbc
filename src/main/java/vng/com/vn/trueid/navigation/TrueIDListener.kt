/*
 * The host's listener for a full verification session started by TrueID.start; it gets the
 * VerificationResult once, when the flow finishes.
 */
package vng.com.vn.trueid.navigation

import vng.com.vn.trueid.models.VerificationResult

interface TrueIDListener {
    fun completion(cardInfo: VerificationResult)
}
