/*
 * The result of a face-enrolment (check-in) flow that SdkWallet hands to the host as JSON: the
 * flow's end state, as the flow activity also puts it in its result intent, and the enrolment
 * answer.
 */
package app.cache

import app.base.EnrollResponse

data class CheckinResult(
    val transactionStatus: Int,
    val isInValidData: Boolean,
    val isBackFromHomePage: Boolean,
    val isFlowComplete: Boolean,
    val isTokenExpired: Boolean,
    val enrollResult: EnrollResponse?,
)
