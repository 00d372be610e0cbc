/*
 * Generic Gson envelope for API replies, with a payload of type T read from resData next to a
 * result code and messages. Callers test isSuccess before using resData. On failure they can show
 * getErrorMessage, which never returns null or empty and falls back to a fixed apology in the
 * language set in SdkState.
 */
package vn.bellano.gpaysdkmodule.data.model.base

import androidx.annotation.Keep
import app.cache.SdkState
import com.google.gson.annotations.SerializedName
import enums.Language

@Keep
data class BaseResponseModel<T>(
    @SerializedName("resCode")
    var resCode: String = "",
    @SerializedName("resMessage")
    var resMessage: String = "",
    @SerializedName("errMessage")
    var errMessage: String? = "",
    @SerializedName("resData")
    var resData: T
) {
    val isSuccess: Boolean
        get() {
        // Only the exact string "000" counts as success, so any other code, including an empty
        // one, is a failure.
        return resCode == "000"
    }

    val getErrorMessage: String
        get() {
            var errMessage = this.errMessage
            if (errMessage == null) {
                if (SdkState.language == Language.En.value) {
                    errMessage = "Something went wrong. Please try again later"
                } else {
                    errMessage = "Đã có lỗi xảy ra. Xin vui lòng thử lại sau"
                }
            }
            // Here the value is no longer null. An empty message falls back the same way a null
            // one did above.
            if (errMessage.isNullOrEmpty()) {
                errMessage = if (SdkState.language == Language.En.value) {
                    "Something went wrong. Please try again later"
                } else {
                    "Đã có lỗi xảy ra. Xin vui lòng thử lại sau"
                }
            }
            return errMessage
        }
}
