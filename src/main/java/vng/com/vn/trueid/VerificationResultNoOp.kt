/*
 * A submit callback that accepts the reply JSON and does nothing with it.
 */
package vng.com.vn.trueid

import org.json.JSONObject

internal object VerificationResultNoOp : Function1<JSONObject, Unit> {
  override fun invoke(card: JSONObject) {
  }
}
