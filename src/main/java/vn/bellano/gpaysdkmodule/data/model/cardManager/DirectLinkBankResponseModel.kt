/*
 * Holds the card id read from the JSON "cardId" key and an isNeedOtp flag that defaults to false.
 */
package vn.bellano.gpaysdkmodule.data.model.cardManager

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DirectLinkBankResponseModel(

    @SerializedName("cardId")
    var cardId: String,

    var isNeedOtp: Boolean = false

)
