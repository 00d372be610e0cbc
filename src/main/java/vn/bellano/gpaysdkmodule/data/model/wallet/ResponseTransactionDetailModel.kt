/*
 * Gson-mapped transaction detail response with the amount, last balance, nested details and
 * way4Data, result code, start date and trace number. Code outside the class can read amount and
 * lastBalance but not assign them.
 */
package vn.bellano.gpaysdkmodule.data.model.wallet

import app.cache.SdkState

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import enums.Language

import vn.bellano.gpaysdkmodule.data.model.payment.DetailTransactionModel

@Keep
class ResponseTransactionDetailModel {
    @SerializedName("amount")
    var amount: Int = 0
        private set

    @SerializedName("details")
    var details: DetailTransactionModel? = null

    @SerializedName("lastBalance")
    var lastBalance: Int = 0
        private set

    @SerializedName("way4Data")
    var way4Data: Way4DataModel? = null

    @SerializedName("resCode")
    var resCode: String = ""

    @SerializedName("startDate")
    var startDate: String = ""

    @SerializedName("traceNumber")
    var traceNumber: String = ""

    @SerializedName("errMessage")
    val errMessage: String = ""

    /**
     * Returns errMessage when it has text. When it is null or empty, returns the English fallback
     * if SdkState.language equals Language.En's value, and the Vietnamese one otherwise.
     */
    val getErrorMessage: String
        get() {
            return if(errMessage.isNullOrEmpty()){
                if(SdkState.language == Language.En.getValue()) "Something went wrong. Please try again later"
                else "Đã có lỗi xảy ra. Xin vui lòng thử lại sau"
            } else{
                errMessage
            }
        }
}
