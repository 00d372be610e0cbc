/*
 * Gson maps a paged bank-list response into this holder, and its page counts arrive as strings.
 */
package vn.bellano.gpaysdkmodule.data.model.cardManager

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BankInfoResponseModel {
    @SerializedName("totalElements")
    var totalElements: String = ""

    @SerializedName("totalPages")
    var totalPages: String = ""

    /**
     * Stays an empty list when the key is absent.
     */
    @SerializedName("bankList")
    var bankList: ArrayList<BankModel> = arrayListOf()
}
