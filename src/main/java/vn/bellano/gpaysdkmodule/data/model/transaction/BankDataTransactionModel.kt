package vn.bellano.gpaysdkmodule.data.model.transaction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Model class for Bank Data Transaction
 */
@Keep
data class BankDataTransactionModel(
    /**
     * Transaction response code
     */
    @SerializedName("resCode")
    var resCode: String = "",
    /**
     * Transaction response message
     */
    @SerializedName("resMessage")
    val resMessage: String = "",
)
