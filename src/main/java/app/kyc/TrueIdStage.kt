/*
 * The TrueID stages of a partner-started eKYC (KycUpdateProfileFragment): the stage ids sent with
 * the partner result, the extra data of a repeat verification, the states the form's view model
 * reports with their content, and the result screen's statuses for the outcome.
 */
package app.kyc

import constants.KycStatus

const val TRUE_ID_FUNCTION_FAIL = 0
const val TRUE_ID_FUNCTION_SUCCESS = 1
const val TRUE_ID_REPEAT_VERIFY_REQUIRED_NO_TOKEN = 2
const val TRUE_ID_REPEAT_VERIFY_REQUIRED_HAS_TOKEN = 3
const val STAGE_PUT_SUCCESS = 4

/** The error code of a refused repeat verification once its counter is used up. */
const val TRUE_ID_OVER_MAX_COUNTER_FOR_REPEAT_VERIFY = "OVER_MAX_COUNTER_FOR_REPEAT_VERIFY"

enum class StageId(val value: String) { TRUE_ID("TRUE_ID"), VERIFICATION_PROCESSING("VERIFICATION_PROCESSING") }

/** What a repeat verification sends besides the stage: the token and the card it was made for. */
data class Extra(
    val repeatVerify: Boolean, val accessToken: String, val namePerson: String, val cardNumber: String,
    val cardType: String, val dateOfBirth: String, val dateTrueID: Long, val isTrue: Boolean
)

/** The content of a stage state: the refusal's code and message, or the verified person and card. */
class TrueIdStageContent(
    val errCode: String = "", val errMessage: String = "", val accessToken: String = "", val fullName: String = "",
    val cardNumber: String = "", val cardType: String = "", val dateOfBirth: String = ""
)

/** The KycResultFragment statuses the form ends with. */
object KycResultViewModel {
    val STATUS_DONE = KycStatus.KYC_SUCCESS.value
    val STATUS_REPEAT_VERIFY_ERROR = KycStatus.ERROR_RETRY_5_TIMES.value
}
