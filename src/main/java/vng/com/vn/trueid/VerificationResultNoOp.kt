/*
 * A callback that accepts a VerificationResult and does nothing with it.
 */
package vng.com.vn.trueid

import vng.com.vn.trueid.models.VerificationResult

internal object VerificationResultNoOp : Function1<VerificationResult, Unit> {
  override fun invoke(card: VerificationResult) {
  }
}
