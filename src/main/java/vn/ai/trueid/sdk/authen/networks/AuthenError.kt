/*
 * Error value with an integer code and a display message; a code passed alone gets a message from
 * string resources, and a shared network-error instance is built from resources when the companion
 * is first used.
 */
package vn.ai.trueid.sdk.authen.networks

import org.json.JSONObject
import vn.ai.trueid.sdk.authen.R

/**
 * message is a var so the Int-only constructor can fill it in after delegating with an empty
 * string.
 */
data class AuthenError(val code: Int, var message: String = "") {

    companion object {
        /**
         * Reads resources when the companion is first used, so Helpers must be able to supply them
         * by then.
         */
        private val NetworkError = AuthenError(
            -1,
            Helpers.getResources().getString(R.string.true_mess_error_connection))

        private val Success = AuthenError(1, "")

        val networkError: AuthenError
            get() = NetworkError

        val success: AuthenError
            get() = Success
    }

    /**
     * A call with just an Int resolves here rather than to the primary constructor with its
     * default, because Kotlin prefers the candidate that needs no default arguments.
     */
    constructor(code: Int) : this(code, "") {
        // Any unlisted code, including 1 and -1, gets the invalid-image text.
        when (code) {
            0 -> message = "SDK close"
            401 -> message = Helpers.getResources().getString(R.string.true_token_expired)
            2 -> message = Helpers.getResources().getString(R.string.liveness_camerax_text_scan_failed_sub_enroll_err_1)
            3 -> message = Helpers.getResources().getString(R.string.liveness_camerax_text_scan_failed_sub_enroll_err_2)
            4 -> message = Helpers.getResources().getString(R.string.liveness_camerax_text_scan_failed_sub_enroll_err_3)
            5 -> message = Helpers.getResources().getString(R.string.liveness_camerax_text_scan_failed_sub_enroll_err_4)
            6 -> message = Helpers.getResources().getString(R.string.liveness_camerax_text_scan_failed_sub_enroll_err_5)
            else -> message = Helpers.getResources().getString(R.string.true_input_image_is_invalid)
        }
    }

    /**
     * Serialises as JSON, for example {"code":0,"message":"SDK close"}.
     */
    override fun toString(): String {
        val map = mapOf("code" to this.code, "message" to this.message)
        val object1 = JSONObject(map)
        return object1.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is AuthenError)
            return false

        if (this.code != other.code)
            return false

        if (this.message != other.message)
            return false

        return true
    }

    /**
     * Matches equals, which compares code and message; for example, code 2 gives 62 +
     * message.hashCode().
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + message.hashCode()
        return result
    }

}
