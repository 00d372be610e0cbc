/*
 * Keeps verification state for the whole session in a companion object and builds the final eKYC
 * submission from it. startLivenessDetection records the liveness outcome and calls
 * submitVerification. That method collects the document, liveness and a new idVerification record
 * and attaches the session images to verificationResult. When idInfo is present, it then sends a
 * parameter map to the configured completion endpoint. Every field lives in the companion, so it
 * is shared by all callers and kept until reassigned.
 */
package vng.com.vn.trueid

import java.util.ArrayList
import java.util.Locale

import org.json.JSONObject

import vng.com.vn.trueid.models.CheckingRecord
import vng.com.vn.trueid.models.DetectionType
import vng.com.vn.trueid.models.RawImage
import vng.com.vn.trueid.models.VerificationResult
import vng.com.vn.trueid.navigation.TrueID

class VerificationStore {

    companion object uploader {
        var documentRecord: CheckingRecord? = null
        var livenessRecord: CheckingRecord? = null
        var idVerificationRecord: CheckingRecord? = null
        lateinit var resultListener: ResultListener
        var verificationResult: VerificationResult = SessionState.session.buildVerificationResult()

        /**
         * The callback is reached only through SubmitCallback; when idInfo is null, nothing is
         * sent and the callback is never invoked.
         */
        fun submitVerification(callback: (JSONObject) -> Unit) {
            val listImageRecord = ArrayList<CheckingRecord>()
            // Stays false unless a liveness record exists, in which case it takes that record's
            // status.
            var livenessSuccess = false

            documentRecord?.let {
                listImageRecord.add(it)
            }

            livenessRecord?.let {
                listImageRecord.add(it)
                livenessSuccess = it.status
            }

            // A new record replaces idVerificationRecord on every call.
            CheckingRecord(
                "idVerification", "",
                DetectionType.idVerification, true
            ).also {
                idVerificationRecord = it
                listImageRecord.add(it)
            }

            // Overwritten on every call with the current SessionState images, even when no request
            // follows.
            verificationResult.rawImage =
                RawImage(SessionState.frontImage, SessionState.backImage, SessionState.faceImage)

            verificationResult.idInfo?.let { idInfo ->
                val submitCallback =
                    SubmitCallback(callback)

                // The map is read-only, so each later + builds a new map in which repeated keys
                // take the newer value. zoom_session_id becomes an empty string when null, and
                // liveness_strategy is the ordinal as text.
                var params: Map<String, Any?> = mapOf(
                    "id_number" to idInfo.idNumber,
                    "full_name" to idInfo.fullname,
                    "liveness_status" to livenessSuccess,
                    "zoom_session_id" to (SessionState.zoomSessionId ?: ""),
                    "liveness_strategy" to SessionState.livenessStrategy.ordinal.toString(),
                    "pull_ekyc_result" to 1,
                    "dob" to idInfo.dob,
                )

                //check QR eID
                if (!SessionState.qrEID.isNullOrEmpty()) {
                    params = params + mapOf("eid_qr_text" to SessionState.qrEID.toString())
                }

                // Scanned back-side data overrides id_number, dob and full_name from idInfo and
                // adds given_date and address, with both dates passed through convertDate.
                SessionState.scannedEKYCBack?.let { scanned ->
                    params = params + mapOf("id_number" to scanned.idNumber) +
                            mapOf("dob" to scanned.dob.convertDate()) +
                            mapOf("given_date" to scanned.doi.convertDate()) +
                            mapOf("address" to scanned.address) +
                            mapOf("full_name" to scanned.fullname)
                    if (scanned.gender.uppercase(Locale.getDefault()) != "UNKNOWN") {
                        // Example: "Female" maps to 2 and "MALE" to 1, and any other text maps to
                        // 0.
                        val gender = when (scanned.gender.lowercase(Locale.getDefault())) {
                            "male" -> 1
                            "female" -> 2
                            else -> 0
                        }
                        params = params + mapOf("gender" to gender)
                    }
                }

                //check QR eID
                if (!SessionState.qrEID.isNullOrEmpty()) {
                    params = params + mapOf("eid_qr_text" to SessionState.qrEID.toString())
                }

                val kycResultEndpoint = TrueID.configInfo.configEndPoint.complete

                // An endpoint that is empty, or made only of the domain, skips the network; the
                // callback instead receives a built reply with result 1 and an empty kyc_result.
                if (kycResultEndpoint.isEmpty() || kycResultEndpoint.replace(
                        TrueID.configInfo.domain,
                        ""
                    ).isEmpty()
                ) {
                    Helpers2.logError("URL complete empty")
                    val jsonObject = JSONObject("{\"result\":1,\"kyc_result\":{}}")
                    submitCallback.invoke(jsonObject)
                } else {
                    TrueIdApi.helper.requestWithToken(
                        kycResultEndpoint, params,
                        JsonCallbackWrapper(submitCallback)
                    )
                }

            }

        }

        fun startLivenessDetection() {
            // The record's status is SessionState.livenessStatus, which submitVerification sends
            // as liveness_status.
            livenessRecord = CheckingRecord(
                Helpers2.getStringById(R.string.true_liveness_detection),
                Helpers2.getStringById(R.string.true_success),
                DetectionType.livenessDetection,
                SessionState.livenessStatus
            )
            // LivenessResultHandler receives the JSON reply, either from the server or from the
            // built fallback.
            uploader.submitVerification(LivenessResultHandler)

        }

    }

}
