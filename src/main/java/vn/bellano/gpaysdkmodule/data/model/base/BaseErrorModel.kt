/*
 * Models an error payload whose code and messages Gson maps from JSON keys, plus a traceNumber
 * that has no key mapping. getErrorMessage returns errMessage when it has text. Otherwise it
 * returns a generic apology, in English when SdkState.language equals Language.En.value and in
 * Vietnamese otherwise.
 */
package vn.bellano.gpaysdkmodule.data.model.base

import androidx.annotation.Keep
import app.cache.SdkState
import com.google.gson.annotations.SerializedName
import enums.Language

@Keep
data class BaseErrorModel(
    @SerializedName("resCode")
    var resCode: String = "",
    @SerializedName("resMessage")
    var resMessage: String = "",
    @SerializedName("errMessage")
    var errMessage: String? = "",
    var traceNumber : String = "",
) {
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
            // This check also catches an empty string. A null was already replaced above, so null
            // and empty both end in the same fallback text.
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
