/*
 * Told the outcome of a face authentication started for a payment or a protected screen: the
 * result (code 1 is success), the auth value to send on, and an error message.
 */
package app.cache

import vn.ai.trueid.sdk.authen.models.AuthenResult

interface AuthCallback {
    fun onAuthenResult(result: AuthenResult, authValue: String?, errorMessage: String)
}
