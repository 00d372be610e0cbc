/*
 * Gson target for a page of linked cards, whose totals arrive as strings. cardList starts empty,
 * so it stays non-null when the key is absent.
 */
package vn.bellano.gpaysdkmodule.data.model.cardManager

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

@Keep
class CardLinkedResponseModel {
    @SerializedName("totalElements")
    var totalElements: String = ""

    @SerializedName("totalPages")
    var totalPages: String = ""

    @SerializedName("cardList")
    var cardList: ArrayList<SourceResponseModel> = arrayListOf()

    constructor()
}
