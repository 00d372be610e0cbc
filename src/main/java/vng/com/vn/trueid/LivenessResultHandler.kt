/*
 * Reads the reply of the "complete" request after the liveness step: result 1 fills
 * VerificationStore.verificationResult (success code, client and request ids, liveness outcome and
 * the server's kyc_result) and reports it to the resultListener; any other result is reported as
 * TrueError(result).
 */
package vng.com.vn.trueid

import org.json.JSONObject
import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.navigation.TrueID

object LivenessResultHandler : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        val result = json.optInt("result", -2)
        if (result != 1) {
            VerificationStore.resultListener.onError(TrueError(result))
            return
        }
        SessionState.error = TrueError.Success
        val verificationResult = VerificationStore.verificationResult
        verificationResult.code = TrueError.Success.code
        verificationResult.errorMesssage = TrueError.Success.message
        verificationResult.clientID = TrueID.configInfo.appId
        verificationResult.requestId = TrueIdApi.helper.getRequestId()
        verificationResult.livenessCheck = VerificationStore.livenessRecord?.status ?: false
        verificationResult.nfcInfo = SessionState.nfcInfo
        verificationResult.nfcStatus = SessionState.nfcStatus
        json.optJSONObject("kyc_result")?.let { kycResult ->
            verificationResult.ekycResult = kycResult.keys().asSequence().associateWith { kycResult.get(it) }
        }
        VerificationStore.resultListener.onCompletion(verificationResult)
    }
}
