/*
 * Maps numeric result codes to user-facing messages, most of them read from localized string
 * resources. Building an error from a code alone runs the lookup in the secondary constructor,
 * while the primary constructor keeps whatever message it is given. The companion holds prebuilt
 * connection-failure, success and forced-close instances, whose messages are read when the
 * companion is first accessed.
 */
package vng.com.vn.trueid.models

import vng.com.vn.trueid.Helpers2
import vng.com.vn.trueid.R

data class TrueError(val code: Int, var message: String = "") {

    // Resolves the localized message for a result code.
    constructor(code: Int): this(code, "") {
        // Several codes share one text, so for example 25 and 66 both give the invalid-selfie
        // message, and any code that is not listed falls through to the generic invalid-image
        // text.
        when (code) {
            1 -> {
                // Success carries no message, which matches the Success constant below.
                message = ""
            }
            -3 -> {
                message = Helpers2.getResources().getString(R.string.true_unsupport_type)
            }
            4 -> {
                message = Helpers2.getResources().getString(R.string.true_image_too_small)
            }
            10 -> {
                message = Helpers2.getResources().getString(R.string.true_spam_image)
            }
            401 -> {
                message = Helpers2.getResources().getString(R.string.true_token_expired)
            }
            14 -> {
                message = Helpers2.getResources().getString(R.string.true_id_miss_corner)
            }
            18, 24, 25, 34, 50, 66 -> {
                message = Helpers2.getResources().getString(R.string.true_invalid_selfie)
            }
            17 -> {
                message = Helpers2.getResources().getString(R.string.true_face_not_matched)
            }
            23 -> {
                message = Helpers2.getResources().getString(R.string.true_image_overexposed)
            }
            28 -> {
                message = Helpers2.getResources().getString(R.string.true_image_too_dark)
            }
            27 -> {
                message = Helpers2.getResources().getString(R.string.true_image_blurry)
            }
            31 -> {
                message = Helpers2.getResources().getString(R.string.true_id_card_in_image_too_small)
            }
            33, 39, 40, 43, 44, 45, 46, 47, 48, 55 -> {
                message = Helpers2.getResources().getString(R.string.true_invalid_id_text_fields)
            }
            41 -> {
                message = Helpers2.getResources().getString(R.string.true_duplicated_id)
            }
            51, 52 -> {
                message = Helpers2.getResources().getString(R.string.true_duplicated_face)
            }
            53, 54 -> {
                message = Helpers2.getResources().getString(R.string.true_blacklisted)
            }
            64 -> {
                message = Helpers2.getResources().getString(R.string.true_liveness_fail)
            }
            2, 15, 26, 29, 30, 36, 38, 42, 56, 57, 58, 59, 60 -> {
                message = Helpers2.getResources().getString(R.string.true_invalid_id_template)
            }
            65 -> {
                message = Helpers2.getResources().getString(R.string.true_id_be_obscured)
            }
            101 -> {
                message = Helpers2.getResources().getString(R.string.true_id_nfc_error)
            }
            102 -> {
                message = Helpers2.getResources().getString(R.string.true_id_nfc_not_support)
            }
            103 -> {
                message = Helpers2.getResources().getString(R.string.true_id_nfc_not_enable)
            }
            0 -> {
                // Unlike the other branches, this text is a fixed literal rather than a localized
                // resource.
                message = "SDK close"
            }
            else -> {
                message = Helpers2.getResources().getString(R.string.true_input_image_is_invalid)
            }
        }
    }

    companion object {
        /**
         * This uses the two-argument constructor, so the code lookup is skipped; TrueError(-1) on
         * its own would get the generic text instead.
         */
        val NetworkError: TrueError = TrueError(-1, Helpers2.getResources().getString(R.string.true_mess_error_connection))
        val Success: TrueError = TrueError(1, "")
        /**
         * TrueError(200) on its own would land in the else branch, but this constant keeps an
         * empty message.
         */
        val ForceClose: TrueError = TrueError(200, "")
    }

}
