/*
 * Stands in for the TrueID SDK's obfuscated authentication-result observer `h_2` (the SDK's own
 * code, which no registry serves): a hands each result to the listener it holds.
 */
package vng.com.vn.trueid

import vn.ai.trueid.sdk.authen.models.AuthenResult

open class h_2 {
    var onResult: ((AuthenResult) -> Unit)? = null

    companion object {
        @JvmStatic fun a(owner: h_2, result: AuthenResult) { owner.onResult?.invoke(result) }
    }
}
