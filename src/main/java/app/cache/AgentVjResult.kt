/*
 * The result of an agent eKYC flow that SdkWallet hands to the host's object callback: the flow's
 * end state, as the flow activity also puts it in its result intent, and the KYC answer.
 */
package app.cache

data class AgentVjResult(
    val transactionStatus: Int,
    val isInValidData: Boolean,
    val isBackFromHomePage: Boolean,
    val isFlowComplete: Boolean,
    val isTokenExpired: Boolean,
    val kycResult: KycResult?,
)
