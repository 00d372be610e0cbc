package vn.bellano.gpaysdkmodule.data.model.transaction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Model class for Transaction Details Way4 (get value if exists)
 * if way4Id is EMPTY => having no Way4Id
 */
@Keep
data class TransactionDetailsWay4Model(
    /**
     * Way4 identifier, also read from "authCode" or "authRevCode"
     */
    @SerializedName(value = "way4Id", alternate = ["authCode", "authRevCode"])
    val way4Id: String = ""
)
