/*
 * Holds a result code, optional error message, request ID, liveness flag and decision, which
 * toString prints under the label AgentKycResult.
 */
package app.cache

data class KycResult(
    val resultCode: Int,
    val errorMessage: String?,
    val trueidRequestId: String?,
    val livenessCheck: Boolean?,
    val decision: String?
) {
    override fun toString(): String {
        return "AgentKycResult(resultCode=$resultCode, errorMessage=$errorMessage, trueidRequestId=$trueidRequestId, livenessCheck=$livenessCheck, decision=$decision)"
    }
}
