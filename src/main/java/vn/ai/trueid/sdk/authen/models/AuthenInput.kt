/*
 * Carries the transaction and person ids for an authentication request, and both default to empty
 * strings.
 */
package vn.ai.trueid.sdk.authen.models

data class AuthenInput(
    val transId: String = "",
    val personId: String = "",
) {
    override fun toString(): String {
        return "AuthenInput(transId=$transId, personId=$personId)"
    }
}
