package vn.bellano.gpaysdkmodule.data.model.transaction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Model class for Transaction Info
 */
@Keep
data class TransactionDetailsInfoModel(
    /**
     * Transaction name
     */
    @SerializedName("name")
    val name: String = "",
    /**
     * Transaction type
     */
    @SerializedName("type")
    val type: String = "",
    /**
     * Transaction value
     */
    @SerializedName("value")
    val value: String = "",
    @SerializedName("order")
    val order: String = ""

)
